/*
 * Wraps the fragment_load_more_book_categories_of_module_project_gutenberg layout in a typed
 * holder for its root and thirteen child views. inflate creates the view tree and hands its root
 * to bind, and a caller can also call bind directly on an existing tree. bind checks the children
 * one by one in a fixed order and stops at the first one it cannot find, so a holder exists only
 * when every field refers to a real view. The holder is immutable once built: the private
 * constructor is its only writer.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R;

public final class FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance stored in clRoot, since bind uses the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public handle on the root view itself, the same object getRoot returns, not a child found by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Looked up under the snake_case id container_navigation_project_gutenberg_activity, even though
   * the field is camelCase; renaming the id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final FrameLayout containerNavigationProjectGutenbergActivity;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imageButtonDismiss;

  @NonNull
  public final ImageButton imageButtonSelectedLanguage;

  @NonNull
  public final ImageButton imbCloseSearch;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLoadMore;

  @NonNull
  public final SearchView searchEditText;

  private FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerNavigationProjectGutenbergActivity,
      @NonNull FrameLayout flWaiting, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageButton imageButtonDismiss, @NonNull ImageButton imageButtonSelectedLanguage,
      @NonNull ImageButton imbCloseSearch, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvLoadMore, @NonNull SearchView searchEditText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerNavigationProjectGutenbergActivity = containerNavigationProjectGutenbergActivity;
    this.flWaiting = flWaiting;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imageButtonDismiss = imageButtonDismiss;
    this.imageButtonSelectedLanguage = imageButtonSelectedLanguage;
    this.imbCloseSearch = imbCloseSearch;
    this.ivBackGround = ivBackGround;
    this.llSearch = llSearch;
    this.progressBar = progressBar;
    this.rvLoadMore = rvLoadMore;
    this.searchEditText = searchEditText;
  }

  /**
   * Gives the root as a ConstraintLayout, matching the cast that bind applies to the view it
   * receives.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout attributes have no
   * container to be resolved against.
   */
  @NonNull
  public static FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shares the single bind path with direct callers, so a missing child fails the same way whether
   * the view tree was just inflated or built elsewhere.
   */
  @NonNull
  public static FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout's own root and not the
    // parent; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.fragment_load_more_book_categories_of_module_project_gutenberg, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups in the order of the fields. Example: if the first six lookups succeed
   * but imageButtonSelectedLanguage is missing, id equals R.id.imageButtonSelectedLanguage at the
   * break, the thrown message ends in id/imageButtonSelectedLanguage, and the six later ids are
   * never checked.
   */
  @NonNull
  public static FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding bind(
      @NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The root is cast and not looked up, because findChildViewById does not return the root
      // itself; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each id is stored in id before its lookup, so at any break id names exactly the view that
      // was not found.
      id = R.id.container_navigation_project_gutenberg_activity;
      // Returns null when no view below the root has this id, which triggers the break on the next
      // line.
      FrameLayout containerNavigationProjectGutenbergActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationProjectGutenbergActivity == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imageButtonDismiss;
      ImageButton imageButtonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDismiss == null) {
        break missingId;
      }

      id = R.id.imageButtonSelectedLanguage;
      ImageButton imageButtonSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.imbCloseSearch;
      ImageButton imbCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imbCloseSearch == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLoadMore;
      RecyclerView rvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadMore == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      SearchView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view; the root appears twice, as rootView
      // and as clRoot.
      return new FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding(
          (ConstraintLayout) rootView, clRoot, containerNavigationProjectGutenbergActivity,
          flWaiting, headerLayout, headerText, idLottieAnimationView, imageButtonDismiss,
          imageButtonSelectedLanguage, imbCloseSearch, ivBackGround, llSearch, progressBar,
          rvLoadMore, searchEditText);
    }
    // Converts the stored numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so a layout that lacks a required id fails at
    // bind time and not later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
