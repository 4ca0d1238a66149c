/*
 * Binds the profile toolbar layout, whose ConstraintLayout root holds an upgrade button, a
 * settings image button and a title text. inflate produces the tree and passes it to bind. bind
 * finds each required child by id and treats the root itself as clProfile. All fields are final
 * and set only through the private constructor. A missing child makes bind throw with that child's
 * resource name.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class LayoutToolbarOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  /**
   * Same object as the root, because bind gets it by casting the root rather than by a child
   * search.
   */
  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ImageButton imbSettings;

  @NonNull
  public final TextView tvProfile;

  private LayoutToolbarOfModuleProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpgrade, @NonNull ConstraintLayout clProfile,
      @NonNull ImageButton imbSettings, @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.clProfile = clProfile;
    this.imbSettings = imbSettings;
    this.tvProfile = tvProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result, and the parent only shapes its layout
    // params. Attaching then happens by hand and needs a non-null parent.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_toolbar_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnUpgrade is checked before the root cast, so a missing button is reported even when the
      // root type is also wrong.
      id = ProfileResourceIds.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // The root is used as clProfile, since child lookups never match the root itself. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clProfile = (ConstraintLayout) rootView;

      id = ProfileResourceIds.id.imbSettings;
      ImageButton imbSettings = ViewBindings.findChildViewById(rootView, id);
      if (imbSettings == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      return new LayoutToolbarOfModuleProfilesBinding((ConstraintLayout) rootView, btnUpgrade,
          clProfile, imbSettings, tvProfile);
    }
    // For example, a missing imbSettings produces a NullPointerException whose message ends in
    // ":id/imbSettings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
