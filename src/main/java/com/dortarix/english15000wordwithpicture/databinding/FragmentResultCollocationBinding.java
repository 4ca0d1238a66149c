/*
 * Binds the fragment_result_collocation layout to typed fields: a FrameLayout, a
 * LottieAnimationView and two RecyclerViews under a ConstraintLayout root. Inflation always goes
 * through bind, which checks the four children in declaration order and throws for the first one
 * that is absent.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;

public final class FragmentResultCollocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final RecyclerView rvHorizontalSentence;

  @NonNull
  public final RecyclerView rvVerticalCollocation;

  private FragmentResultCollocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull RecyclerView rvHorizontalSentence, @NonNull RecyclerView rvVerticalCollocation) {
    this.rootView = rootView;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.rvHorizontalSentence = rvHorizontalSentence;
    this.rvVerticalCollocation = rvVerticalCollocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultCollocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultCollocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching happens below only when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_collocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultCollocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result. For example, if only rvVerticalCollocation is
    // missing, the first three are found and id ends as R.id.rvVerticalCollocation.
    missingId: {
      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rvHorizontalSentence;
      RecyclerView rvHorizontalSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalSentence == null) {
        break missingId;
      }

      id = R.id.rvVerticalCollocation;
      RecyclerView rvVerticalCollocation = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalCollocation == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. So a root that is not a
      // ConstraintLayout but has all four children fails with ClassCastException, not the
      // missing-view message.
      return new FragmentResultCollocationBinding((ConstraintLayout) rootView, flWaiting,
          idLottieAnimationView, rvHorizontalSentence, rvVerticalCollocation);
    }
    // The message names the single id that failed, not every absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
