/*
 * Gives typed access to the views of the sentence-examples fragment layout. The inflate methods
 * inflate that layout unattached, optionally add it to the parent, and pass the root to bind. bind
 * treats the root itself as clRoot, then finds six child views by id, stopping at the first
 * missing one with a NullPointerException that names its resource. Only a complete set reaches the
 * private constructor, which stores the root and all seven views in final fields.
 */
package com.dortarix.english15000wordwithpicture.conversations.sentences_examples.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.R;

public final class FragmentSentenceExamplesOfModuleSentencesExamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerSentencesExamplesFragment;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final RecyclerView rvVertical;

  /**
   * Private, so a binding exists only once bind has found every required view.
   */
  private FragmentSentenceExamplesOfModuleSentencesExamplesBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerSentencesExamplesFragment, @NonNull FrameLayout flWaiting,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageView ivBackGround,
      @NonNull RecyclerView rvHorizontal, @NonNull RecyclerView rvVertical) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerSentencesExamplesFragment = containerSentencesExamplesFragment;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.rvHorizontal = rvHorizontal;
    this.rvVertical = rvVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceExamplesOfModuleSentencesExamplesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceExamplesOfModuleSentencesExamplesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_sentence_examples_of_module_sentences_examples, parent, false);
    // Attaching is done here instead, and a null parent with attachToParent true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceExamplesOfModuleSentencesExamplesBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // clRoot is the root view itself rather than a looked-up child, so it and getRoot() return
      // the same object; a root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_sentences_examples_fragment;
      FrameLayout containerSentencesExamplesFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerSentencesExamplesFragment == null) {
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

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.rvHorizontal;
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = R.id.rvVertical;
      RecyclerView rvVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvVertical == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the first two arguments are the same
      // ConstraintLayout.
      return new FragmentSentenceExamplesOfModuleSentencesExamplesBinding((ConstraintLayout) rootView,
          clRoot, containerSentencesExamplesFragment, flWaiting, idLottieAnimationView,
          ivBackGround, rvHorizontal, rvVertical);
    }
    // id still holds the last id tried, which is the one that was missing; if rvVertical is
    // absent, the message ends with R.id.rvVertical's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
