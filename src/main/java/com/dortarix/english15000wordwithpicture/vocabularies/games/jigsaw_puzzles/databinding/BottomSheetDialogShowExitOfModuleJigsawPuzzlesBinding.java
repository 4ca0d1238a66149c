/*
 * View binding for the jigsaw game's exit bottom sheet. inflate creates the layout without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * the three required children and builds the holder through the private constructor. It stops at
 * the first child it cannot find and throws an exception naming that id, so a missing view fails
 * at binding time rather than later.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;

public final class BottomSheetDialogShowExitOfModuleJigsawPuzzlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnExit;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDialogShowExitOfModuleJigsawPuzzlesBinding(@NonNull ConstraintLayout rootView, @NonNull TButton btnContinue, @NonNull TButton btnExit, @NonNull TextView tvTitle) {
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
  public static BottomSheetDialogShowExitOfModuleJigsawPuzzlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the sheet's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleJigsawPuzzlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_show_exit_of_module_jigsaw_puzzles, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleJigsawPuzzlesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that was
    // missing.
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

      // The root has to be a ConstraintLayout; any other view fails this cast.
      return new BottomSheetDialogShowExitOfModuleJigsawPuzzlesBinding((ConstraintLayout) rootView, btnContinue, btnExit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
