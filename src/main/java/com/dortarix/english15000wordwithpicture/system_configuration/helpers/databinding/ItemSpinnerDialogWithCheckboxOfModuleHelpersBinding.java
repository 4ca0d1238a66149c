/*
 * Wraps a checkbox variant of the spinner dialog row in a holder with a LinearLayout root.
 * Inflation builds the row and hands it to bind. bind looks up the checkbox, image, and two text
 * views by id, and uses the root itself as contParentLayout. It throws on the first missing view,
 * so a returned binding has every field set. contParentLayout and getRoot() are the same object.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class ItemSpinnerDialogWithCheckboxOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout contParentLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtChoice;

  @NonNull
  public final TextView txtDescription;

  private ItemSpinnerDialogWithCheckboxOfModuleHelpersBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout contParentLayout,
      @NonNull ImageView imgIcon, @NonNull TextView txtChoice, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contParentLayout = contParentLayout;
    this.imgIcon = imgIcon;
    this.txtChoice = txtChoice;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDialogWithCheckboxOfModuleHelpersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDialogWithCheckboxOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row, not the parent.
    View root = inflater.inflate(AppResourceIds.layout.item_spinner_dialog_with_checkbox_of_module_helpers, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDialogWithCheckboxOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The checkbox is checked first, so a row lacking it reports checkbox even if a later view is
    // missing too.
    missingId: {
      id = AppResourceIds.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Taken from the root with no lookup. Since this runs after the checkbox check, a missing
      // checkbox is reported before a root of the wrong type throws ClassCastException.
      LinearLayout contParentLayout = (LinearLayout) rootView;

      id = AppResourceIds.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.txtChoice;
      TextView txtChoice = ViewBindings.findChildViewById(rootView, id);
      if (txtChoice == null) {
        break missingId;
      }

      id = AppResourceIds.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the root is passed both as rootView and as
      // contParentLayout.
      return new ItemSpinnerDialogWithCheckboxOfModuleHelpersBinding((LinearLayout) rootView,
          checkbox, contParentLayout, imgIcon, txtChoice, txtDescription);
    }
    // Turns the numeric id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
