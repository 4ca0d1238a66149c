/*
 * Wraps the spinner dialog layout in a holder with one typed field per required view. Either
 * inflate overload builds the view tree from the layout resource and passes its root to bind. bind
 * looks up seven child views by id and passes them to the private constructor. bind can also be
 * called directly on a root that was inflated elsewhere. Each field is final and set once, so a
 * binding either holds every view or is never created and an exception is thrown instead.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class FragmentSpinnerDialogOfModuleHelpersBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it, typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout contSearchBar;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private FragmentSpinnerDialogOfModuleHelpersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDismiss, @NonNull Button btnOK, @NonNull LinearLayout contSearchBar,
      @NonNull EditText edtSearch, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnOK = btnOK;
    this.contSearchBar = contSearchBar;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpinnerDialogOfModuleHelpersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpinnerDialogOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent; the parent here only supplies layout params.
    View root = inflater.inflate(AppResourceIds.layout.fragment_spinner_dialog_of_module_helpers, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpinnerDialogOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order and the first miss ends the block. For example, if both btnOK
    // and edtSearch are absent, id still holds btnOK's id on exit, so only btnOK is named in the
    // error.
    missingId: {
      id = AppResourceIds.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = AppResourceIds.id.contSearchBar;
      LinearLayout contSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (contSearchBar == null) {
        break missingId;
      }

      id = AppResourceIds.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = AppResourceIds.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResourceIds.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSpinnerDialogOfModuleHelpersBinding((LinearLayout) rootView, btnDismiss,
          btnOK, contSearchBar, edtSearch, recyclerView, txtSubTitle, txtTitle);
    }
    // Converts the numeric id into its resource name so the error says which view the layout
    // lacks, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
