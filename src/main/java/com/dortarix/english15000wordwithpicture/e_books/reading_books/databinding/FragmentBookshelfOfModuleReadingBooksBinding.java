/*
 * Binds the bookshelf layout's views: a fragment container frame, a waiting frame, a Lottie
 * animation view, a background image and a vertical RecyclerView. The ConstraintLayout root is
 * exposed both as clRoot and through getRoot. Callers inflate through either overload or call bind
 * on an existing view. bind checks the five child ids in a fixed order and throws on the first
 * absent one instead of returning a partly filled object.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

public final class FragmentBookshelfOfModuleReadingBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerBookShelfFragment;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView verticalRv;

  /**
   * Reached only from bind, which supplies rootView and clRoot as the same object.
   */
  private FragmentBookshelfOfModuleReadingBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerBookShelfFragment,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull RecyclerView verticalRv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerBookShelfFragment = containerBookShelfFragment;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.verticalRv = verticalRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookshelf_of_module_reading_books, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root of another type fails with
      // ClassCastException and never reaches the resource-name message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From here each lookup first records its id, so the error below can name the view that
      // stopped the search.
      id = R.id.container_book_shelf_fragment;
      FrameLayout containerBookShelfFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerBookShelfFragment == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      // Example: if container_book_shelf_fragment and flWaiting are found but this Lottie view is
      // not, the block exits here with id set to R.id.idLottieAnimationView, and ivBackGround and
      // verticalRv are not searched.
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

      id = R.id.verticalRv;
      RecyclerView verticalRv = ViewBindings.findChildViewById(rootView, id);
      if (verticalRv == null) {
        break missingId;
      }

      return new FragmentBookshelfOfModuleReadingBooksBinding((ConstraintLayout) rootView, clRoot,
          containerBookShelfFragment, flWaiting, idLottieAnimationView, ivBackGround, verticalRv);
    }
    // Runs only after a break, so at this point id holds the id of an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
