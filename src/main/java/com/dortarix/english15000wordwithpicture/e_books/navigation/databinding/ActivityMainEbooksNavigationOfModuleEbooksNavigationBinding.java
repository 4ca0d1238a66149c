/*
 * Exposes the e-books hub screen's inner ConstraintLayout, fragment container and background image
 * together with the FrameLayout root. bind finds them in the order cl_root, container, background,
 * searching only below the root, and throws on the first missing one. The inflate overloads differ
 * in whether a parent provides layout params and receives the root.
 */
package com.dortarix.english15000wordwithpicture.e_books.navigation.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Views of the e-books hub: background and the fragment container.
 */
public final class ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child distinct from rootView: getRoot returns the outer FrameLayout, not this
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Only the reference is held here; whatever is placed in this container is managed by the
   * caller.
   */
  @NonNull
  public final FrameLayout containerMainNavigationActivity;

  @NonNull
  public final ImageView ivBackGround;

  private ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerMainNavigationActivity, @NonNull ImageView ivBackGround) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerMainNavigationActivity = containerMainNavigationActivity;
    this.ivBackGround = ivBackGround;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are ignored when it is inflated. That is
    // usually harmless for a screen's content view, which gets new params when it is set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_ebooks_navigation_of_module_ebooks_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because findChildViewById skips the root, cl_root must be on a descendant, not on the
      // outer FrameLayout, or this lookup fails.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.container_main_navigation_activity;
      FrameLayout containerMainNavigationActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerMainNavigationActivity == null) {
        break missingId;
      }

      id = R.id.iv_back_ground;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new ActivityMainEbooksNavigationOfModuleEbooksNavigationBinding((FrameLayout) rootView, clRoot, containerMainNavigationActivity, ivBackGround);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
