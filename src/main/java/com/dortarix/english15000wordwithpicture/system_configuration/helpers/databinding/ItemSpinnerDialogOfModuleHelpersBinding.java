/*
 * Wraps a spinner dialog row in a holder with typed views under a LinearLayout root. The inflate
 * overloads create the row and pass it to bind. bind takes contParentLayout as the root itself and
 * looks up four children by id. A missing child throws, so a returned binding always has every
 * field set. Because contParentLayout and getRoot() refer to the same view, changing one changes
 * the other.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class ItemSpinnerDialogOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contParentLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView txtChoice;

  @NonNull
  public final TextView txtDescription;

  private ItemSpinnerDialogOfModuleHelpersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contParentLayout, @NonNull ImageView imgIcon,
      @NonNull RadioButton radioButton, @NonNull TextView txtChoice,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.contParentLayout = contParentLayout;
    this.imgIcon = imgIcon;
    this.radioButton = radioButton;
    this.txtChoice = txtChoice;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDialogOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; use the three-argument overload to get layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDialogOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself rather than the parent.
    View root = inflater.inflate(AppResourceIds.layout.item_spinner_dialog_of_module_helpers, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDialogOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups stop at the first miss and report it. For example, if radioButton and txtChoice are
    // both absent, id holds radioButton's id when the block is left.
    missingId: {
      // No lookup is made here: the row's root serves as this field. The cast throws
      // ClassCastException before any child is checked if the root is not a LinearLayout.
      LinearLayout contParentLayout = (LinearLayout) rootView;

      id = AppResourceIds.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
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

      // Reached only after all four lookups succeed; the same root object is passed twice.
      return new ItemSpinnerDialogOfModuleHelpersBinding((LinearLayout) rootView, contParentLayout,
          imgIcon, radioButton, txtChoice, txtDescription);
    }
    // Converts the numeric id to its resource name so the error tells which row view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
