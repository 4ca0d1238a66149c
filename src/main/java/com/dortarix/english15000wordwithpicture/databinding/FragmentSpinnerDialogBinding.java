/*
 * Binds a fragment_spinner_dialog layout whose root is a LinearLayout, giving typed access to its
 * two buttons, search bar container, search field, list and two titles. Either inflate overload
 * inflates the layout and passes the root to bind, which finds each child in order and either
 * builds the binding or throws naming the first missing id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentSpinnerDialogBinding implements ViewBinding {
  /**
   * The root has no public field here; getRoot is the only access to it.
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

  /**
   * Called only from bind once all seven children were found, so every argument is non-null.
   */
  private FragmentSpinnerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDismiss,
      @NonNull Button btnOK, @NonNull LinearLayout contSearchBar, @NonNull EditText edtSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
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
  public static FragmentSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; inflation
   * itself always passes false, so bind gets this layout's root and not the parent.
   */
  @NonNull
  public static FragmentSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child field here is the root itself; the root is cast to LinearLayout only at the end, so a
   * root of another type fails with ClassCastException after all seven lookups pass.
   */
  @NonNull
  public static FragmentSpinnerDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.contSearchBar;
      LinearLayout contSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (contSearchBar == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast here is the first point at which the root's type is checked.
      return new FragmentSpinnerDialogBinding((LinearLayout) rootView, btnDismiss, btnOK,
          contSearchBar, edtSearch, recyclerView, txtSubTitle, txtTitle);
    }
    // If, say, btnOK and txtTitle are both missing, lookups stop at btnOK and only its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
