/*
 * Holds typed references to the views of the categories intro dialogue layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, and bind checks that every required child exists before creating an instance. bind can
 * also be called directly on a tree inflated elsewhere. An instance never changes after
 * construction, and getRoot returns the same ConstraintLayout that clRoot refers to.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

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
import com.dortarix.english15000wordwithpicture.conversations.common.R;

public final class FragmentCategoriesIntroDialogueOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerCategoriesIntroDialogueFragment;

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

  private FragmentCategoriesIntroDialogueOfModuleCommonBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerCategoriesIntroDialogueFragment,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull RecyclerView rvHorizontal,
      @NonNull RecyclerView rvVertical) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerCategoriesIntroDialogueFragment = containerCategoriesIntroDialogueFragment;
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
  public static FragmentCategoriesIntroDialogueOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root from its layout_
    // attributes, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesIntroDialogueOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams suited to it, but attaching is always
    // false here so that the root, not the parent, is returned; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_categories_intro_dialogue_of_module_common, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesIntroDialogueOfModuleCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the clRoot view, so no lookup is made; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each lookup first stores its id, so when a break leaves the block, id names the view that
      // was missing; lookups run in field order, so the first absent view in that order is the one
      // reported.
      id = R.id.container_categories_intro_dialogue_fragment;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when nothing matches.
      FrameLayout containerCategoriesIntroDialogueFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerCategoriesIntroDialogueFragment == null) {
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

      // Reached only when all six child lookups returned non-null views.
      return new FragmentCategoriesIntroDialogueOfModuleCommonBinding((ConstraintLayout) rootView,
          clRoot, containerCategoriesIntroDialogueFragment, flWaiting, idLottieAnimationView,
          ivBackGround, rvHorizontal, rvVertical);
    }
    // Turns the stored id into its full resource name, in the form package:id/rvVertical, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
