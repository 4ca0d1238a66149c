/*
 * Binds the views of a dialog layout (two TButton controls, title and description text, an image
 * and a progress bar) to typed final fields, so callers reach them without further lookups. Both
 * inflate overloads end in bind, which also serves a view inflated elsewhere and either returns a
 * fully populated instance or throws. The root LinearLayout is kept for getRoot and also exposed
 * as dialogBackground.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;

public final class LayoutDialogOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnRestart;

  /**
   * Set by bind to the root itself rather than to a looked-up child, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogBackground;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final ImageView dialogImageView;

  @NonNull
  public final ProgressBar dialogProgressBar;

  @NonNull
  public final TextView dialogTitle;

  private LayoutDialogOfModuleHelpersBinding(@NonNull LinearLayout rootView,
      @NonNull TButton btnContinue, @NonNull TButton btnRestart,
      @NonNull LinearLayout dialogBackground, @NonNull TextView dialogDescription,
      @NonNull ImageView dialogImageView, @NonNull ProgressBar dialogProgressBar,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRestart = btnRestart;
    this.dialogBackground = dialogBackground;
    this.dialogDescription = dialogDescription;
    this.dialogImageView = dialogImageView;
    this.dialogProgressBar = dialogProgressBar;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it directly.
   */
  @NonNull
  public static LayoutDialogOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is done by the addView below.
    View root = inflater.inflate(AppResourceIds.layout.layout_dialog_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOfModuleHelpersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Every break follows an assignment to id, so after the block id holds the ID whose lookup
    // just failed.
    missingId: {
      id = AppResourceIds.id.btnContinue;
      TButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnRestart;
      TButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      // The root needs only a cast; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout dialogBackground = (LinearLayout) rootView;

      id = AppResourceIds.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialogImageView;
      ImageView dialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageView == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialogProgressBar;
      ProgressBar dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new LayoutDialogOfModuleHelpersBinding((LinearLayout) rootView, btnContinue, btnRestart,
          dialogBackground, dialogDescription, dialogImageView, dialogProgressBar, dialogTitle);
    }
    // Reached only through a break. getResourceName gives a name of the form package:type/entry,
    // so a missing btnRestart yields a message ending in id/btnRestart; only the first missing
    // view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
