/*
 * Wraps the vertical category item layout, whose ConstraintLayout root holds a more button, a
 * RecyclerView named rvHorizontal and two title labels. inflate builds the tree from
 * item_view_vertical_category_of_module_common and hands it to bind. bind looks up the four ids in
 * a fixed order and stores them in final fields. The first id it cannot find stops the lookups and
 * is reported in a NullPointerException, so no object is built with a missing view.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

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

import com.dortarix.english15000wordwithpicture.conversations.common.R;

public final class ItemViewVerticalCategoryOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTranslate;

  private ItemViewVerticalCategoryOfModuleCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMore, @NonNull RecyclerView rvHorizontal, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTranslate) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.rvHorizontal = rvHorizontal;
    this.tvTitle = tvTitle;
    this.tvTitleTranslate = tvTitleTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVerticalCategoryOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVerticalCategoryOfModuleCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params. attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_view_vertical_category_of_module_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVerticalCategoryOfModuleCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.btnMore;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rvHorizontal;
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemViewVerticalCategoryOfModuleCommonBinding((ConstraintLayout) rootView, btnMore,
          rvHorizontal, tvTitle, tvTitleTranslate);
    }
    // For example, if btnMore and rvHorizontal are found but tvTitle is absent, id names tvTitle
    // and tvTitleTranslate is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
