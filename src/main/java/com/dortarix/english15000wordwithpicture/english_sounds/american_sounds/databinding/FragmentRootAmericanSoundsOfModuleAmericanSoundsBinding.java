/*
 * Gives typed access to the views of the root sounds screen layout: its containers, a waiting
 * frame with a Lottie animation, a retry button, a category list and several status texts. Both
 * inflate overloads funnel into bind, which casts the root and then resolves ten children by id in
 * a fixed order. bind throws on the first missing id, so callers either get a binding with every
 * field non-null or an exception. clRoot and the private root are one object, which getRoot
 * returns.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.AppResources;

public final class FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerRootAmericanSoundsFragment;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView rvAmericanSoundsCategories;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLoadingInProgress;

  @NonNull
  public final TextView tvLoadingMoreData;

  @NonNull
  public final TextView tvNoMoreData;

  private FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerRootAmericanSoundsFragment,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull Button retryButton,
      @NonNull RecyclerView rvAmericanSoundsCategories, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvLoadingInProgress, @NonNull TextView tvLoadingMoreData,
      @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerRootAmericanSoundsFragment = containerRootAmericanSoundsFragment;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.retryButton = retryButton;
    this.rvAmericanSoundsCategories = rvAmericanSoundsCategories;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLoadingInProgress = tvLoadingInProgress;
    this.tvLoadingMoreData = tvLoadingMoreData;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the return value is the inflated root rather than the parent; the
    // optional parent is used only for layout params.
    View root = inflater.inflate(AppResources.layout.fragment_root_american_sounds_of_module_american_sounds, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding bind(@NonNull View rootView) {
    int id;
    // Every break below jumps past the return to the error path, and id then names the lookup that
    // failed.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.id.container_root_american_sounds_fragment;
      // findChildViewById looks only among the root's descendants, never at the root, which is why
      // clRoot is obtained by cast.
      FrameLayout containerRootAmericanSoundsFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerRootAmericanSoundsFragment == null) {
        break missingId;
      }

      id = AppResources.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = AppResources.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = AppResources.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = AppResources.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = AppResources.id.rvAmericanSoundsCategories;
      RecyclerView rvAmericanSoundsCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvAmericanSoundsCategories == null) {
        break missingId;
      }

      id = AppResources.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = AppResources.id.tvLoadingInProgress;
      TextView tvLoadingInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingInProgress == null) {
        break missingId;
      }

      id = AppResources.id.tvLoadingMoreData;
      TextView tvLoadingMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMoreData == null) {
        break missingId;
      }

      id = AppResources.id.tvNoMoreData;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        // The lookup order decides which id is reported: if both tvLoadingMoreData and
        // tvNoMoreData were absent, only tvLoadingMoreData would be named.
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as clRoot.
      return new FragmentRootAmericanSoundsOfModuleAmericanSoundsBinding((ConstraintLayout) rootView,
          clRoot, containerRootAmericanSoundsFragment, flWaiting, idLottieAnimationView,
          ivBackGround, retryButton, rvAmericanSoundsCategories, tvErrorMessage, tvLoadingInProgress,
          tvLoadingMoreData, tvNoMoreData);
    }
    // getResourceName turns the int id into its full package, type and entry name for the message;
    // an id that is not a known resource makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
