/*
 * Wraps the views of the themes navigation activity layout in typed, final fields, either by
 * inflating that layout or by binding an already inflated root. Both inflate overloads end in
 * bind, which looks up each required child by id and stops at the first lookup that returns null.
 * A missing child is reported as a NullPointerException naming that child's resource. The root
 * ConstraintLayout is passed in twice, so getRoot() and clRoot return the same object.
 */
package com.dortarix.english15000wordwithpicture.themes.navigation.databinding;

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

import com.dortarix.english15000wordwithpicture.themes.navigation.NavigationResources;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class ActivityNavigationThemesOfModuleThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerNavigationThemesActivity;

  @NonNull
  public final FrameLayout containerNavigationThemesActivityForWallpaperSettingFragment;

  @NonNull
  public final BottomNavigationView idBottomNavigation;

  @NonNull
  public final ImageView ivBackGround;

  private ActivityNavigationThemesOfModuleThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerNavigationThemesActivity,
      @NonNull FrameLayout containerNavigationThemesActivityForWallpaperSettingFragment,
      @NonNull BottomNavigationView idBottomNavigation, @NonNull ImageView ivBackGround) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerNavigationThemesActivity = containerNavigationThemesActivity;
    this.containerNavigationThemesActivityForWallpaperSettingFragment = containerNavigationThemesActivityForWallpaperSettingFragment;
    this.idBottomNavigation = idBottomNavigation;
    this.ivBackGround = ivBackGround;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationThemesOfModuleThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached to a parent nor inflated
    // against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationThemesOfModuleThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so the returned view is the
    // layout's own root and not the parent. With attachToParent true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(NavigationResources.layout.activity_navigation_themes_of_module_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationThemesOfModuleThemesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The cast runs before any child lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-view message.
    ConstraintLayout csRoot = (ConstraintLayout) rootView;

    // Every null check breaks out of this block with id still set to the view just looked up. For
    // example, if the bottom navigation is absent, id holds id_bottom_navigation when the throw
    // below runs, and ivBackGround is never searched for.
    missingId:
    {
      // R.id.container_navigation_themes_activity
      id = NavigationResources.id.container_navigation_themes_activity;
      FrameLayout containerNavigationThemesActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationThemesActivity == null) break missingId;

      // R.id.container_navigation_themes_activity_for_wallpaper_setting_fragment
      id = NavigationResources.id.container_navigation_themes_activity_for_wallpaper_setting_fragment;
      FrameLayout containerNavigationThemesActivityForWallpaperSettingFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationThemesActivityForWallpaperSettingFragment == null) break missingId;

      // R.id.id_bottom_navigation
      id = NavigationResources.id.id_bottom_navigation;
      BottomNavigationView idBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (idBottomNavigation == null) break missingId;

      // R.id.ivBackGround
      id = NavigationResources.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) break missingId;

      // csRoot fills both the rootView and the clRoot slots.
      return new ActivityNavigationThemesOfModuleThemesBinding(csRoot, csRoot,
          containerNavigationThemesActivity, containerNavigationThemesActivityForWallpaperSettingFragment,
          idBottomNavigation, ivBackGround);
    }
    // Turns the numeric id into its full resource name so that the error names the view, not just
    // a number.
    String resName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
