/*
 * Gives the host typed access to its layout's constraint container, bottom navigation bar and
 * background image. inflate produces the tree, and bind resolves the three views below the
 * FrameLayout root in a set order, throwing with the name of the first missing id. A successful
 * binding holds final references, so it stays tied to that one view tree.
 */
package com.dortarix.english15000wordwithpicture.databinding;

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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Views of the home-grid shell: background, the fragment frame and the bottom navigation.
 */
public final class ActivityMainNavigationBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; clRoot is a separate view found inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BottomNavigationView idBottomNavigation;

  @NonNull
  public final ImageView ivBackGround;

  private ActivityMainNavigationBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull BottomNavigationView idBottomNavigation, @NonNull ImageView ivBackGround) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.idBottomNavigation = idBottomNavigation;
    this.ivBackGround = ivBackGround;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps the parent's layout params while leaving
    // attaching optional; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so cl_root has to sit on a descendant.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.id_bottom_navigation;
      BottomNavigationView idBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (idBottomNavigation == null) {
        break missingId;
      }

      id = R.id.iv_back_ground;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      return new ActivityMainNavigationBinding((FrameLayout) rootView, clRoot, idBottomNavigation, ivBackGround);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without the bottom bar stops at id_bottom_navigation, and that name
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
