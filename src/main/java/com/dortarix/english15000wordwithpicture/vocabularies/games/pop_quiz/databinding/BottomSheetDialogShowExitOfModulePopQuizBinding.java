/*
 * Binds the exit bottom-sheet layout. inflate builds the view tree, and bind looks up two TButtons
 * and a title TextView, keeping them in final fields with the ConstraintLayout root. bind throws
 * if any of the three children is absent, so a binding it returns has no null fields.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.R;

public final class BottomSheetDialogShowExitOfModulePopQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnExit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static BottomSheetDialogShowExitOfModulePopQuizBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModulePopQuizBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the layout root, not the parent, comes
    // back and can be passed to bind. When attachToParent is true, parent must be non-null, and
    // the root is then added to it by hand.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_show_exit_of_module_pop_quiz, parent, false);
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

  private BottomSheetDialogShowExitOfModulePopQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnContinue, @NonNull TButton btnExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModulePopQuizBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first missing view. With btnExit absent, id is R.id.btnExit and tvTitle is never
    // searched.
    missingId: {
      id = R.id.btnContinue;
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

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BottomSheetDialogShowExitOfModulePopQuizBinding((ConstraintLayout) rootView,
          btnContinue, btnExit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
