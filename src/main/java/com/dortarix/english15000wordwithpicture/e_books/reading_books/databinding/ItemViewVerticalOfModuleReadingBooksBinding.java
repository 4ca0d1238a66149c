/*
 * Binds a layout with a ConstraintLayout root holding a Button, a RecyclerView and two TextViews,
 * exposed as final fields. inflate loads R.layout.item_view_vertical_of_module_reading_books and
 * hands the root to bind. bind finds btnMore, horizontalRv, tvTitle and tvTitleTranslate in that
 * order and builds the instance only when all four exist. The binding only holds references and
 * sets no adapter, text or listener on these views.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

@SuppressWarnings("unused")
public final class ItemViewVerticalOfModuleReadingBooksBinding implements ViewBinding {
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

  private ItemViewVerticalOfModuleReadingBooksBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewVerticalOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the inflater is always told not to
   * attach and this method calls parent.addView itself.
   */
  @NonNull
  public static ItemViewVerticalOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_vertical_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVerticalOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID in id; if tvTitle and
    // tvTitleTranslate are both missing, the error names tvTitle.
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

      // The cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new ItemViewVerticalOfModuleReadingBooksBinding((ConstraintLayout) rootView, btnMore,
          horizontalRv, tvTitle, tvTitleTranslate);
    }
    // Converts the numeric id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
