/*
 * Binds the terms-of-use card: a CardView root containing a LinearLayout and a TextView, each
 * looked up by id. Every inflate path calls bind on the new root. bind confirms both children
 * exist before calling the private constructor, so the public fields are never null. A missing
 * child makes bind throw with that child's resource name.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class LayoutTermOfUseOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llTermOfUse;

  @NonNull
  public final TextView tvTermOfUse;

  private LayoutTermOfUseOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llTermOfUse, @NonNull TextView tvTermOfUse) {
    this.rootView = rootView;
    this.llTermOfUse = llTermOfUse;
    this.tvTermOfUse = tvTermOfUse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermOfUseOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermOfUseOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card root, with the parent used only for layout params.
    // The manual addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_term_of_use_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermOfUseOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each search so the failure path can name whichever lookup
      // returned null, checking llTermOfUse before tvTermOfUse.
      id = ProfileResourceIds.id.llTermOfUse;
      LinearLayout llTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (llTermOfUse == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvTermOfUse;
      TextView tvTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfUse == null) {
        break missingId;
      }

      // The cast to CardView assumes the layout's root type. Any other root throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutTermOfUseOfModuleProfilesBinding((CardView) rootView, llTermOfUse,
          tvTermOfUse);
    }
    // For example, a layout without tvTermOfUse yields a message ending in ":id/tvTermOfUse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
