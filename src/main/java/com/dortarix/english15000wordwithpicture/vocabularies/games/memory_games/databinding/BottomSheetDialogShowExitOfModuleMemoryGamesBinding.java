/*
 * Holds typed references to the views of the exit bottom sheet layout: a ConstraintLayout root
 * with two TButton buttons and a title TextView. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up every child by id and either returns a fully
 * populated binding or throws, naming the first id it did not find. The fields are final, so a
 * binding always refers to the views found at bind time.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.databinding;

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
import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.ResourceIds;

public final class BottomSheetDialogShowExitOfModuleMemoryGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  @NonNull
  public final TButton btnExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private BottomSheetDialogShowExitOfModuleMemoryGamesBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetDialogShowExitOfModuleMemoryGamesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleMemoryGamesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added below only when asked, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds.layout.bottom_sheet_dialog_show_exit_of_module_memory_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogShowExitOfModuleMemoryGamesBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that could not be found.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, so falling
    // through to the return is the only way to succeed.
    missingId: {
      id = ResourceIds.id.btnContinue;
      TButton btnContinue = (TButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ResourceIds.id.btnExit;
      TButton btnExit = (TButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root throws
      // ClassCastException, but only after all three lookups have succeeded.
      return new BottomSheetDialogShowExitOfModuleMemoryGamesBinding((ConstraintLayout) rootView, btnContinue,
          btnExit, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
