/*
 * Gives typed access to the single image view of item_custom_fixed_size_layout_1. inflate inflates
 * the layout and bind looks up imageView, returning a binding with it and the FrameLayout root, or
 * throwing a NullPointerException with the id's resource name when it is absent.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds item_custom_fixed_size_layout_1: one carousel image.
 */
public final class ItemCustomFixedSizeLayout1Binding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so another root class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemCustomFixedSizeLayout1Binding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFixedSizeLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFixedSizeLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here; attaching follows when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_custom_fixed_size_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFixedSizeLayout1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // View.findViewById also matches rootView itself if it carries this id.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemCustomFixedSizeLayout1Binding((FrameLayout) rootView, imageView);
    }
    // With one lookup, a break can only mean imageView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
