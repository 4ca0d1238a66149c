/*
 * Wraps the horizontal category item layout: inflate builds it from
 * item_view_horizontal_category_of_module_common, and bind stores the image, lock icon,
 * description and title views in final fields. rlContent is not searched for; it is the root
 * RelativeLayout itself, so rlContent and getRoot return the same object. bind checks the four
 * looked-up ids in order and throws on the first one that is absent, so no object is ever built
 * with a missing view.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.conversations.common.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewHorizontalCategoryOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivItem;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemViewHorizontalCategoryOfModuleCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivItem, @NonNull ImageView ivLock,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLock = ivLock;
    this.rlContent = rlContent;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHorizontalCategoryOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHorizontalCategoryOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent is
    // required, since a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_view_horizontal_category_of_module_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHorizontalCategoryOfModuleCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.ivItem;
      ShapeableImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The root's own id cannot be found with findChildViewById, which looks only among the
      // root's children, so the root is cast directly and is never reported missing.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same RelativeLayout is passed as both the root and rlContent, and the cast throws
      // ClassCastException if the root has another type.
      return new ItemViewHorizontalCategoryOfModuleCommonBinding((RelativeLayout) rootView, ivItem,
          ivLock, rlContent, tvDescription, tvTitle);
    }
    // For example, if ivItem and ivLock are found but tvDescription is absent, id names
    // tvDescription and the tvTitle lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
