/*
 * Wraps a layout whose root is a LinearLayout containing a ProgressBar with the progressbar id.
 * inflate builds the views and passes the root to bind. bind wraps them, or throws with the id's
 * resource name if the ProgressBar is missing.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class ItemViewProgressLoadingOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ItemViewProgressLoadingOfModuleWordsApiBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewProgressLoadingOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root bind expects. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.item_view_progress_loading_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = ResourceIds.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the progressbar
      // lookup has succeeded.
      return new ItemViewProgressLoadingOfModuleWordsApiBinding((LinearLayout) rootView,
          progressbar);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
