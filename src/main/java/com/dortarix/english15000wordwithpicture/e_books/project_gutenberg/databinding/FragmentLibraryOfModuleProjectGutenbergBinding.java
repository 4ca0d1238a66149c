/*
 * Wraps the fragment_library_of_module_project_gutenberg layout in a typed holder for its root and
 * eleven child views. Both inflate methods end in bind, and a caller can also pass an already
 * inflated view straight to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when every one is found. If a child is absent, bind throws a NullPointerException
 * that names the first absent id. Every field is final and set once in the private constructor, so
 * a holder keeps referring to the views found at bind time.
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

public final class FragmentLibraryOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object as clRoot, because bind casts the
   * one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the root view, not a separate child, so callers can reach the root either here
   * or through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imageButtonLibrary;

  @NonNull
  public final ImageButton imbCloseSearch;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchEditText;

  private FragmentLibraryOfModuleProjectGutenbergBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flWaiting,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageButton imageButtonLibrary,
      @NonNull ImageButton imbCloseSearch, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchEditText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flWaiting = flWaiting;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imageButtonLibrary = imageButtonLibrary;
    this.imbCloseSearch = imbCloseSearch;
    this.ivBackGround = ivBackGround;
    this.llSearch = llSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflater has no container to resolve the root's
   * layout attributes against.
   */
  @NonNull
  public static FragmentLibraryOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is always false here. Attaching, if asked for, is done by hand below, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_library_of_module_project_gutenberg, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child before building the holder. Example: if flWaiting and headerLayout
   * are found but headerText is not, id holds R.id.headerText at the break and the message ends in
   * id/headerText. Later ids are never checked, so only the first missing view is reported.
   */
  @NonNull
  public static FragmentLibraryOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The root itself serves as clRoot, so it is cast and not looked up; a root of any other
      // type makes this cast throw ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flWaiting;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // child carries the id.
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

      id = R.id.imageButtonLibrary;
      ImageButton imageButtonLibrary = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLibrary == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      SearchView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, once as rootView
      // and once as clRoot.
      return new FragmentLibraryOfModuleProjectGutenbergBinding((ConstraintLayout) rootView, clRoot,
          flWaiting, headerLayout, headerText, idLottieAnimationView, imageButtonLibrary,
          imbCloseSearch, ivBackGround, llSearch, progressBar, recyclerView, searchEditText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
