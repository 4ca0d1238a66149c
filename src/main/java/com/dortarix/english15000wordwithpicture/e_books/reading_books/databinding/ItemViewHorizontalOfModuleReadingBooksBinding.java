/*
 * Keeps direct references to the seven views of a list-item layout whose root is a LinearLayout,
 * one of them a nested LinearLayout. inflate loads
 * R.layout.item_view_horizontal_of_module_reading_books and passes the root to bind, and bind can
 * also be called on a view already inflated elsewhere. bind resolves each ID in turn and
 * constructs the instance only once all are found, so the public fields are never null.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

@SuppressWarnings("unused")
public final class ItemViewHorizontalOfModuleReadingBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView carViewOuter;

  @NonNull
  public final ImageView ivBooksGenres;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSubTittle;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private ItemViewHorizontalOfModuleReadingBooksBinding(@NonNull LinearLayout rootView,
      @NonNull CardView carViewOuter, @NonNull ImageView ivBooksGenres, @NonNull ImageView ivLock,
      @NonNull LinearLayout llDetail, @NonNull TextView tvRate, @NonNull TextView tvSubTittle,
      @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.carViewOuter = carViewOuter;
    this.ivBooksGenres = ivBooksGenres;
    this.ivLock = ivLock;
    this.llDetail = llDetail;
    this.tvRate = tvRate;
    this.tvSubTittle = tvSubTittle;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHorizontalOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, so attachToParent true needs a
   * non-null parent; passing parent still lets the inflater give the root layout parameters.
   */
  @NonNull
  public static ItemViewHorizontalOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_horizontal_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHorizontalOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // The first failed lookup leaves the labeled block with id set to that ID; for example, if
    // llDetail and tvRate are both absent, only llDetail is named, since later lookups never run.
    int id;
    missingId: {
      id = R.id.carViewOuter;
      CardView carViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (carViewOuter == null) {
        break missingId;
      }

      id = R.id.ivBooksGenres;
      ImageView ivBooksGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivBooksGenres == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSubTittle;
      TextView tvSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTittle == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, matching the type of rootView and
      // of what getRoot returns.
      return new ItemViewHorizontalOfModuleReadingBooksBinding((LinearLayout) rootView,
          carViewOuter, ivBooksGenres, ivLock, llDetail, tvRate, tvSubTittle, tvTittle);
    }
    // The numeric ID is turned into its resource name so the NullPointerException message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
