/*
 * Holds typed references to a bottom-sheet exit dialog layout: a ConstraintLayout root with two
 * TButton children and a title TextView. inflate builds the view detached, adds it to the parent
 * if asked, and then calls bind. bind looks up the three children by id in a fixed order, and the
 * first one that is absent aborts with a NullPointerException naming its id. A binding that is
 * returned therefore has every field set.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.SpellingBeeResources;

public final class BottomSheetDialogShowExitOfModuleSpellingBeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnExit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static BottomSheetDialogShowExitOfModuleSpellingBeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleSpellingBeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root, not the parent, so bind gets the
    // ConstraintLayout.
    View root = inflater.inflate(SpellingBeeResources.layout.bottom_sheet_dialog_show_exit_of_module_spelling_bee, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BottomSheetDialogShowExitOfModuleSpellingBeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnContinue, @NonNull TButton btnExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleSpellingBeeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // break missingId leaves the block with id still holding the failed lookup's id, and skips
    // every later lookup.
    missingId: {
      id = SpellingBeeResources.id.btnContinue;
      TButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.btnExit;
      TButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, because findChildViewById searches only
      // descendants, and a root of another class throws ClassCastException.
      return new BottomSheetDialogShowExitOfModuleSpellingBeeBinding((ConstraintLayout) rootView,
          btnContinue, btnExit, tvTitle);
    }
    // getResourceName gives the full package:id/name form, so a missing title is reported as
    // something like <package>:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
