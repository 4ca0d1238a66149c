/*
 * Gives typed access to the title and the three TButton controls of the reading-books exit bottom
 * sheet layout. inflate builds the view tree and passes it to bind. bind finds btnContinue,
 * btnDismiss, btnExit and tvTitle in that order and builds the binding only when all four are
 * present. A missing view ends bind with a NullPointerException naming that view's resource, so
 * callers never get a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;

public final class BottomSheetDialogShowExitOfModuleReadingBooksBinding implements ViewBinding {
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

  /**
   * The constructor is reached only from bind, after all four views have been found.
   */
  private BottomSheetDialogShowExitOfModuleReadingBooksBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static BottomSheetDialogShowExitOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself. With true it would
    // return the parent, and bind would receive the wrong view. Attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_show_exit_of_module_reading_books,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The checks follow field order, and only the first absent view is reported. For example, a
    // missing btnDismiss ends the search before btnExit and tvTitle are looked up.
    missingId: {
      id = R.id.btnContinue;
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

      // The root is cast after all lookups, so a root that is not a ConstraintLayout gives
      // ClassCastException rather than the missing-view message.
      return new BottomSheetDialogShowExitOfModuleReadingBooksBinding((ConstraintLayout) rootView,
          btnContinue, btnDismiss, btnExit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
