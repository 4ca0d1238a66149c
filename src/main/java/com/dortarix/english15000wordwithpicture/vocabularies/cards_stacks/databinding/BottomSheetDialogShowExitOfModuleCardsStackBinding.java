/*
 * Wraps the exit bottom sheet's layout in a typed holder that exposes its title and three buttons.
 * Callers use inflate, which creates the view tree and delegates to bind, or call bind directly on
 * a root that is already inflated. bind looks up each child by resource id and either returns a
 * fully populated holder or throws, so every public field is non-null once construction succeeds.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;

public final class BottomSheetDialogShowExitOfModuleCardsStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnDismiss;

  @NonNull
  public final TButton btnExit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static BottomSheetDialogShowExitOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left false
    // here and done by addView below, only when asked.
    View root = inflater.inflate(ModuleResourceIds.layout.bottom_sheet_dialog_show_exit_of_module_cards_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BottomSheetDialogShowExitOfModuleCardsStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnContinue, @NonNull TButton btnDismiss, @NonNull TButton btnExit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDismiss = btnDismiss;
    this.btnExit = btnExit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleCardsStackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first view
    // that was not found; views are checked in field order and checking stops at the first miss.
    missingId: {
      id = ModuleResourceIds.id.btnContinue;
      TButton btnContinue = (TButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.btnDismiss;
      TButton btnDismiss = (TButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.btnExit;
      TButton btnExit = (TButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type fails here with
      // ClassCastException.
      return new BottomSheetDialogShowExitOfModuleCardsStackBinding((ConstraintLayout) rootView, btnContinue,
          btnDismiss, btnExit, tvTitle);
    }
    // getResourceName turns the missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
