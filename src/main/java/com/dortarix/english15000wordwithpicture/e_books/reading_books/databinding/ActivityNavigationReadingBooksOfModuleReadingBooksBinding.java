/*
 * Gives typed access to the views of the reading-books navigation activity layout, so callers can
 * use them without doing their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up six child views by id in a fixed order and builds the object only
 * after all six are found. If any view is absent, bind throws instead of returning, so a returned
 * binding never holds a null field.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNavigationReadingBooksOfModuleReadingBooksBinding implements ViewBinding {
  /**
   * This is the layout root, cast to ConstraintLayout in bind; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerNavigationEbooksActivity;

  @NonNull
  public final FrameLayout containerNavigationEbooksActivityForDictionary;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after every view has been checked for null.
   */
  private ActivityNavigationReadingBooksOfModuleReadingBooksBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerNavigationEbooksActivity,
      @NonNull FrameLayout containerNavigationEbooksActivityForDictionary,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabsViewpager) {
    this.rootView = rootView;
    this.containerNavigationEbooksActivity = containerNavigationEbooksActivity;
    this.containerNavigationEbooksActivityForDictionary = containerNavigationEbooksActivityForDictionary;
    this.ivBackGround = ivBackGround;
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
  public static ActivityNavigationReadingBooksOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationReadingBooksOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and a given parent still supplies layout params. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_navigation_reading_books_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationReadingBooksOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and stops at the first absent view. For example, if the
    // dictionary container is missing, tab_layout and tabs_viewpager are never looked up, and only
    // the container is reported.
    missingId: {
      id = R.id.container_navigation_ebooks_activity;
      FrameLayout containerNavigationEbooksActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationEbooksActivity == null) {
        break missingId;
      }

      id = R.id.container_navigation_ebooks_activity_for_dictionary;
      FrameLayout containerNavigationEbooksActivityForDictionary = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationEbooksActivityForDictionary == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs_viewpager;
      ViewPager2 tabsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewpager == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root of another type therefore throws
      // ClassCastException here, not the missing-view error.
      return new ActivityNavigationReadingBooksOfModuleReadingBooksBinding((ConstraintLayout) rootView,
          containerNavigationEbooksActivity, containerNavigationEbooksActivityForDictionary,
          ivBackGround, llContentAds, tabLayout, tabsViewpager);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
