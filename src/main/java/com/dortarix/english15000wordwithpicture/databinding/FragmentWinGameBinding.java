/*
 * Gives typed access to the fragment_win_game layout: an exit button, two Lottie animation views
 * and a KonfettiView inside a ConstraintLayout root. Both inflate overloads build the tree and
 * hand it to bind. bind searches for each required child in order and builds the binding only when
 * all four are found; otherwise it throws naming the first absent one. The fields are final, so a
 * binding always refers to the views it was built from.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentWinGameBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TButton, so the layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final TButton btnExitGame;

  @NonNull
  public final LottieAnimationView lottieAnimationView0;

  @NonNull
  public final LottieAnimationView lottieAnimationView1;

  @NonNull
  public final KonfettiView viewKonfetti;

  private FragmentWinGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnExitGame, @NonNull LottieAnimationView lottieAnimationView0,
      @NonNull LottieAnimationView lottieAnimationView1, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.btnExitGame = btnExitGame;
    this.lottieAnimationView0 = lottieAnimationView0;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_win_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinGameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in field order and stop at the first null. If both lottieAnimationView_1 and
    // viewKonfetti are missing, the error names lottieAnimationView_1.
    missingId: {
      id = R.id.btnExitGame;
      TButton btnExitGame = ViewBindings.findChildViewById(rootView, id);
      if (btnExitGame == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_0;
      LottieAnimationView lottieAnimationView0 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView0 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_1;
      LottieAnimationView lottieAnimationView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView1 == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      // This lookup is generic, so a view with this id that is not a KonfettiView would fail on
      // assignment rather than return null.
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Construction needs all four views plus a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new FragmentWinGameBinding((ConstraintLayout) rootView, btnExitGame,
          lottieAnimationView0, lottieAnimationView1, viewKonfetti);
    }
    // Reached only through a break; id still holds the failing lookup, and it is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
