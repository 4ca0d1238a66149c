/*
 * Binds a share card whose CardView root must contain a LinearLayout and a TextView, found by id.
 * Either inflate overload produces the view tree and then calls bind. bind checks both children in
 * order, and only then builds the binding through the private constructor. A missing child makes
 * it throw.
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

public final class LayoutShareOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvShare;

  private LayoutShareOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llShare, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card itself, not the parent, and lets the parent supply layout params.
    // When attachToParent is true, the parent must not be null because addView is called on it.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_share_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // llShare is checked first, so if both children are missing, the error names llShare.
      id = ProfileResourceIds.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast to CardView here. A layout whose root is another type throws
      // ClassCastException at this point.
      return new LayoutShareOfModuleProfilesBinding((CardView) rootView, llShare, tvShare);
    }
    // getResourceName turns the failing id into package:id/entry form. For example, a missing
    // tvShare produces a message ending in ":id/tvShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
