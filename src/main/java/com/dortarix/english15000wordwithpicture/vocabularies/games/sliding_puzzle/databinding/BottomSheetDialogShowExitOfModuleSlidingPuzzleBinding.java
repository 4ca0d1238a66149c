/*
 * Binds the sliding-puzzle exit bottom sheet layout, which holds a title and two TButton controls
 * from the shared helpers package. inflate creates the layout detached, attaches it to a parent
 * only on request, and passes the root to bind. bind looks up each child by id and either returns
 * a binding holding them or throws, naming the first id it could not find.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.R;

public final class BottomSheetDialogShowExitOfModuleSlidingPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private BottomSheetDialogShowExitOfModuleSlidingPuzzleBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetDialogShowExitOfModuleSlidingPuzzleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleSlidingPuzzleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root; a true value
    // would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_show_exit_of_module_sliding_puzzle, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleSlidingPuzzleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // The result is cast to TButton on assignment, so a child with this id but of another class
      // fails with ClassCastException rather than the missing-view error.
      TButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      // The root cast happens only after all three children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as a missing view.
      return new BottomSheetDialogShowExitOfModuleSlidingPuzzleBinding((ConstraintLayout) rootView, btnContinue,
          btnExit, tvTitle);
    }
    // id still holds the lookup that failed; for example, it is R.id.btnExit when btnContinue
    // exists but btnExit does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
