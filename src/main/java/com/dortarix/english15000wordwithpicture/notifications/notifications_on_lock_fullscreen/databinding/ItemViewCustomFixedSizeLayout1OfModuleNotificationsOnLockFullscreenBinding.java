/*
 * Gives typed access to the root of one inflated layout and its single image child. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up the child, checks that
 * it exists and only then builds the holder, so a caller never gets a holder with a null field.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.ModuleResourceIds;

public final class ItemViewCustomFixedSizeLayout1OfModuleNotificationsOnLockFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemViewCustomFixedSizeLayout1OfModuleNotificationsOnLockFullscreenBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so any set
    // on the layout's top element are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent while
    // leaving attachment to the next step; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_custom_fixed_size_layout_1_of_module_notifications_on_lock_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModuleNotificationsOnLockFullscreenBinding bind(
      @NonNull View rootView) {
    int id;
    // The labelled block gives a failed lookup a single exit: id still holds the id being searched
    // when the break happens, so the message below names exactly that view.
    missingId: {
      id = ModuleResourceIds.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemViewCustomFixedSizeLayout1OfModuleNotificationsOnLockFullscreenBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
