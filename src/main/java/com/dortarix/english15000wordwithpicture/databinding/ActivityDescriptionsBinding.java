/*
 * Binds the descriptions layout, rooted in a ScrollView, to seven child views: a LinearLayout, an
 * ImageButton, four TextViews and an ImageView. inflate loads R.layout.activity_descriptions and
 * delegates to bind. bind resolves the IDs in a fixed order, stops at the first one not found and
 * reports it by resource name. Only when all are present does the private constructor store them
 * in final fields, which callers read directly.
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

public final class ActivityDescriptionsBinding implements ViewBinding {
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

  /**
   * Filled from R.id.image_view_data, whose resource name has a different form from the field
   * name.
   */
  @NonNull
  public final ImageView imageViewData;

  /**
   * Reached only from bind, so every argument has already been checked as non-null.
   */
  private ActivityDescriptionsBinding(@NonNull ScrollView rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityDescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_descriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescriptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a failing lookup leaves id naming that view. For
    // example, if only idVocabularyTranslate is absent, five views have been found and id equals
    // R.id.idVocabularyTranslate when the block is left.
    missingId: {
      id = R.id.contentLinerLayout;
      LinearLayout contentLinerLayout = rootView.findViewById(id);
      if (contentLinerLayout == null) {
        break missingId;
      }

      id = R.id.idBtnClose;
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

      id = R.id.image_view_data;
      ImageView imageViewData = rootView.findViewById(id);
      if (imageViewData == null) {
        break missingId;
      }

      return new ActivityDescriptionsBinding((ScrollView) rootView, contentLinerLayout, idBtnClose,
          idExample, idMeaning, idVocabulary, idVocabularyTranslate, imageViewData);
    }
    // getResourceName turns the numeric ID into its full name for the message; it runs only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
