/*
 * Binds the loading row layout, a LinearLayout root holding one ProgressBar. bind finds the
 * progress bar among the root's children or throws a NullPointerException naming its resource, and
 * both inflate overloads end in bind.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for the loading row shown while more topics load.
 */
public final class ItemViewProgressLoadingOfModuleRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ItemViewProgressLoadingOfModuleRulesBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attachToParent true adds the
    // root to the parent here and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_progress_loading_of_module_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is the only required view, so its ID is the only name the error can
      // carry.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the progress bar is found.
      return new ItemViewProgressLoadingOfModuleRulesBinding((LinearLayout) rootView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
