/*
 * Wraps the update screen's layout, whose code refers to no child views by id. bind therefore only
 * casts the given root to FrameLayout and never reports a missing view. inflate creates that root
 * from the layout and, if asked, adds it to the parent.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.app_introductions.R;

/**
 * Root of the content update screen, shown while the packs download.
 */
public final class ActivityUpdateOfModuleAppIntroductionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityUpdateOfModuleAppIntroductionsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateOfModuleAppIntroductionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateOfModuleAppIntroductionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the binding always
    // wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_update_of_module_app_introductions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateOfModuleAppIntroductionsBinding bind(@NonNull View rootView) {
    // Throws a ClassCastException if rootView is not a FrameLayout.
    return new ActivityUpdateOfModuleAppIntroductionsBinding((FrameLayout) rootView);
  }
}
