/*
 * Wraps an inflated genre-row layout whose root is a ConstraintLayout and holds direct references
 * to its "more" button, its horizontal RecyclerView and its two title TextViews. Callers either
 * call inflate, which inflates the layout and then delegates to bind, or pass an already inflated
 * view straight to bind. bind looks up every child by id once, so later code never repeats those
 * lookups.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class VerticalItemNestedRecyclerViewBooksGenresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView horizontalRv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTranslate;

  /**
   * Private, so every instance comes from bind and all arguments were found in the same view tree.
   */
  private VerticalItemNestedRecyclerViewBooksGenresBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMore, @NonNull RecyclerView horizontalRv, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTranslate) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.horizontalRv = horizontalRv;
    this.tvTitle = tvTitle;
    this.tvTitleTranslate = tvTitleTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalItemNestedRecyclerViewBooksGenresBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalItemNestedRecyclerViewBooksGenresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterward, so root is the
    // inflated layout rather than the parent; bind needs that for its lookups and for its
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.vertical_item_nested_recycler_view_books_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalItemNestedRecyclerViewBooksGenresBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this labeled block
    // leaves id naming the first child that was not found, checked in field order.
    missingId: {
      id = R.id.btnMore;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.horizontalRv;
      RecyclerView horizontalRv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTranslate;
      TextView tvTitleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTranslate == null) {
        break missingId;
      }

      return new VerticalItemNestedRecyclerViewBooksGenresBinding((ConstraintLayout) rootView,
          btnMore, horizontalRv, tvTitle, tvTitleTranslate);
    }
    // Turns the numeric id into its resource name for the message, so a layout lacking tvTitle
    // reports that name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
