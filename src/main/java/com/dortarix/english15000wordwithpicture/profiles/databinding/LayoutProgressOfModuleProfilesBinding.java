/*
 * Binds the progress section layout: a ConstraintLayout root that holds a TabLayout, a ViewPager2
 * and two text views. inflate always finishes in bind, which checks each required child and builds
 * the immutable binding through the private constructor. clProgress and the private root are the
 * same view.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;
import com.google.android.material.tabs.TabLayout;

public final class LayoutProgressOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, because bind takes it from a cast of the root and not from a child
   * search.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvProgress;

  private LayoutProgressOfModuleProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 tabsViewpager, @NonNull TextView tvGoal, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
    this.tvGoal = tvGoal;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, and the parent only supplies layout
    // params. A true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_progress_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup here, so a root of the wrong type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout clProgress = (ConstraintLayout) rootView;

      // The id is set before the search so that, on a miss, the code after the block reports this
      // id.
      id = ProfileResourceIds.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tabs_viewpager;
      ViewPager2 tabsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewpager == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvGoal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutProgressOfModuleProfilesBinding((ConstraintLayout) rootView, clProgress,
          tabLayout, tabsViewpager, tvGoal, tvProgress);
    }
    // For example, a layout missing tvGoal produces a NullPointerException whose message ends in
    // ":id/tvGoal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
