/*
 * Holds typed references to a sentence examples layout: a ConstraintLayout root, a container
 * FrameLayout, a waiting overlay, a Lottie animation, a background image and two RecyclerViews.
 * inflate builds the tree and passes it to bind. bind takes clRoot from the root view itself and
 * then looks up the six children in a fixed order. The binding is built only when every child
 * exists; the first missing one raises a NullPointerException naming its resource.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class FragmentSentenceExamplesOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerSentenceExamples;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView rvHorizontalSentence;

  @NonNull
  public final RecyclerView rvVerticalSentence;

  @NonNull
  public static FragmentSentenceExamplesOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceExamplesOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it below.
    View root = inflater.inflate(ResourceIds.layout.fragment_sentence_examples_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentSentenceExamplesOfModuleWordsApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerSentenceExamples,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull RecyclerView rvHorizontalSentence,
      @NonNull RecyclerView rvVerticalSentence) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerSentenceExamples = containerSentenceExamples;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.rvHorizontalSentence = rvHorizontalSentence;
    this.rvVerticalSentence = rvVerticalSentence;
  }

  @NonNull
  public static FragmentSentenceExamplesOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // clRoot is the root view cast, not a child lookup, so clRoot and rootView point to the same
      // object. A root that is not a ConstraintLayout fails here with ClassCastException before
      // any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The first id set in the block; because clRoot needs no lookup, id is always assigned
      // before any break can reach the error path.
      id = ResourceIds.id.container_sentence_examples;
      FrameLayout containerSentenceExamples = ViewBindings.findChildViewById(rootView, id);
      if (containerSentenceExamples == null) {
        break missingId;
      }

      id = ResourceIds.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = ResourceIds.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      // The resource id ivBackGround is matched exactly, with its capital G.
      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.rvHorizontalSentence;
      RecyclerView rvHorizontalSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalSentence == null) {
        break missingId;
      }

      // The last of the six lookups; if this one fails, the message names rvVerticalSentence.
      id = ResourceIds.id.rvVerticalSentence;
      RecyclerView rvVerticalSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalSentence == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through clRoot, as a field, so getRoot() and
      // clRoot return the same view.
      return new FragmentSentenceExamplesOfModuleWordsApiBinding((ConstraintLayout) rootView,
          clRoot, containerSentenceExamples, flWaiting, idLottieAnimationView, ivBackGround,
          rvHorizontalSentence, rvVerticalSentence);
    }
    // Reports the first missing child; for example, with only ivBackGround absent, the message
    // names ivBackGround's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
