/*
 * Wraps one inflated list-item layout so callers reach its root LinearLayout and its single
 * ProgressBar through fields instead of repeated lookups. Both inflate overloads funnel into bind,
 * which finds the ProgressBar below the root and either builds the holder or throws naming the
 * missing id.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds;

public final class ItemViewProgressLoadingOfModuleTopicCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @SuppressWarnings("unused")
  @NonNull
  public static ItemViewProgressLoadingOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Passing a null parent with attachToParent false yields a view with no parent layout params,
    // and the caller decides where it goes.
    return inflate(layoutInflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ItemViewProgressLoadingOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is done separately
    // below, so attachToParent true with a null parent throws at addView.
    View root = layoutInflater.inflate(ResourceIds.layout.item_view_progress_loading_of_module_topic_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unused")
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemViewProgressLoadingOfModuleTopicCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ItemViewProgressLoadingOfModuleTopicCategoriesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemViewProgressLoadingOfModuleTopicCategoriesBinding((LinearLayout) rootView,
          progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
