/*
 * Wraps the row_item_explore view tree, giving typed access to three ImageButtons, a card, an
 * image and two text labels under a LinearLayout root. Both inflate overloads build a fresh tree
 * and hand its root to bind. bind finds the seven children by id in declaration order and calls
 * the private constructor only after all of them are found. The first missing child ends the
 * checks with NullPointerException naming its id. A returned binding therefore has no null field
 * and stays tied to the one tree it was built from.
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

public final class RowItemExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnDescription, btnSavedVocabulary and btnSpeak are all ImageButtons, each found by its own id
   * in bind.
   */
  @NonNull
  public final ImageButton btnDescription;

  @NonNull
  public final ImageButton btnSavedVocabulary;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewData;

  /**
   * lblVocabulary and lblVocabularyTranslate are separate TextViews. bind checks them last, in
   * that order.
   */
  @NonNull
  public final TextView lblVocabulary;

  @NonNull
  public final TextView lblVocabularyTranslate;

  /**
   * Takes its views by position. Three share ImageButton and two share TextView, so the order in
   * bind's return call must match this list exactly, or fields get the wrong views without a
   * compile error.
   */
  private RowItemExploreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDescription, @NonNull ImageButton btnSavedVocabulary,
      @NonNull ImageButton btnSpeak, @NonNull CardView cardView, @NonNull ImageView imageViewData,
      @NonNull TextView lblVocabulary, @NonNull TextView lblVocabularyTranslate) {
    this.rootView = rootView;
    this.btnDescription = btnDescription;
    this.btnSavedVocabulary = btnSavedVocabulary;
    this.btnSpeak = btnSpeak;
    this.cardView = cardView;
    this.imageViewData = imageViewData;
    this.lblVocabulary = lblVocabulary;
    this.lblVocabularyTranslate = lblVocabularyTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved, and the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static RowItemExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it. With false, the
   * parent only supplies layout params during inflation.
   */
  @NonNull
  public static RowItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemExploreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnDescription;
      // findViewById casts to ImageButton. A view with this id of another type throws
      // ClassCastException before the null check.
      ImageButton btnDescription = rootView.findViewById(id);
      if (btnDescription == null) {
        break missingId;
      }

      id = R.id.btnSavedVocabulary;
      ImageButton btnSavedVocabulary = rootView.findViewById(id);
      if (btnSavedVocabulary == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      ImageButton btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      // card_view is shared with other row layouts, but the search stays inside this root's
      // subtree.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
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

      // The LinearLayout cast runs only after all seven lookups. A root of a different type passes
      // every child check and then throws ClassCastException.
      return new RowItemExploreBinding((LinearLayout) rootView, btnDescription, btnSavedVocabulary,
          btnSpeak, cardView, imageViewData, lblVocabulary, lblVocabularyTranslate);
    }
    // For example, if imageViewData is absent, four lookups succeed, the break happens with id set
    // to R.id.imageViewData, and the two label lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
