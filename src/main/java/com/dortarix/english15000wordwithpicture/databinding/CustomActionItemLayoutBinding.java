/*
 * Binds the custom_action_item_layout layout, whose FrameLayout root holds a single TextView
 * exposed as cartBadge. inflate builds the tree and routes it to bind, which succeeds only if a
 * view with ID cart_badge is found.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class CustomActionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view whose ID is cart_badge; the field name is a camel-case form of that ID.
   */
  @NonNull
  public final TextView cartBadge;

  private CustomActionItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cartBadge) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not resolved against any
    // container and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_action_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_badge;
      TextView cartBadge = rootView.findViewById(id);
      if (cartBadge == null) {
        break missingId;
      }

      return new CustomActionItemLayoutBinding((FrameLayout) rootView, cartBadge);
    }
    // Only the cart_badge lookup can fail, so the message names that resource, ending in
    // id/cart_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
