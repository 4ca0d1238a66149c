/*
 * Binds a layout whose LinearLayout root holds a single ProgressBar found by the ID progressbar.
 * inflate loads R.layout.item_view_progress_loading_of_module_reading_books and passes the root to
 * bind, and bind fails fast with a NullPointerException naming the ID if the bar is not found
 * beneath the root.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

@SuppressWarnings("unused")
public final class ItemViewProgressLoadingOfModuleReadingBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ItemViewProgressLoadingOfModuleReadingBooksBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView itself instead of letting the inflater attach, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemViewProgressLoadingOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_progress_loading_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // With a single view to check, a plain if replaces the labeled block used when several lookups
    // share one error path.
    int id = R.id.progressbar;
    ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
    if (progressbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the given view to be a LinearLayout.
    return new ItemViewProgressLoadingOfModuleReadingBooksBinding((LinearLayout) rootView,
        progressbar);
  }
}
