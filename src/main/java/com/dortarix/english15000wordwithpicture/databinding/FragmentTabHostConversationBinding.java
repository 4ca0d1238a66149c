/*
 * Binds the fragment_tab_host_conversation layout, a LinearLayout root holding a TabLayout and a
 * ViewPager2 found under tab_layout and tabs_viewpager. The class matches the book tab host
 * binding line for line apart from the layout it inflates. Callers go through inflate or hand an
 * existing root to bind, which fills the final fields once.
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

public final class FragmentTabHostConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clRoot and getRoot() both give the root LinearLayout; no separate child with this id is looked
   * up.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  private FragmentTabHostConversationBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTabHostConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHostConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout id differs from the sibling tab host bindings; the child ids bind searches
    // for are the same.
    View root = inflater.inflate(R.layout.fragment_tab_host_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHostConversationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is searched.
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

      return new FragmentTabHostConversationBinding((LinearLayout) rootView, clRoot, tabLayout,
          tabsViewpager);
    }
    // id holds tab_layout or tabs_viewpager here, whichever lookup returned null first; it becomes
    // the full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
