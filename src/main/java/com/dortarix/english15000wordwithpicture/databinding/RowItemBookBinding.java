/*
 * Wraps the row_item_book view tree, giving typed access to its card, lock image, topic image and
 * topic text. inflate builds a fresh tree on each call and binds its root. bind checks the four
 * children in order and builds the holder only when all are found, otherwise it throws with the
 * name of the first missing id. The LinearLayout root comes back from getRoot().
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class RowItemBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * imageViewLockBook and imageViewTopic are two separate ImageViews, found through distinct ids.
   */
  @NonNull
  public final ImageView imageViewLockBook;

  @NonNull
  public final ImageView imageViewTopic;

  @NonNull
  public final TextView textTopic;

  private RowItemBookBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewLockBook, @NonNull ImageView imageViewTopic,
      @NonNull TextView textTopic) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewLockBook = imageViewLockBook;
    this.imageViewTopic = imageViewTopic;
    this.textTopic = textTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates a new tree, so each binding refers to one row's views only. A true
   * attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static RowItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Other row layouts also use the card_view id. findViewById searches only this root and its
      // descendants, so those don't clash here.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewLockBook;
      ImageView imageViewLockBook = rootView.findViewById(id);
      if (imageViewLockBook == null) {
        break missingId;
      }

      id = R.id.imageViewTopic;
      ImageView imageViewTopic = rootView.findViewById(id);
      if (imageViewTopic == null) {
        break missingId;
      }

      id = R.id.textTopic;
      TextView textTopic = rootView.findViewById(id);
      if (textTopic == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException rather than the missing-view message.
      return new RowItemBookBinding((LinearLayout) rootView, cardView, imageViewLockBook,
          imageViewTopic, textTopic);
    }
    // For example, if only textTopic is absent, three lookups succeed, id holds R.id.textTopic,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
