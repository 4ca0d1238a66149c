/*
 * Wraps the conversation-module progress loading layout,
 * item_view_progress_loading_of_module_conversation_common, a LinearLayout root holding one
 * ProgressBar. Both inflate overloads build the tree and end in bind. bind finds the progress bar
 * once, keeps it in a final field and exposes the root through getRoot, or throws if the bar is
 * absent.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.conversations.common.R;

public final class ItemViewProgressLoadingOfModuleConversationCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ItemViewProgressLoadingOfModuleConversationCommonBinding(
      @NonNull LinearLayout rootView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleConversationCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleConversationCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root is added with addView only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_progress_loading_of_module_conversation_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleConversationCommonBinding bind(
      @NonNull View rootView) {
    // On a missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other type throws ClassCastException.
      return new ItemViewProgressLoadingOfModuleConversationCommonBinding((LinearLayout) rootView,
          progressbar);
    }
    // The only possible failure is progressbar, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
