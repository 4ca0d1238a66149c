/*
 * Binds the navigation layout: a FrameLayout root with a constraint layout, a background image, a
 * container FrameLayout and the floatingActionAudiobooks button below it. inflate builds the tree
 * and calls bind, which looks up the four children in field order. bind returns a binding only
 * when all four exist; otherwise it throws, naming the first missing id. The binding sets no
 * listeners and adds no content; it only hands out references.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * or inflate.
 */
public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  /**
   * A FrameLayout like the root but a different view, since findChildViewById never returns the
   * root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton floatingActionAudiobooks;

  private ActivityNavigationBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackGround, @NonNull FrameLayout container, @NonNull FloatingActionButton floatingActionAudiobooks) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.container = container;
    this.floatingActionAudiobooks = floatingActionAudiobooks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, parent, true) inflates detached, adds the root to parent, then
    // binds; with false the root stays unattached, and only parent's layout params are applied.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_back_ground;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Last lookup; a layout missing only this button still fails, because each of the four views
      // is required.
      id = R.id.floating_action_audiobooks;
      FloatingActionButton floatingActionAudiobooks = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionAudiobooks == null) {
        break missingId;
      }

      return new ActivityNavigationBinding((FrameLayout) rootView, clRoot, ivBackGround, container, floatingActionAudiobooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
