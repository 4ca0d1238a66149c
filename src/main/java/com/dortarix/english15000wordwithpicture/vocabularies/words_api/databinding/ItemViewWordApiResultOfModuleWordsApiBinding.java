/*
 * Binds a result layout under a ConstraintLayout root made of two LinearLayouts, a TextView, a
 * TabLayout and a ViewPager2. inflate creates the view tree, optionally adds it to a parent, then
 * passes it to bind, which resolves the five children in a set order. An instance exists only when
 * all five are present. It keeps direct references to them, so callers reach the tabs and pager
 * without further lookups.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;
import com.google.android.material.tabs.TabLayout;

public final class ItemViewWordApiResultOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vpResults;

  @NonNull
  public static ItemViewWordApiResultOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWordApiResultOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layout.item_view_word_api_result_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, narrower than the View that ViewBinding declares, so
    // callers can use it without casting.
    return rootView;
  }

  private ItemViewWordApiResultOfModuleWordsApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOuter, @NonNull LinearLayout llSearch, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSearch, @NonNull ViewPager2 vpResults) {
    this.rootView = rootView;
    this.llOuter = llOuter;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.vpResults = vpResults;
  }

  @NonNull
  public static ItemViewWordApiResultOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ResourceIds.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = ResourceIds.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if tabLayout and vpResults are both absent, only tabLayout
      // is reported and vpResults is never searched.
      id = ResourceIds.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ResourceIds.id.vpResults;
      ViewPager2 vpResults = ViewBindings.findChildViewById(rootView, id);
      if (vpResults == null) {
        break missingId;
      }

      return new ItemViewWordApiResultOfModuleWordsApiBinding((ConstraintLayout) rootView, llOuter,
          llSearch, tabLayout, tvSearch, vpResults);
    }
    // Each lookup overwrites id before searching, so here it holds the failing id, never an
    // earlier one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
