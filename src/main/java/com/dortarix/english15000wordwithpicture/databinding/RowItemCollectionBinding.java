/*
 * Wraps the row_item_collection view tree in sixteen typed child views: five ImageButtons, one
 * CardView, one ImageView and nine TextViews, plus the LinearLayout root. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each child by id in a fixed order and calls
 * the private constructor only after all sixteen are found. A returned instance therefore never
 * holds a null field. Fields are final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class RowItemCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageButton fields are found by their own ids. Renaming an id in the layout means
   * changing the matching R.id reference in bind.
   */
  @NonNull
  public final ImageButton btnAmericanAccentPronunciation;

  @NonNull
  public final ImageButton btnBritishAccentPronunciation;

  @NonNull
  public final ImageButton btnRecorder;

  @NonNull
  public final ImageButton btnSaved;

  @NonNull
  public final ImageButton btnWebsiteSearch;

  @NonNull
  public final CardView cardView;

  /**
   * idExample, idMeaning, idTextExample and idTextMeaning are four distinct TextViews. The id
   * prefix is part of each resource name as written, not a separate marker.
   */
  @NonNull
  public final TextView idExample;

  @NonNull
  public final TextView idMeaning;

  @NonNull
  public final TextView idTextExample;

  @NonNull
  public final TextView idTextMeaning;

  @NonNull
  public final ImageView imageViewData;

  @NonNull
  public final TextView lblVocabulary;

  @NonNull
  public final TextView lblVocabularyTranslate;

  /**
   * The lowercase spelling matches R.id.lblamericanAccentPronunciation, which bind looks up
   * exactly as written. The same holds for lblbritishAccentPronunciation and lblwordClasses.
   */
  @NonNull
  public final TextView lblamericanAccentPronunciation;

  @NonNull
  public final TextView lblbritishAccentPronunciation;

  @NonNull
  public final TextView lblwordClasses;

  /**
   * Takes the root and sixteen views by position. Nine of them share the TextView type and five
   * share ImageButton, so swapping two same-typed arguments still compiles. The argument order in
   * bind's return must match this parameter list.
   */
  private RowItemCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAmericanAccentPronunciation,
      @NonNull ImageButton btnBritishAccentPronunciation, @NonNull ImageButton btnRecorder,
      @NonNull ImageButton btnSaved, @NonNull ImageButton btnWebsiteSearch,
      @NonNull CardView cardView, @NonNull TextView idExample, @NonNull TextView idMeaning,
      @NonNull TextView idTextExample, @NonNull TextView idTextMeaning,
      @NonNull ImageView imageViewData, @NonNull TextView lblVocabulary,
      @NonNull TextView lblVocabularyTranslate, @NonNull TextView lblamericanAccentPronunciation,
      @NonNull TextView lblbritishAccentPronunciation, @NonNull TextView lblwordClasses) {
    this.rootView = rootView;
    this.btnAmericanAccentPronunciation = btnAmericanAccentPronunciation;
    this.btnBritishAccentPronunciation = btnBritishAccentPronunciation;
    this.btnRecorder = btnRecorder;
    this.btnSaved = btnSaved;
    this.btnWebsiteSearch = btnWebsiteSearch;
    this.cardView = cardView;
    this.idExample = idExample;
    this.idMeaning = idMeaning;
    this.idTextExample = idTextExample;
    this.idTextMeaning = idTextMeaning;
    this.imageViewData = imageViewData;
    this.lblVocabulary = lblVocabulary;
    this.lblVocabularyTranslate = lblVocabularyTranslate;
    this.lblamericanAccentPronunciation = lblamericanAccentPronunciation;
    this.lblbritishAccentPronunciation = lblbritishAccentPronunciation;
    this.lblwordClasses = lblwordClasses;
  }

  /**
   * Returns the same LinearLayout that bind received, now cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, and addView is called afterwards if asked, so bind
   * always receives the inflated root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static RowItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each step assigns id first, so if the lookup fails, id already names the missing child
      // when the block breaks.
      id = R.id.btnAmericanAccentPronunciation;
      // findViewById casts the result to ImageButton. A view with this id of another type throws
      // ClassCastException instead of reaching the null check.
      ImageButton btnAmericanAccentPronunciation = rootView.findViewById(id);
      if (btnAmericanAccentPronunciation == null) {
        break missingId;
      }

      id = R.id.btnBritishAccentPronunciation;
      ImageButton btnBritishAccentPronunciation = rootView.findViewById(id);
      if (btnBritishAccentPronunciation == null) {
        break missingId;
      }

      id = R.id.btnRecorder;
      ImageButton btnRecorder = rootView.findViewById(id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.btnSaved;
      ImageButton btnSaved = rootView.findViewById(id);
      if (btnSaved == null) {
        break missingId;
      }

      id = R.id.btnWebsiteSearch;
      ImageButton btnWebsiteSearch = rootView.findViewById(id);
      if (btnWebsiteSearch == null) {
        break missingId;
      }

      // card_view is also used in other row layouts. The search covers only this root's subtree.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.idExample;
      TextView idExample = rootView.findViewById(id);
      if (idExample == null) {
        break missingId;
      }

      id = R.id.idMeaning;
      TextView idMeaning = rootView.findViewById(id);
      if (idMeaning == null) {
        break missingId;
      }

      id = R.id.idTextExample;
      TextView idTextExample = rootView.findViewById(id);
      if (idTextExample == null) {
        break missingId;
      }

      id = R.id.idTextMeaning;
      TextView idTextMeaning = rootView.findViewById(id);
      if (idTextMeaning == null) {
        break missingId;
      }

      id = R.id.imageViewData;
      ImageView imageViewData = rootView.findViewById(id);
      if (imageViewData == null) {
        break missingId;
      }

      id = R.id.lblVocabulary;
      TextView lblVocabulary = rootView.findViewById(id);
      if (lblVocabulary == null) {
        break missingId;
      }

      id = R.id.lblVocabularyTranslate;
      TextView lblVocabularyTranslate = rootView.findViewById(id);
      if (lblVocabularyTranslate == null) {
        break missingId;
      }

      id = R.id.lblamericanAccentPronunciation;
      TextView lblamericanAccentPronunciation = rootView.findViewById(id);
      if (lblamericanAccentPronunciation == null) {
        break missingId;
      }

      id = R.id.lblbritishAccentPronunciation;
      TextView lblbritishAccentPronunciation = rootView.findViewById(id);
      if (lblbritishAccentPronunciation == null) {
        break missingId;
      }

      id = R.id.lblwordClasses;
      TextView lblwordClasses = rootView.findViewById(id);
      if (lblwordClasses == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all sixteen lookups, so a root of the wrong type clears
      // every child check and then throws ClassCastException.
      return new RowItemCollectionBinding((LinearLayout) rootView, btnAmericanAccentPronunciation,
          btnBritishAccentPronunciation, btnRecorder, btnSaved, btnWebsiteSearch, cardView,
          idExample, idMeaning, idTextExample, idTextMeaning, imageViewData, lblVocabulary,
          lblVocabularyTranslate, lblamericanAccentPronunciation, lblbritishAccentPronunciation,
          lblwordClasses);
    }
    // For example, if btnSaved is absent, the first three lookups succeed, the break happens with
    // id set to R.id.btnSaved, and the twelve later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
