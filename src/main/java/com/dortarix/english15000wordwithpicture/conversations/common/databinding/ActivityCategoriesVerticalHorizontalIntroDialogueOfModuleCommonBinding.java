/*
 * Wraps a layout whose FrameLayout root has no child views to look up: inflate builds the tree and
 * passes its root to bind, which only checks the root and casts it. getRoot returns that same
 * view.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.conversations.common.R;

/**
 * Binding for the category shelves screen: a FrameLayout root that holds its fragment.
 */
public final class ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so it keeps its
    // parent-derived layout params either way.
    View root = inflater.inflate(R.layout.activity_categories_vertical_horizontal_intro_dialogue_of_module_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with a ClassCastException.
    return new ActivityCategoriesVerticalHorizontalIntroDialogueOfModuleCommonBinding((FrameLayout) rootView);
  }
}
