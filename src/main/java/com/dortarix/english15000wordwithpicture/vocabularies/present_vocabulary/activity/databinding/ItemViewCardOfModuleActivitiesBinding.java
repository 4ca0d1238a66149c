/*
 * Holds typed references to the views of the item_view_card_of_module_activities layout, whose
 * root must be a LinearLayout. inflate builds the tree and hands it to bind. bind looks up the
 * banner image, the icon and the description by id, in that order, and builds the binding once all
 * three are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ResourceIds;

public final class ItemViewCardOfModuleActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as the root, so it can be reached both here and through getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDescription;

  private ItemViewCardOfModuleActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivIcon, @NonNull LinearLayout llRoot,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemViewCardOfModuleActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCardOfModuleActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; if attachToParent is true, parent must be non-null or
    // addView below throws.
    View root = inflater.inflate(ResourceIds.layout.item_view_card_of_module_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCardOfModuleActivitiesBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    missingId: {
      id = ResourceIds.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = ResourceIds.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself is llRoot. findChildViewById searches only within the root's children, so
      // this view is taken by cast instead of a lookup, and a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ResourceIds.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llRoot, so getRoot() and llRoot return the
      // same view.
      return new ItemViewCardOfModuleActivitiesBinding((LinearLayout) rootView, ivBanner, ivIcon,
          llRoot, tvDescription);
    }
    // Runs only after a break, when id still holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
