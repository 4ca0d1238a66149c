/*
 * Binds the widgets settings card, whose CardView root is exposed both by getRoot and as cvRoot,
 * to two LinearLayouts, a Switch and two TextViews. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind finds each child by id in a set order and returns the
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.R;

public final class LayoutWidgetsOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, not to a separate child.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llWidgets;

  @NonNull
  public final LinearLayout llWidgetsOuter;

  @NonNull
  public final Switch swWidgets;

  @NonNull
  public final TextView tvWidgets;

  @NonNull
  public final TextView tvWidgetsDetail;

  private LayoutWidgetsOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull CardView cvRoot, @NonNull LinearLayout llWidgets,
      @NonNull LinearLayout llWidgetsOuter, @NonNull Switch swWidgets,
      @NonNull TextView tvWidgets, @NonNull TextView tvWidgetsDetail) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.llWidgets = llWidgets;
    this.llWidgetsOuter = llWidgetsOuter;
    this.swWidgets = swWidgets;
    this.tvWidgets = tvWidgets;
    this.tvWidgetsDetail = tvWidgetsDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetsOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetsOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widgets_of_module_profiles, parent, false);
    // Requires a non-null parent when true; addView places the root after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetsOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Taken before any lookup, so it needs no id and never reaches the missing-view path; a root
      // that is not a CardView throws ClassCastException here.
      CardView cvRoot = (CardView) rootView;

      id = R.id.llWidgets;
      LinearLayout llWidgets = ViewBindings.findChildViewById(rootView, id);
      if (llWidgets == null) {
        break missingId;
      }

      id = R.id.llWidgetsOuter;
      LinearLayout llWidgetsOuter = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetsOuter == null) {
        break missingId;
      }

      id = R.id.swWidgets;
      // The found view is cast to the assignment's type, so a view with this id but of another
      // class fails with a ClassCastException rather than the missing-view error.
      Switch swWidgets = ViewBindings.findChildViewById(rootView, id);
      if (swWidgets == null) {
        break missingId;
      }

      id = R.id.tvWidgets;
      TextView tvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgets == null) {
        break missingId;
      }

      id = R.id.tvWidgetsDetail;
      TextView tvWidgetsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetsDetail == null) {
        break missingId;
      }

      return new LayoutWidgetsOfModuleProfilesBinding((CardView) rootView, cvRoot, llWidgets,
          llWidgetsOuter, swWidgets, tvWidgets, tvWidgetsDetail);
    }
    // getResourceName gives the package:type/entry form, so a missing tvWidgets yields a message
    // ending in id/tvWidgets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
