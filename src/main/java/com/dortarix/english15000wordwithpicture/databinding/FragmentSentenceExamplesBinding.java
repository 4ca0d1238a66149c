/*
 * Binds the fragment_sentence_examples layout, with two sentence lists, a background image and a
 * waiting overlay with a Lottie animation, under a FrameLayout root. The inflate methods build the
 * tree and pass it to bind. bind checks six ids in order and throws, naming the first one it does
 * not find.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Unlike the other bindings, bind here searches with ViewBindings.findChildViewById, which looks
 * only inside the root's children and never matches the root view itself.
 */
public final class FragmentSentenceExamplesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView rvHorizontalSentence;

  @NonNull
  public final RecyclerView rvVerticalSentence;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private FragmentSentenceExamplesBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackGround, @NonNull RecyclerView rvHorizontalSentence, @NonNull RecyclerView rvVerticalSentence, @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.rvHorizontalSentence = rvHorizontalSentence;
    this.rvVerticalSentence = rvVerticalSentence;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceExamplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_sentence_examples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceExamplesBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a failed one can be named after the break.
    int id;
    missingId: {
      id = R.id.clRoot;
      // Returns null when the root is not a ViewGroup, because then it has no children to search.
      // In that case the very first check fails and clRoot is the id reported.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.rvHorizontalSentence;
      RecyclerView rvHorizontalSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalSentence == null) {
        break missingId;
      }

      id = R.id.rvVerticalSentence;
      RecyclerView rvVerticalSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalSentence == null) {
        break missingId;
      }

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

      // Requires a FrameLayout root; any other type throws ClassCastException here.
      return new FragmentSentenceExamplesBinding((FrameLayout) rootView, clRoot, ivBackGround, rvHorizontalSentence, rvVerticalSentence, flWaiting, idLottieAnimationView);
    }
    // Reached only from a break, with id set to the first view that was not found, which
    // getResourceName expands to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
