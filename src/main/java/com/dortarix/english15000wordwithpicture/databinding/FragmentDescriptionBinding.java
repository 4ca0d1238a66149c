/*
 * Binds the description layout, whose root is a ScrollView, to seven typed child views. inflate
 * always finishes in bind. bind looks up each child by id and calls the private constructor only
 * when all seven are present, so every public field of a returned binding is non-null. A missing
 * child stops bind with a NullPointerException naming the first absent id in lookup order.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentDescriptionBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts its argument to that class; a root of another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLinerLayout;

  @NonNull
  public final ImageButton idBtnClose;

  @NonNull
  public final TextView idExample;

  @NonNull
  public final TextView idMeaning;

  @NonNull
  public final TextView idVocabulary;

  @NonNull
  public final TextView idVocabularyTranslate;

  @NonNull
  public final ImageView imageViewData;

  /**
   * Only bind calls this, with every view already checked for null; the fields are final, so they
   * keep pointing at this tree.
   */
  private FragmentDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLinerLayout, @NonNull ImageButton idBtnClose,
      @NonNull TextView idExample, @NonNull TextView idMeaning, @NonNull TextView idVocabulary,
      @NonNull TextView idVocabularyTranslate, @NonNull ImageView imageViewData) {
    this.rootView = rootView;
    this.contentLinerLayout = contentLinerLayout;
    this.idBtnClose = idBtnClose;
    this.idExample = idExample;
    this.idMeaning = idMeaning;
    this.idVocabulary = idVocabulary;
    this.idVocabularyTranslate = idVocabularyTranslate;
    this.imageViewData = imageViewData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView bind received, so it is the same object the layout was inflated into.
    return rootView;
  }

  @NonNull
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view handed to bind is the ScrollView root; attaching,
    // if requested, is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The field contentLinerLayout is searched under the id of the same spelling, so renaming
      // either side breaks this lookup.
      id = R.id.contentLinerLayout;
      LinearLayout contentLinerLayout = rootView.findViewById(id);
      if (contentLinerLayout == null) {
        break missingId;
      }

      id = R.id.idBtnClose;
      // Each id is stored before its search, so a break from any step leaves id pointing at the
      // view that was not found.
      ImageButton idBtnClose = rootView.findViewById(id);
      if (idBtnClose == null) {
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

      id = R.id.idVocabulary;
      TextView idVocabulary = rootView.findViewById(id);
      if (idVocabulary == null) {
        break missingId;
      }

      id = R.id.idVocabularyTranslate;
      TextView idVocabularyTranslate = rootView.findViewById(id);
      if (idVocabularyTranslate == null) {
        break missingId;
      }

      id = R.id.imageViewData;
      ImageView imageViewData = rootView.findViewById(id);
      if (imageViewData == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast to ScrollView fails with
      // ClassCastException if the layout root is of another class.
      return new FragmentDescriptionBinding((ScrollView) rootView, contentLinerLayout, idBtnClose,
          idExample, idMeaning, idVocabulary, idVocabularyTranslate, imageViewData);
    }
    // Only the first missing id is named, because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
