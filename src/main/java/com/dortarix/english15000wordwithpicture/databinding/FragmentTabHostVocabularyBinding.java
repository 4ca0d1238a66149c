/*
 * Binds fragment_tab_host_vocabulary, whose LinearLayout root contains a TabLayout and a
 * ViewPager2, exposing both plus the root as clRoot. The flow matches the other two tab host
 * bindings: inflate builds the view tree without attaching, optionally adds it to the parent, then
 * bind checks the two children and builds the binding or throws.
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

public final class FragmentTabHostVocabularyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  private FragmentTabHostVocabularyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clRoot, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 tabsViewpager) {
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
  public static FragmentTabHostVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters from it; attaching happens
   * only through addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentTabHostVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_host_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHostVocabularyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs_viewpager;
      // The ViewPager2 is checked after the TabLayout, so reaching this check means the TabLayout
      // was found.
      ViewPager2 tabsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewpager == null) {
        break missingId;
      }

      return new FragmentTabHostVocabularyBinding((LinearLayout) rootView, clRoot, tabLayout,
          tabsViewpager);
    }
    // Resolves the failing id to its full resource name, for example one ending in
    // id/tabs_viewpager, before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
