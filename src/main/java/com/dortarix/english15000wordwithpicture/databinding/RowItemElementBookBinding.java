/*
 * Wraps the row_item_element_book view tree, giving typed access to a card and a topic image under
 * a LinearLayout root. inflate builds the tree and passes its root to bind. bind checks both
 * children in order and calls the private constructor only when both are found. A missing child
 * raises NullPointerException naming that id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class RowItemElementBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewTopic;

  /**
   * Private, so every instance comes through bind with both views non-null.
   */
  private RowItemElementBookBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewTopic) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewTopic = imageViewTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemElementBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent for addView. Otherwise the caller adds
   * getRoot() itself.
   */
  @NonNull
  public static RowItemElementBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_element_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemElementBookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Checked first. If card_view and imageViewTopic are both absent, only card_view is
      // reported.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewTopic;
      ImageView imageViewTopic = rootView.findViewById(id);
      if (imageViewTopic == null) {
        break missingId;
      }

      // Cast to LinearLayout only after both lookups succeed. A root of another type throws
      // ClassCastException here.
      return new RowItemElementBookBinding((LinearLayout) rootView, cardView, imageViewTopic);
    }
    // getResourceName turns the int id that failed into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
