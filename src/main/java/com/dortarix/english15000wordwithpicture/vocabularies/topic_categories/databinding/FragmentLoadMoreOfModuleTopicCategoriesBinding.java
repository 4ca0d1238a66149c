/*
 * Binds the load-more fragment layout to typed view references. inflate turns the layout resource
 * into a view tree and passes it to bind. bind looks up the waiting frame, background image,
 * progress bar and recycler view by id and wraps them, together with the root, in one holder whose
 * fields are all final. bind can also be called directly on a view that was inflated elsewhere. If
 * any lookup fails, bind throws a NullPointerException naming the first missing id, so no instance
 * is ever built with a null view.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds;

/**
 * Every field is final and assigned once in the private constructor, so the only way to get an
 * instance is through inflate or bind.
 */
public final class FragmentLoadMoreOfModuleTopicCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLoadMoreTopicCategories;

  @NonNull
  public static FragmentLoadMoreOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoreOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.fragment_load_more_of_module_topic_categories, parent, false);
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

  private FragmentLoadMoreOfModuleTopicCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flWaiting,
      @NonNull ImageView ivBackGround, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvLoadMoreTopicCategories) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flWaiting = flWaiting;
    this.ivBackGround = ivBackGround;
    this.progressBar = progressBar;
    this.rvLoadMoreTopicCategories = rvLoadMoreTopicCategories;
  }

  @NonNull
  public static FragmentLoadMoreOfModuleTopicCategoriesBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
    // any child is looked up.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.id.rvLoadMoreTopicCategories;
      RecyclerView rvLoadMoreTopicCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadMoreTopicCategories == null) {
        break missingId;
      }

      return new FragmentLoadMoreOfModuleTopicCategoriesBinding((ConstraintLayout) rootView, clRoot,
          flWaiting, ivBackGround, progressBar, rvLoadMoreTopicCategories);
    }
    // Each step sets id before its lookup, so id names the view that failed. For example, if
    // flWaiting is found but ivBackGround is not, the message names the ivBackGround resource and
    // the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
