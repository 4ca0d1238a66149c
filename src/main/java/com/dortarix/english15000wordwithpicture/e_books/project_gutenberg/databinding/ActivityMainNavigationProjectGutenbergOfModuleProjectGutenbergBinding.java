/*
 * Wraps the main navigation layout of the Project Gutenberg module, exposing its root
 * ConstraintLayout, two FrameLayout containers, a BottomNavigationView and a background ImageView
 * as final fields. The inflate overloads build the view tree from the layout resource and pass it
 * to bind. bind looks up each required child by ID, then either builds the binding through the
 * private constructor or throws, naming the first ID it could not find. The fields are set once
 * and never reassigned, so a binding stays tied to the one view tree it was built from.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for the Activity with BottomNavigation and Fragment containers for Project Gutenberg module.
 */
public final class ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clRoot, because bind passes the one root view to
   * both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerNavigationProjectGutenbergActivity;

  @NonNull
  public final FrameLayout containerNavigationProjectGutenbergActivityForDetailFragment;

  @NonNull
  public final BottomNavigationView idBottomNavigation;

  @NonNull
  public final ImageView ivBackGround;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerNavigationProjectGutenbergActivity,
      @NonNull FrameLayout containerNavigationProjectGutenbergActivityForDetailFragment,
      @NonNull BottomNavigationView idBottomNavigation, @NonNull ImageView ivBackGround) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerNavigationProjectGutenbergActivity = containerNavigationProjectGutenbergActivity;
    this.containerNavigationProjectGutenbergActivityForDetailFragment = containerNavigationProjectGutenbergActivityForDetailFragment;
    this.idBottomNavigation = idBottomNavigation;
    this.ivBackGround = ivBackGround;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the value handed to bind is always the inflated layout root and never
    // the parent.
    View root = inflater.inflate(ProjectGutenbergResources.layout.activity_main_navigation_project_gutenberg_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = ProjectGutenbergResources.id.container_navigation_project_gutenberg_activity;
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported.
      FrameLayout containerNavigationProjectGutenbergActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationProjectGutenbergActivity == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.container_navigation_project_gutenberg_activity_for_detail_fragment;
      FrameLayout containerNavigationProjectGutenbergActivityForDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationProjectGutenbergActivityForDetailFragment == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.id_bottom_navigation;
      BottomNavigationView idBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (idBottomNavigation == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      return new ActivityMainNavigationProjectGutenbergOfModuleProjectGutenbergBinding((ConstraintLayout) rootView, view,
          containerNavigationProjectGutenbergActivity, containerNavigationProjectGutenbergActivityForDetailFragment,
          idBottomNavigation, ivBackGround);
    }
    // getResourceName turns the integer ID into its readable "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
