/*
 * Inflates the tooltip layout resource and wraps its LinearLayout root and four required child
 * views in one object whose fields are fixed at construction. Both inflate overloads end in bind,
 * which looks up each child by id and throws if any is absent, so a returned binding never holds a
 * null view. DialogTooltipOfModuleHelpersBinding.bind also reaches this class, passing a nested
 * child view rather than a freshly inflated root.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class DefaultTooltipLayoutOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public static DefaultTooltipLayoutOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultTooltipLayoutOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflated root as the value to bind,
    // since LayoutInflater returns the parent instead when it attaches; the parent still supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(AppResourceIds.layout.default_tooltip_layout_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DefaultTooltipLayoutOfModuleHelpersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static DefaultTooltipLayoutOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in a fixed order, so the first absent id is the one reported: with both
    // description and title missing, the error names description and title is never searched.
    missingId: {
      id = AppResourceIds.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = AppResourceIds.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResourceIds.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = AppResourceIds.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all four children were found.
      return new DefaultTooltipLayoutOfModuleHelpersBinding((LinearLayout) rootView, close, container,
          description, title);
    }
    // The label and this local share a name but live in separate namespaces; getResourceName turns
    // the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
