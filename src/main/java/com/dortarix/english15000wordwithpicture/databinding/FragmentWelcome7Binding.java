/*
 * Exposes the fragment_welcome_7 layout's animation view and three text views as final fields.
 * Either inflate overload creates the tree and passes it to bind, which finds every child or
 * throws. A binding therefore exists only when the layout is complete. The root FrameLayout comes
 * back through getRoot.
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

public final class FragmentWelcome7Binding implements ViewBinding {
  /**
   * The root is kept private and returned only by getRoot.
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

  private FragmentWelcome7Binding(@NonNull FrameLayout rootView,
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
  public static FragmentWelcome7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcome7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root returned here is the one bound; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_welcome_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcome7Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null result breaks out immediately, keeping id at the missing child's id. For example, a
    // missing tvTitle_2 means the other three were found and tvTitle_2 is reported.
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

      // The FrameLayout cast is the last step; another root type throws ClassCastException.
      return new FragmentWelcome7Binding((FrameLayout) rootView, idImageViewIconApp, tvTitle0,
          tvTitle1, tvTitle2);
    }
    // Only the error path reaches this; it resolves id to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
