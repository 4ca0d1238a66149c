/*
 * Gives typed access to the two text views of the item_review_word layout, whose root must be a
 * LinearLayout. The inflate overloads create the layout and pass the root to bind. bind resolves
 * both views and builds the binding, or throws if one is absent.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds item_review_word: a word and its translation.
 */
public final class ItemReviewWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWordList;

  @NonNull
  public final TextView tvTranslateWordList;

  private ItemReviewWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWordList,
      @NonNull TextView tvTranslateWordList) {
    this.rootView = rootView;
    this.tvWordList = tvWordList;
    this.tvTranslateWordList = tvTranslateWordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The view is added to it below when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_review_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvWordList;
      // View.findViewById searches rootView and its descendants. A null result skips to the error
      // code below, with id still naming this view.
      TextView tvWordList = rootView.findViewById(id);
      if (tvWordList == null) {
        break missingId;
      }

      id = R.id.tvTranslateWordList;
      TextView tvTranslateWordList = rootView.findViewById(id);
      if (tvTranslateWordList == null) {
        break missingId;
      }

      return new ItemReviewWordBinding((LinearLayout) rootView, tvWordList, tvTranslateWordList);
    }
    // getResourceName yields the package:type/entry form. A missing translation view therefore
    // gives a message ending in id/tvTranslateWordList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
