/*
 * Binds the fragment_tab_host_book layout: a LinearLayout root holding a TabLayout and a
 * ViewPager2 under the ids tab_layout and tabs_viewpager. inflate passes the new root to bind,
 * which checks both children and builds the unchanging binding, or throws naming the missing id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabHostBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, the same object getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  private FragmentTabHostBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabsViewpager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHostBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHostBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root; attaching, if asked for, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_host_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHostBookBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup and before id is set, so a root of another type throws
      // ClassCastException straight away instead of a missing-id error.
      LinearLayout clRoot = (LinearLayout) rootView;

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

      return new FragmentTabHostBookBinding((LinearLayout) rootView, clRoot, tabLayout,
          tabsViewpager);
    }
    // Only tab_layout or tabs_viewpager can reach here, checked in that order, so with both
    // missing the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
