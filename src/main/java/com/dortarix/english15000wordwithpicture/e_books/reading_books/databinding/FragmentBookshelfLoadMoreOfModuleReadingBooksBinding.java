/*
 * Gives typed access to the views of the bookshelf load-more layout: a dismiss button, a frame
 * container, a background image and a vertical RecyclerView, plus the root under two names.
 * inflate creates the view tree and hands it to bind. bind verifies each required child in order
 * and throws, naming the first one that is absent.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

public final class FragmentBookshelfLoadMoreOfModuleReadingBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerBookLoadMore;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView verticalRv;

  private FragmentBookshelfLoadMoreOfModuleReadingBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDismiss, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerBookLoadMore, @NonNull ImageView ivBackGround,
      @NonNull RecyclerView verticalRv) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.containerBookLoadMore = containerBookLoadMore;
    this.ivBackGround = ivBackGround;
    this.verticalRv = verticalRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfLoadMoreOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfLoadMoreOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_bookshelf_load_more_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfLoadMoreOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself is clRoot, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The resource id uses underscores, so the error message would show that resource name, not
      // the field name containerBookLoadMore.
      id = R.id.container_book_load_more;
      FrameLayout containerBookLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (containerBookLoadMore == null) {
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

      return new FragmentBookshelfLoadMoreOfModuleReadingBooksBinding((ConstraintLayout) rootView,
          btnDismiss, clRoot, containerBookLoadMore, ivBackGround, verticalRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only verticalRv is absent, the three earlier lookups succeed and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
