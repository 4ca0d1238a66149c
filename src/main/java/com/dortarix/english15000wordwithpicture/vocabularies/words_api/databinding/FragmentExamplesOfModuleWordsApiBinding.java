/*
 * Holds typed references to an examples screen: a ConstraintLayout root with a waiting
 * FrameLayout, a Lottie animation and two RecyclerViews. inflate creates the tree from the
 * module's layout and passes it to bind. bind checks flWaiting, idLottieAnimationView,
 * rvHorizontalSentence and rvVerticalSentence in that order. The binding is built only when all
 * four are found; otherwise bind throws a NullPointerException naming the first absent one.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class FragmentExamplesOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final RecyclerView rvHorizontalSentence;

  @NonNull
  public final RecyclerView rvVerticalSentence;

  @NonNull
  public static FragmentExamplesOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamplesOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; adding the view is left to the check below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.fragment_examples_of_module_words_api, parent, false);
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

  private FragmentExamplesOfModuleWordsApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull RecyclerView rvHorizontalSentence, @NonNull RecyclerView rvVerticalSentence) {
    this.rootView = rootView;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.rvHorizontalSentence = rvHorizontalSentence;
    this.rvVerticalSentence = rvVerticalSentence;
  }

  @NonNull
  public static FragmentExamplesOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // If both RecyclerViews are missing, only rvHorizontalSentence is reported, because the lookup
    // stops at the first null.
    missingId: {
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

      id = ResourceIds.id.rvHorizontalSentence;
      RecyclerView rvHorizontalSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalSentence == null) {
        break missingId;
      }

      id = ResourceIds.id.rvVerticalSentence;
      RecyclerView rvVerticalSentence = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalSentence == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a ConstraintLayout root, or
      // a ClassCastException is thrown.
      return new FragmentExamplesOfModuleWordsApiBinding((ConstraintLayout) rootView, flWaiting,
          idLottieAnimationView, rvHorizontalSentence, rvVerticalSentence);
    }
    // id still holds the failed lookup, so the exception names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
