/*
 * Binds the single-list categories layout: a root ConstraintLayout holding a waiting frame, a
 * Lottie animation view, a background image and one RecyclerView. inflate creates the tree and
 * passes it to bind, which resolves the four children by id and fails with the missing id if any
 * is absent. getRoot and clRoot give the same root view.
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

public final class FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding implements
    ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView rvCategories;

  private FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root itself; the caller's
    // flag is honoured below instead.
    View root = inflater.inflate(R.layout.fragment_categories_vertical_horizontal_intro_of_module_common, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, because the root is the layout's clRoot; anything other than a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is overwritten before every lookup, so after a break it holds the id of the first view,
      // in this order, that was not found.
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

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // Only reached when flWaiting, idLottieAnimationView, ivBackGround and rvCategories were all
      // found.
      return new FragmentCategoriesVerticalHorizontalIntroOfModuleCommonBinding(
          (ConstraintLayout) rootView, clRoot, flWaiting, idLottieAnimationView, ivBackGround,
          rvCategories);
    }
    // getResourceName gives the full name of the stored id, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
