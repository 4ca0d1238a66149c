/*
 * Gives typed access to the views of the
 * activity_navigation_american_sounds_of_module_american_sounds layout: a ConstraintLayout root
 * holding a FrameLayout container, an ad row, a TabLayout and a ViewPager2. inflate creates the
 * tree and passes it to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's name. The constructor is private, so bind is
 * the only way to get an instance, and each field it sets has been checked to be non-null.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for the English sounds module's host: its tab bar, pager, the container for added pages
 * and the banner row.
 */
public final class ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerNavigationConversationsActivity;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 tabsViewpager;

  private ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerNavigationConversationsActivity, @NonNull LinearLayout llContentAds,
      @NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @NonNull androidx.viewpager2.widget.ViewPager2 tabsViewpager) {
    this.rootView = rootView;
    this.containerNavigationConversationsActivity = containerNavigationConversationsActivity;
    this.llContentAds = llContentAds;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The view is attached by
    // hand below, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_navigation_american_sounds_of_module_american_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to id before searching. A break therefore leaves the id of the first
    // view not found, and later views are not searched. For example, with the container present
    // but the ad row absent, the message names llContentAds.
    missingId: {
      id = R.id.container_navigation_conversations_activity;
      FrameLayout containerNavigationConversationsActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationConversationsActivity == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabsViewpager;
      androidx.viewpager2.widget.ViewPager2 tabsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewpager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all four children are found. A root of
      // another type therefore surfaces as a ClassCastException here, unless a child is missing
      // first.
      return new ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding((ConstraintLayout) rootView,
          containerNavigationConversationsActivity, llContentAds, tabLayout, tabsViewpager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tab bar
    // gives a message ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
