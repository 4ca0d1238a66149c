/*
 * Gives typed access to the configurations screen's view tree so callers use final fields instead
 * of repeated id lookups. The inflate methods build the tree from its layout resource and pass the
 * root to bind. bind finds each required child by id, wraps the four included sub-layouts in their
 * own binding objects and returns one immutable holder. Because the constructor is private,
 * inflate and bind are the only ways to get an instance. If a required child is absent, bind
 * throws a NullPointerException that names that child's resource.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

/**
 * Holds view references only and keeps no other state, so a new view tree needs a new bind call
 * and a new instance.
 */
public final class FragmentConfigurationsOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root view itself to fill both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerConfigurationsFragment;

  /**
   * Holds the binding built by the included layout's own bind call, not the raw include view, so
   * that layout's children are reached through this nested object.
   */
  @NonNull
  public final LayoutHelpOfModuleProfilesBinding idLayoutHelpOfModuleProfiles;

  @NonNull
  public final LayoutLanguageOfModuleProfilesBinding idLayoutLanguageOfModuleProfiles;

  @NonNull
  public final LayoutMembershipOfModuleProfilesBinding idLayoutMembershipOfModuleProfiles;

  @NonNull
  public final LayoutPreferencesOfModuleProfilesBinding idLayoutPreferencesOfModuleProfiles;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvOptions;

  /**
   * Private so that each instance comes from bind, after every required view has been found
   * non-null.
   */
  private FragmentConfigurationsOfModuleProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerConfigurationsFragment,
      @NonNull LayoutHelpOfModuleProfilesBinding idLayoutHelpOfModuleProfiles,
      @NonNull LayoutLanguageOfModuleProfilesBinding idLayoutLanguageOfModuleProfiles,
      @NonNull LayoutMembershipOfModuleProfilesBinding idLayoutMembershipOfModuleProfiles,
      @NonNull LayoutPreferencesOfModuleProfilesBinding idLayoutPreferencesOfModuleProfiles,
      @NonNull ImageButton imbFinish, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llAll, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvOptions) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerConfigurationsFragment = containerConfigurationsFragment;
    this.idLayoutHelpOfModuleProfiles = idLayoutHelpOfModuleProfiles;
    this.idLayoutLanguageOfModuleProfiles = idLayoutLanguageOfModuleProfiles;
    this.idLayoutMembershipOfModuleProfiles = idLayoutMembershipOfModuleProfiles;
    this.idLayoutPreferencesOfModuleProfiles = idLayoutPreferencesOfModuleProfiles;
    this.imbFinish = imbFinish;
    this.ivBackGround = ivBackGround;
    this.llAll = llAll;
    this.relativeLayout = relativeLayout;
    this.tvOptions = tvOptions;
  }

  /**
   * Returns the root of the inflated tree, which is the same ConstraintLayout exposed as clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentConfigurationsOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigurationsOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, and the addView below does the attaching, so root stays this layout's own root
    // rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(ProfileResourceIds.layout.fragment_configurations_of_module_profiles, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; any other type makes the cast below
   * throw ClassCastException before any lookup runs.
   */
  @NonNull
  public static FragmentConfigurationsOfModuleProfilesBinding bind(@NonNull View rootView) {
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // A missing child leaves the block with id set to the view that was not found.
    int id = ProfileResourceIds.id.container_configurations_fragment;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first one
      // checked is reported.
      FrameLayout containerConfigurationsFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerConfigurationsFragment == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.id_layout_help_of_module_profiles;
      View idLayoutHelpOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutHelpOfModuleProfiles == null) {
        break missingId;
      }
      // The include's raw view is needed only to build this nested binding, which is what the
      // field keeps.
      LayoutHelpOfModuleProfilesBinding binding_idLayoutHelpOfModuleProfiles = LayoutHelpOfModuleProfilesBinding.bind(idLayoutHelpOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_language_of_module_profiles;
      View idLayoutLanguageOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutLanguageOfModuleProfiles == null) {
        break missingId;
      }
      LayoutLanguageOfModuleProfilesBinding binding_idLayoutLanguageOfModuleProfiles = LayoutLanguageOfModuleProfilesBinding.bind(idLayoutLanguageOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_membership_of_module_profiles;
      View idLayoutMembershipOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutMembershipOfModuleProfiles == null) {
        break missingId;
      }
      LayoutMembershipOfModuleProfilesBinding binding_idLayoutMembershipOfModuleProfiles = LayoutMembershipOfModuleProfilesBinding.bind(idLayoutMembershipOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_preferences_of_module_profiles;
      View idLayoutPreferencesOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutPreferencesOfModuleProfiles == null) {
        break missingId;
      }
      LayoutPreferencesOfModuleProfilesBinding binding_idLayoutPreferencesOfModuleProfiles = LayoutPreferencesOfModuleProfilesBinding.bind(idLayoutPreferencesOfModuleProfiles);

      id = ProfileResourceIds.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again, so the private root and
      // clRoot refer to the same object.
      return new FragmentConfigurationsOfModuleProfilesBinding((ConstraintLayout) rootView, clRoot,
          containerConfigurationsFragment, binding_idLayoutHelpOfModuleProfiles,
          binding_idLayoutLanguageOfModuleProfiles, binding_idLayoutMembershipOfModuleProfiles,
          binding_idLayoutPreferencesOfModuleProfiles, imbFinish, ivBackGround, llAll,
          relativeLayout, tvOptions);
    }
    // For example, if llAll is absent, id still holds ProfileResourceIds.id.llAll, and
    // getResourceName turns it into its package:type/entry name for the message. That call itself
    // throws Resources.NotFoundException if the id has no resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
