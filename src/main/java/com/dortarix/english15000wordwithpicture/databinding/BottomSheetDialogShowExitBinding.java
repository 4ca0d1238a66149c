/*
 * Finds the title text and the two buttons of bottom_sheet_dialog_show_exit once and keeps them in
 * final fields, so callers reach them without searching again. inflate creates the view tree and
 * hands it to bind, and bind also accepts a tree inflated elsewhere. Any absent id makes bind
 * throw rather than return a binding with a null field.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds bottom_sheet_dialog_show_exit: a question with continue and exit buttons.
 */
public final class BottomSheetDialogShowExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnExit;

  private BottomSheetDialogShowExitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull Button btnContinue,
      @NonNull Button btnExit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogShowExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the inflater apply the parent's layout params to the
    // root. addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_show_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogShowExitBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id holding the first view not
    // found. The views after it are never searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      // btnContinue and btnExit share a type, so swapping them here would still compile; the order
      // must follow the constructor's parameters. The cast throws ClassCastException when the
      // layout root is not a LinearLayout.
      return new BottomSheetDialogShowExitBinding((LinearLayout) rootView, tvTitle, btnContinue, btnExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
