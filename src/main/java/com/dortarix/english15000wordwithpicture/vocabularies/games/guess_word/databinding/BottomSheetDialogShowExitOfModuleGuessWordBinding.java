/*
 * Gives typed access to the exit bottom sheet's root ConstraintLayout, its two TButton views and
 * its title TextView. inflate builds the view tree without attaching it, adds it to parent only on
 * request, then passes it to bind. bind finds each required child by id and throws if any is
 * absent. The constructor is private and every field is final, so instances come only from inflate
 * or bind and never change afterwards.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.ResourceIds;

public final class BottomSheetDialogShowExitOfModuleGuessWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnExit;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDialogShowExitOfModuleGuessWordBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetDialogShowExitOfModuleGuessWordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the XML root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleGuessWordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so both cases go
    // through the same bind path; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.bottom_sheet_dialog_show_exit_of_module_guess_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleGuessWordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so after a break the id still names the missing
    // view. For example, if btnExit is absent, id holds ResourceIds.id.btnExit and the error names
    // that resource.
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

      // The root is cast to ConstraintLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new BottomSheetDialogShowExitOfModuleGuessWordBinding((ConstraintLayout) rootView,
          btnContinue, btnExit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
