/*
 * Binds the progress-loading item layout, a LinearLayout holding one ProgressBar, to a typed
 * object. Both inflate overloads create the view from the layout and pass it to bind, the only
 * caller of the private constructor. If the progress bar id is absent, bind throws a
 * NullPointerException naming it.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;

public final class ItemViewProgressLoadingOfModuleProjectGutenbergBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ItemViewProgressLoadingOfModuleProjectGutenbergBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewProgressLoadingOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root itself is returned; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(ProjectGutenbergResources.layout.item_view_progress_loading_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleProjectGutenbergBinding bind(
      @NonNull View rootView) {
    // Only one child is looked up, so the check can throw directly without a labelled block to
    // remember which id failed.
    int id = ProjectGutenbergResources.id.progressbar;
    ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (progressbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException.
    return new ItemViewProgressLoadingOfModuleProjectGutenbergBinding((LinearLayout) rootView,
        progressbar);
  }
}
