/*
 * Binds the vocabulary navigation activity layout to typed fields. The root is a ConstraintLayout,
 * and the five required children are two FrameLayout containers, a background ImageView, a
 * TabLayout and a ViewPager2. Either inflate overload builds the tree and passes the root to bind,
 * which resolves each child by ID in a fixed order and throws with the resource name of the first
 * one it cannot find. The activity uses the returned object as its handle to the tab strip, the
 * pager and both containers, and getRoot returns the root for setting as content.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.navigation.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.vocabularies.navigation.NavigationResources;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNavigationVocabularyOfModuleNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerVocabularyNavigation;

  @NonNull
  public final FrameLayout containerVocabularyNavigationForDictionary;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  private ActivityNavigationVocabularyOfModuleNavigationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerVocabularyNavigation,
      @NonNull FrameLayout containerVocabularyNavigationForDictionary,
      @NonNull ImageView ivBackGround, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 tabsViewpager) {
    this.rootView = rootView;
    this.containerVocabularyNavigation = containerVocabularyNavigation;
    this.containerVocabularyNavigationForDictionary = containerVocabularyNavigationForDictionary;
    this.ivBackGround = ivBackGround;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationVocabularyOfModuleNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params; this suits a root set
    // directly as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationVocabularyOfModuleNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching, if asked for, is done by addView
    // below, and then parent must be non-null.
    View root = inflater.inflate(NavigationResources.layout.activity_navigation_vocabulary_of_module_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationVocabularyOfModuleNavigationBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view is missing.
    int id;
    // The labeled block keeps all five lookups on one failure path, where id holds the ID of the
    // view that was not found.
    missingId: {
      // Order is container_vocabulary_navigation, container_vocabulary_navigation_for_dictionary,
      // ivBackGround, tab_layout, tabs_viewpager; if the first container is missing, the later
      // children are not searched at all.
      id = NavigationResources.id.container_vocabulary_navigation;
      FrameLayout containerVocabularyNavigation = ViewBindings.findChildViewById(rootView, id);
      if (containerVocabularyNavigation == null) {
        break missingId;
      }

      id = NavigationResources.id.container_vocabulary_navigation_for_dictionary;
      FrameLayout containerVocabularyNavigationForDictionary = ViewBindings.findChildViewById(rootView, id);
      if (containerVocabularyNavigationForDictionary == null) {
        break missingId;
      }

      id = NavigationResources.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = NavigationResources.id.tab_layout;
      // The TabLayout and the ViewPager2 are returned as separate fields; nothing in this class
      // links the tabs to the pager.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = NavigationResources.id.tabs_viewpager;
      ViewPager2 tabsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewpager == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new ActivityNavigationVocabularyOfModuleNavigationBinding((ConstraintLayout) rootView,
          containerVocabularyNavigation, containerVocabularyNavigationForDictionary, ivBackGround,
          tabLayout, tabsViewpager);
    }
    // Reached only by a break; getResourceName gives the name of the ID stored in id, which the
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
