/*
 * Collects the card, picture, description and title of a home-grid tile under its FrameLayout
 * root. bind checks the four children in that order through ViewBindings, so the root itself is
 * skipped, and throws on the first one not found. The inflate overloads differ only in whether a
 * parent supplies layout params and receives the view.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Views of one home-grid tile.
 */
public final class LearnTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root frame, not the root itself; getRoot returns the frame, not this card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final TextView viewItemDescription;

  @NonNull
  public final TextView viewItemTitle;

  private LearnTypeItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull ImageView viewImg, @NonNull TextView viewItemDescription, @NonNull TextView viewItemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.viewImg = viewImg;
    this.viewItemDescription = viewItemDescription;
    this.viewItemTitle = viewItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied when it is inflated, so
    // sizes declared on it may not take effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching. If card_view is found but view_img is missing,
      // id still holds R.id.view_img when the block is left, so the exception names view_img and
      // the last two views are never checked.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.view_img;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_item_description;
      TextView viewItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDescription == null) {
        break missingId;
      }

      id = R.id.view_item_title;
      TextView viewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; otherwise a
      // ClassCastException is thrown here.
      return new LearnTypeItemBinding((FrameLayout) rootView, cardView, viewImg, viewItemDescription, viewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
