/*
 * Wraps the hub layout, whose FrameLayout root has no child views to look up: inflate builds the
 * tree and hands its root to bind, which checks the root and casts it. getRoot returns that root.
 */
package com.dortarix.english15000wordwithpicture.conversations.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.conversations.navigation.R;

/**
 * Binding for the conversations hub screen: a FrameLayout root that holds the hub's fragments.
 */
public final class ActivityNavigationConversationsOfModuleNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityNavigationConversationsOfModuleNavigationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationConversationsOfModuleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationConversationsOfModuleNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with parent for its layout params but left unattached. It is added only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigation_conversations_of_module_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationConversationsOfModuleNavigationBinding bind(@NonNull View rootView) {
    // A null root fails here, with the message rootView, instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a FrameLayout fails this cast.
    return new ActivityNavigationConversationsOfModuleNavigationBinding((FrameLayout) rootView);
  }
}
