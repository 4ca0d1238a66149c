/*
 * Binds fragment_unlock_content, whose root is a FrameLayout holding an ImageButton, two Buttons,
 * a lock ImageView and a title TextView. Unlike the ConstraintLayout-rooted bindings beside it,
 * this one has no public field for the root, only getRoot. Both inflate overloads end in bind,
 * which returns only when all five children exist.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentUnlockContentBinding implements ViewBinding {
  /**
   * The only reference to the root; callers reach it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnFinish;

  @NonNull
  public final Button btnUnlockAllCourse;

  @NonNull
  public final Button btnWatchAd;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are created only by bind once all five lookups have succeeded.
   */
  private FragmentUnlockContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnFinish, @NonNull Button btnUnlockAllCourse,
      @NonNull Button btnWatchAd, @NonNull ImageView ivLock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnUnlockAllCourse = btnUnlockAllCourse;
    this.btnWatchAd = btnWatchAd;
    this.ivLock = ivLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens through addView below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unlock_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // There is no cast of the root at the start here, so the root's type is not checked until the
    // constructor call.
    missingId: {
      id = R.id.btnFinish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnUnlockAllCourse;
      Button btnUnlockAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAllCourse == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      Button btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed, so a root of another type
      // that holds every child throws ClassCastException here, while a missing child is still
      // reported first.
      return new FragmentUnlockContentBinding((FrameLayout) rootView, btnFinish, btnUnlockAllCourse,
          btnWatchAd, ivLock, tvTitle);
    }
    // For example, if btnFinish, both Buttons and ivLock are found but tvTitle is not, id is
    // R.id.tvTitle and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
