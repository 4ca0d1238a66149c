/*
 * Gives direct references to the title and the continue and exit buttons of the exit bottom-sheet
 * layout, whose root is a ConstraintLayout. Callers either inflate through one of the inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which finds each
 * child by id and throws at the first one absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.ResourceIds;

public final class BottomSheetDialogShowExitOfModuleTrueOrFalseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnExit;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDialogShowExitOfModuleTrueOrFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnContinue, @NonNull TButton btnExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleTrueOrFalseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleTrueOrFalseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the inflater build layout params for parent, and the
    // view is added only afterwards; with attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(ResourceIds.layout.bottom_sheet_dialog_show_exit_of_module_true_or_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleTrueOrFalseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ResourceIds.id.btnContinue;
      TButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ResourceIds.id.btnExit;
      TButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even after
      // all three children were found.
      return new BottomSheetDialogShowExitOfModuleTrueOrFalseBinding((ConstraintLayout) rootView,
          btnContinue, btnExit, tvTitle);
    }
    // id still holds the failed lookup's resource id, e.g. btnExit when btnContinue was found but
    // btnExit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
