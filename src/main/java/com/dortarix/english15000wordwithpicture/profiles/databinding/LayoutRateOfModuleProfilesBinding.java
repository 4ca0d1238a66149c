/*
 * Binds a card layout whose CardView root holds a LinearLayout row and its TextView, both
 * required. inflate hands the root to bind, which finds the two children by id and builds the
 * binding. If either child is missing, bind throws.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class LayoutRateOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final TextView tvRate;

  private LayoutRateOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llRate, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.llRate = llRate;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card itself. Attaching, when asked, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_rate_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search covers views below the root only. A null result means this id is absent.
      id = ProfileResourceIds.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a CardView. Any other root type throws
      // ClassCastException even when both children were found.
      return new LayoutRateOfModuleProfilesBinding((CardView) rootView, llRate, tvRate);
    }
    // The id still holds the lookup that missed, so a missing tvRate gives a message ending in
    // ":id/tvRate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
