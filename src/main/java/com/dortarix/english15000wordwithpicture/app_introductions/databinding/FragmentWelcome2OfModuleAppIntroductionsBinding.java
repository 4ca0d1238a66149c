/*
 * Binds intro page 2's layout to typed references for an animation view and three title text
 * views. inflate creates the views from this page's layout and passes the root to bind. bind
 * searches below that root for each id in turn and throws a NullPointerException with the first
 * missing id's resource name. The constructor only stores the found views, and getRoot returns the
 * root.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.app_introductions.R;

/**
 * Views of intro page 2: its animation and three titles.
 */
public final class FragmentWelcome2OfModuleAppIntroductionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView idImageViewIconApp;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so an instance always comes from bind with all four views already found.
   */
  private FragmentWelcome2OfModuleAppIntroductionsBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView idImageViewIconApp, @NonNull TextView tvTitle0, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.idImageViewIconApp = idImageViewIconApp;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcome2OfModuleAppIntroductionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcome2OfModuleAppIntroductionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The separate addView below keeps the returned
    // root the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_welcome_2_of_module_app_introductions, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcome2OfModuleAppIntroductionsBinding bind(@NonNull View rootView) {
    // Left holding the id that failed when the block is broken out of, for the message below.
    int id;
    missingId: {
      id = R.id.idImageViewIconApp;
      LottieAnimationView idImageViewIconApp = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewIconApp == null) {
        break missingId;
      }

      id = R.id.tvTitle_0;
      TextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      // A layout that keeps tvTitle_0 but drops tvTitle_1 fails here, and tvTitle_2 is then never
      // looked up.
      id = R.id.tvTitle_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless this page's root view is a FrameLayout.
      return new FragmentWelcome2OfModuleAppIntroductionsBinding((FrameLayout) rootView, idImageViewIconApp, tvTitle0, tvTitle1, tvTitle2);
    }
    // getResourceName expands the numeric id into its full resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
