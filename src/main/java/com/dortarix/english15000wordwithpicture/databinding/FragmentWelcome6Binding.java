/*
 * Maps the fragment_welcome_6 layout onto fields for its icon animation and three title texts,
 * rooted in a FrameLayout. inflate creates and optionally attaches the tree, then calls bind. bind
 * finds each child in order and refuses to build a binding if any is missing. That way no field
 * ever needs a null check.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;

public final class FragmentWelcome6Binding implements ViewBinding {
  /**
   * Kept private so that getRoot can return it as a FrameLayout.
   */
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

  private FragmentWelcome6Binding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView idImageViewIconApp, @NonNull TextView tvTitle0,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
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
  public static FragmentWelcome6Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcome6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root proper layout params without attaching it.
    // Attachment then happens below only on request, and a null parent there would fail.
    View root = inflater.inflate(R.layout.fragment_welcome_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcome6Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id is reported: the block exits at the first null. If
    // idImageViewIconApp and tvTitle_1 are both absent, only idImageViewIconApp is named.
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

      // Reached only after all four views were found; a non-FrameLayout root throws
      // ClassCastException.
      return new FragmentWelcome6Binding((FrameLayout) rootView, idImageViewIconApp, tvTitle0,
          tvTitle1, tvTitle2);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
