/*
 * Wraps the activity_chat layout so callers get typed references to its progress bar, toolbar
 * sub-binding and bottom navigation view without repeated lookups. The inflate overloads inflate
 * the layout, optionally attach it to a parent, then hand the root to bind. bind looks up each
 * required view by id and throws if any is absent. The root view also serves as the container
 * field, so both refer to the same ConstraintLayout.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityChatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ProgressBar mainProgressBar;

  /**
   * Nested binding for the included toolbar, built by ToolbarMainBinding.bind from the view found
   * under the main_toolbar id.
   */
  public final ToolbarMainBinding mainToolbar;

  public final BottomNavigationView navView;

  private ActivityChatBinding(ConstraintLayout rootView, ConstraintLayout container,
      ProgressBar mainProgressBar, ToolbarMainBinding mainToolbar, BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.mainProgressBar = mainProgressBar;
    this.mainToolbar = mainToolbar;
    this.navView = navView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChatBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout's own root
    // rather than the parent. Attaching is done separately below, and with attachToParent true a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.main_progressBar;
      ProgressBar mainProgressBar = rootView.findViewById(id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_mainToolbar = ToolbarMainBinding.bind(mainToolbar);

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityChatBinding((ConstraintLayout) rootView, container, mainProgressBar,
          binding_mainToolbar, navView);
    }
    // id still holds the last lookup tried, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
