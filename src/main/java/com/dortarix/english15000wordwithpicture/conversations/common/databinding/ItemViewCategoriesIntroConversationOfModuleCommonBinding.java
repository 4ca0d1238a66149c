/*
 * Wraps the item_view_categories_intro_conversation_of_module_common layout so callers can reach
 * its image, lock icon, description and title views through final fields without repeated lookups.
 * inflate builds the view tree and then calls bind, and bind can also be used on a view inflated
 * elsewhere. bind looks up all four child ids in a fixed order and builds the object only when
 * every one is found; otherwise it throws, so no partly filled object is ever returned.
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

public final class ItemViewCategoriesIntroConversationOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivItem;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemViewCategoriesIntroConversationOfModuleCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivItem, @NonNull ImageView ivLock,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLock = ivLock;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCategoriesIntroConversationOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCategoriesIntroConversationOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; passing parent only lets it build matching
    // layout params. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_view_categories_intro_conversation_of_module_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCategoriesIntroConversationOfModuleCommonBinding bind(@NonNull View rootView) {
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

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewCategoriesIntroConversationOfModuleCommonBinding((RelativeLayout) rootView,
          ivItem, ivLock, tvDescription, tvTitle);
    }
    // id still holds the lookup that failed. For example, if ivItem and ivLock are found but
    // tvDescription is not, the message names tvDescription, and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
