/*
 * Wraps the unlock-content layout in a holder with five typed fields and a FrameLayout root. The
 * inflate overloads create the view tree and hand its root to bind. bind finds each required child
 * by id, throws on the first one that is missing, and otherwise passes all of them to the private
 * constructor. A binding therefore exists only when every listed view is present.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class FragmentUnlockContentOfModuleHelpersBinding implements ViewBinding {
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

  private FragmentUnlockContentOfModuleHelpersBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnFinish, @NonNull Button btnUnlockAllCourse, @NonNull Button btnWatchAd,
      @NonNull ImageView ivLock, @NonNull TextView tvTitle) {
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
  public static FragmentUnlockContentOfModuleHelpersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockContentOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching, when asked,
    // is done separately below.
    View root = inflater.inflate(AppResourceIds.layout.fragment_unlock_content_of_module_helpers, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockContentOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The order of lookups decides which id is reported. For example, if both btnWatchAd and
    // ivLock are missing, the block exits at btnWatchAd with id still set to it.
    missingId: {
      id = AppResourceIds.id.btnFinish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnUnlockAllCourse;
      Button btnUnlockAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAllCourse == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnWatchAd;
      Button btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentUnlockContentOfModuleHelpersBinding((FrameLayout) rootView, btnFinish,
          btnUnlockAllCourse, btnWatchAd, ivLock, tvTitle);
    }
    // Maps the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
