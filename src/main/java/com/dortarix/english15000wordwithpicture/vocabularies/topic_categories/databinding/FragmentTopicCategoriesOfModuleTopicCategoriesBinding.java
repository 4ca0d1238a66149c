/*
 * Binds the topic categories fragment layout to typed view references. inflate turns the layout
 * resource into a view tree and passes it to bind. bind looks up five children by id: a container
 * frame, a waiting frame, a Lottie animation view, a background image and a recycler view. It then
 * wraps them with the root in one holder whose fields are all final. If a lookup returns null,
 * bind throws a NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds;

/**
 * Every field is final and set only by the private constructor, which bind calls after all five
 * lookups succeed.
 */
public final class FragmentTopicCategoriesOfModuleTopicCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerTopicCategoriesFragment;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView rvTopicCategories;

  @NonNull
  public static FragmentTopicCategoriesOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates without a container, so the root view has no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicCategoriesOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, with the parent used only
    // for layout params. The explicit addView then attaches it, which fails if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(ResourceIds.layout.fragment_topic_categories_of_module_topic_categories, parent, false);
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

  private FragmentTopicCategoriesOfModuleTopicCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerTopicCategoriesFragment,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull RecyclerView rvTopicCategories) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerTopicCategoriesFragment = containerTopicCategoriesFragment;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.rvTopicCategories = rvTopicCategories;
  }

  @NonNull
  public static FragmentTopicCategoriesOfModuleTopicCategoriesBinding bind(
      @NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException rather than the missing-view error.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked in a fixed order, from the container to the recycler view. The first
    // null jumps past the return to the throw, and the remaining lookups are skipped.
    missingId: {
      id = ResourceIds.id.container_topic_categories_fragment;
      FrameLayout containerTopicCategoriesFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerTopicCategoriesFragment == null) {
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

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.rvTopicCategories;
      RecyclerView rvTopicCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicCategories == null) {
        break missingId;
      }

      return new FragmentTopicCategoriesOfModuleTopicCategoriesBinding((ConstraintLayout) rootView,
          clRoot, containerTopicCategoriesFragment, flWaiting, idLottieAnimationView, ivBackGround,
          rvTopicCategories);
    }
    // id still holds the value from the failed step. For example, if only idLottieAnimationView is
    // absent, the first two lookups pass and the message names the idLottieAnimationView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
