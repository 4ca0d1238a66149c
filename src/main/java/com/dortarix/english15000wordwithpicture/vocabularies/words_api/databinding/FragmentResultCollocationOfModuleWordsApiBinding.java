/*
 * Holds typed references to a collocation results layout: a ConstraintLayout root with a waiting
 * FrameLayout, a Lottie animation, a horizontal RecyclerView for sentences and a vertical one for
 * collocations. inflate inflates the module's layout and passes the root to bind. bind resolves
 * the four children in declaration order and builds the binding only when all of them exist. The
 * first missing child ends the search and produces a NullPointerException carrying that child's
 * resource name.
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

public final class FragmentResultCollocationOfModuleWordsApiBinding implements ViewBinding {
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

  @NonNull
  public static FragmentResultCollocationOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so no parent is touched and the root comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultCollocationOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds.layout.fragment_result_collocation_of_module_words_api, parent, false);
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

  private FragmentResultCollocationOfModuleWordsApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull RecyclerView rvHorizontalSentence, @NonNull RecyclerView rvVerticalCollocation) {
    this.rootView = rootView;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.rvHorizontalSentence = rvHorizontalSentence;
    this.rvVerticalCollocation = rvVerticalCollocation;
  }

  @NonNull
  public static FragmentResultCollocationOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookup order decides which id is reported: if flWaiting and rvVerticalCollocation are both
    // absent, the message names flWaiting.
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

      id = ResourceIds.id.rvVerticalCollocation;
      RecyclerView rvVerticalCollocation = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalCollocation == null) {
        break missingId;
      }

      // Every local here is non-null at this point; the cast requires a ConstraintLayout root.
      return new FragmentResultCollocationOfModuleWordsApiBinding((ConstraintLayout) rootView,
          flWaiting, idLottieAnimationView, rvHorizontalSentence, rvVerticalCollocation);
    }
    // Reads the name of the id whose lookup failed; a root with no usable resources would throw
    // from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
