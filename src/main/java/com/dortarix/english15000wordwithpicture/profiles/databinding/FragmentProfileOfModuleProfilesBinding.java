/*
 * Gives typed access to the profile screen's view tree. inflate builds the tree from its layout
 * resource and passes the root to bind. bind checks each required child by id in turn, wraps the
 * four included sub-layouts in their own binding objects and returns one immutable holder. The
 * private constructor leaves inflate and bind as the only ways to get an instance. If any required
 * child is absent, bind throws a NullPointerException that carries that child's resource name.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class FragmentProfileOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerProfileFragment;

  /**
   * Binding of an included sub-layout, built from the view found under that include's id; its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutProfileOfModuleProfilesBinding idLayoutProfileOfModuleProfiles;

  @NonNull
  public final LayoutProgressOfModuleProfilesBinding idLayoutProgressOfModuleProfiles;

  @NonNull
  public final LayoutToolbarOfModuleProfilesBinding idLayoutToolbarOfModuleProfiles;

  @NonNull
  public final LayoutVocabularyReviewOfModuleProfilesBinding idLayoutVocabularyReviewOfModuleProfiles;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Only bind calls this, and only once every lookup has returned a non-null view.
   */
  private FragmentProfileOfModuleProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerProfileFragment,
      @NonNull LayoutProfileOfModuleProfilesBinding idLayoutProfileOfModuleProfiles,
      @NonNull LayoutProgressOfModuleProfilesBinding idLayoutProgressOfModuleProfiles,
      @NonNull LayoutToolbarOfModuleProfilesBinding idLayoutToolbarOfModuleProfiles,
      @NonNull LayoutVocabularyReviewOfModuleProfilesBinding idLayoutVocabularyReviewOfModuleProfiles,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llAll) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerProfileFragment = containerProfileFragment;
    this.idLayoutProfileOfModuleProfiles = idLayoutProfileOfModuleProfiles;
    this.idLayoutProgressOfModuleProfiles = idLayoutProgressOfModuleProfiles;
    this.idLayoutToolbarOfModuleProfiles = idLayoutToolbarOfModuleProfiles;
    this.idLayoutVocabularyReviewOfModuleProfiles = idLayoutVocabularyReviewOfModuleProfiles;
    this.ivBackGround = ivBackGround;
    this.llAll = llAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params come from no container and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is this layout's root and not the
    // parent. Attaching, when asked for, happens through addView below.
    View root = inflater.inflate(ProfileResourceIds.layout.fragment_profile_of_module_profiles, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout; the cast below fails with ClassCastException if the root is
   * not a ConstraintLayout.
   */
  @NonNull
  public static FragmentProfileOfModuleProfilesBinding bind(@NonNull View rootView) {
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // A missing child leaves the block with id set to the view that was not found.
    int id = ProfileResourceIds.id.container_profile_fragment;
    missingId: {
      // Each failed check breaks out with id still naming that view, so the first missing view in
      // this order is the one reported.
      FrameLayout containerProfileFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileFragment == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.id_layout_profile_of_module_profiles;
      View idLayoutProfileOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutProfileOfModuleProfiles == null) {
        break missingId;
      }
      // Binding the include straight after finding it keeps the raw view local; only the binding
      // is stored.
      LayoutProfileOfModuleProfilesBinding binding_idLayoutProfileOfModuleProfiles = LayoutProfileOfModuleProfilesBinding.bind(idLayoutProfileOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_progress_of_module_profiles;
      View idLayoutProgressOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutProgressOfModuleProfiles == null) {
        break missingId;
      }
      LayoutProgressOfModuleProfilesBinding binding_idLayoutProgressOfModuleProfiles = LayoutProgressOfModuleProfilesBinding.bind(idLayoutProgressOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_toolbar_of_module_profiles;
      View idLayoutToolbarOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutToolbarOfModuleProfiles == null) {
        break missingId;
      }
      LayoutToolbarOfModuleProfilesBinding binding_idLayoutToolbarOfModuleProfiles = LayoutToolbarOfModuleProfilesBinding.bind(idLayoutToolbarOfModuleProfiles);

      id = ProfileResourceIds.id.id_layout_vocabulary_review_of_module_profiles;
      View idLayoutVocabularyReviewOfModuleProfiles = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutVocabularyReviewOfModuleProfiles == null) {
        break missingId;
      }
      LayoutVocabularyReviewOfModuleProfilesBinding binding_idLayoutVocabularyReviewOfModuleProfiles = LayoutVocabularyReviewOfModuleProfilesBinding.bind(idLayoutVocabularyReviewOfModuleProfiles);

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

      // Reached only after all seven lookups succeeded.
      return new FragmentProfileOfModuleProfilesBinding((ConstraintLayout) rootView, clRoot,
          containerProfileFragment, binding_idLayoutProfileOfModuleProfiles,
          binding_idLayoutProgressOfModuleProfiles, binding_idLayoutToolbarOfModuleProfiles,
          binding_idLayoutVocabularyReviewOfModuleProfiles, ivBackGround, llAll);
    }
    // For example, a tree without ivBackGround leaves id at ProfileResourceIds.id.ivBackGround,
    // and the message ends with that id's package:type/entry name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
