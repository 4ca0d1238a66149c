/*
 * Binds a layout whose RelativeLayout root contains a CardView and a TextView, exposing both as
 * final fields. inflate loads R.layout.item_view_load_more_of_module_reading_books and passes its
 * root to bind, which finds carViewOuter and then tvBookCount and throws if either is absent.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

@SuppressWarnings("unused")
public final class ItemViewLoadMoreOfModuleReadingBooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView carViewOuter;

  @NonNull
  public final TextView tvBookCount;

  private ItemViewLoadMoreOfModuleReadingBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView carViewOuter, @NonNull TextView tvBookCount) {
    this.rootView = rootView;
    this.carViewOuter = carViewOuter;
    this.tvBookCount = tvBookCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLoadMoreOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters to the inflater; attaching is done here by
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemViewLoadMoreOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_load_more_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLoadMoreOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    int id;
    // carViewOuter is looked up first, so if both views are missing the message names carViewOuter
    // and tvBookCount is never looked up.
    missingId: {
      id = R.id.carViewOuter;
      CardView carViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (carViewOuter == null) {
        break missingId;
      }

      id = R.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a RelativeLayout.
      return new ItemViewLoadMoreOfModuleReadingBooksBinding((RelativeLayout) rootView,
          carViewOuter, tvBookCount);
    }
    // Reached only after a break; converts id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
