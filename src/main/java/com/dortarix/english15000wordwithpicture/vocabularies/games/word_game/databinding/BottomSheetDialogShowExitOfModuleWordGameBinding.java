/*
 * Holds the views of the word game's exit bottom sheet: a title text and three TButton buttons
 * under a ConstraintLayout root. Both inflate overloads inflate the same layout and end in bind.
 * bind finds each child by id in a fixed order and throws on the first one absent, so a returned
 * object always has all four fields set.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.R;

public final class BottomSheetDialogShowExitOfModuleWordGameBinding implements ViewBinding {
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

  private BottomSheetDialogShowExitOfModuleWordGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnContinue, @NonNull TButton btnDismiss, @NonNull TButton btnExit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDismiss = btnDismiss;
    this.btnExit = btnExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is left detached and gets no layout params from a container.
   */
  @NonNull
  public static BottomSheetDialogShowExitOfModuleWordGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleWordGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the parent still provides
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_show_exit_of_module_word_game,
        parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleWordGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById returns null rather than throwing when no child of rootView carries the
      // id, and the check below turns that into a break.
      TButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      TButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here instead of the missing-view exception.
      return new BottomSheetDialogShowExitOfModuleWordGameBinding((ConstraintLayout) rootView,
          btnContinue, btnDismiss, btnExit, tvTitle);
    }
    // Only reached after a break; for example, if btnContinue and btnDismiss are found but btnExit
    // is not, id still holds R.id.btnExit and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
