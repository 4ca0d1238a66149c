/*
 * Inflates the rating dialog layout and wraps only its ScrollView root, exposing no child views,
 * so bind has nothing to look up.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class DialogRatingOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public static DialogRatingOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the new view
    // itself.
    View root = inflater.inflate(AppResourceIds.layout.dialog_rating_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private DialogRatingOfModuleHelpersBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogRatingOfModuleHelpersBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit check is the only null guard, and its message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a ScrollView.
    return new DialogRatingOfModuleHelpersBinding((ScrollView) rootView);
  }
}
