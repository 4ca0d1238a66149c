/*
 * Binds the categories layout to typed references: a container frame, a waiting frame, a header
 * layout with its text, a LottieAnimationView, a background image and a category list. inflate
 * builds the tree from the layout resource, and bind resolves each child by id in the order
 * written before the private constructor stores them. The fragment holds the result and uses its
 * fields and getRoot. bind either returns a complete object or throws naming the first absent id.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;

public final class FragmentCategoriesOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * rootView and clRoot refer to one object, since bind casts the same root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerBookCategoriesFragment;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Only bind calls this, after all seven lookups are non-null, so every public field is set and
   * final.
   */
  private FragmentCategoriesOfModuleProjectGutenbergBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerBookCategoriesFragment,
      @NonNull FrameLayout flWaiting, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerBookCategoriesFragment = containerBookCategoriesFragment;
    this.flWaiting = flWaiting;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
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
  public static FragmentCategoriesOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers with no container. The root then gets no layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the tree is added to parent here at most once, and
    // only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(ProjectGutenbergResources.layout.fragment_categories_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast rather than searched for. This is the first step, so a root that
      // is not a ConstraintLayout fails with ClassCastException before any id lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ProjectGutenbergResources.id.container_book_categories_fragment;
      // Each cast assumes the view found under that id has the declared widget type. A mismatch
      // throws ClassCastException instead of reaching the missing-view path.
      FrameLayout containerBookCategoriesFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBookCategoriesFragment == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.flWaiting;
      FrameLayout flWaiting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.idLottieAnimationView;
      // The layout must declare LottieAnimationView, or a subclass, under this id for the cast to
      // pass.
      LottieAnimationView idLottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.ivBackGround;
      ImageView ivBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.rvCategories;
      RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      return new FragmentCategoriesOfModuleProjectGutenbergBinding((ConstraintLayout) rootView, clRoot,
          containerBookCategoriesFragment, flWaiting, headerLayout, headerText,
          idLottieAnimationView, ivBackGround, rvCategories);
    }
    // After a break, id still holds the id whose lookup returned null. For example, if
    // rvCategories is absent while the six earlier lookups passed, the message ends with the
    // resource name for rvCategories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
