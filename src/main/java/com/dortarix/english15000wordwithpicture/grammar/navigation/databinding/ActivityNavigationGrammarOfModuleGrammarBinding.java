/*
 * Binds the grammar host layout by finding its three required child views by ID and handing them,
 * with the ConstraintLayout root, to the private constructor. Both inflate overloads end in bind.
 * bind checks the views in a fixed order and throws with the resource name of the first one it
 * cannot find. The root must be a ConstraintLayout, since bind casts it.
 */
package com.dortarix.english15000wordwithpicture.grammar.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for the grammar module's host: its tab bar, pager and the container for the settings page.
 */
public final class ActivityNavigationGrammarOfModuleGrammarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerNavigationConversationsActivity;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 tabsViewpager;

  private ActivityNavigationGrammarOfModuleGrammarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerNavigationConversationsActivity, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 tabsViewpager) {
    this.rootView = rootView;
    this.containerNavigationConversationsActivity = containerNavigationConversationsActivity;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationGrammarOfModuleGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationGrammarOfModuleGrammarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; when attachToParent is true
    // the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigation_grammar_of_module_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationGrammarOfModuleGrammarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just sought, so
    // the thrown message names that view.
    missingId: {
      id = R.id.container_navigation_conversations_activity;
      FrameLayout containerNavigationConversationsActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationConversationsActivity == null) {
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

      // Casting the root fails with a ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityNavigationGrammarOfModuleGrammarBinding((ConstraintLayout) rootView, containerNavigationConversationsActivity, tabLayout, tabsViewpager);
    }
    // getResourceName returns the full name in package:type/entry form, which becomes the end of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
