/*
 * Binds a carousel item whose whole layout is a single ImageView, so the root and the img field
 * are the same view object.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class ItemCarouselOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private ItemCarouselOfModuleHelpersBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.item_carousel_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselOfModuleHelpersBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is the only guard; a null root throws with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img is the root itself; the cast throws ClassCastException if the layout's root is not an
    // ImageView.
    ImageView img = (ImageView) rootView;

    return new ItemCarouselOfModuleHelpersBinding((ImageView) rootView, img);
  }
}
