/*
 * Binds the American-accent card layout, whose CardView root holds a LinearLayout, a Switch and a
 * TextView, to typed fields. Inflating builds the tree and hands it to bind. bind looks up the
 * three children by ID in field order and throws naming the first one absent, so the constructor
 * only ever receives non-null views and callers can use every field without null checks.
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

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class LayoutAmericanAccentOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llAmericanAccent;

  @NonNull
  public final Switch swAmericanAccent;

  @NonNull
  public final TextView tvAmericanAccent;

  /**
   * Reachable only from bind, after all three lookups have returned non-null views.
   */
  private LayoutAmericanAccentOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llAmericanAccent, @NonNull Switch swAmericanAccent,
      @NonNull TextView tvAmericanAccent) {
    this.rootView = rootView;
    this.llAmericanAccent = llAmericanAccent;
    this.swAmericanAccent = swAmericanAccent;
    this.tvAmericanAccent = tvAmericanAccent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmericanAccentOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmericanAccentOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the card itself, not parent. Attaching then
    // happens below, and it needs a non-null parent.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_american_accent_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmericanAccentOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID in "id" so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still naming it. Lookups run
    // llAmericanAccent, swAmericanAccent, tvAmericanAccent, so if the Switch and the TextView are
    // both missing, only swAmericanAccent is reported.
    missingId: {
      id = ProfileResourceIds.id.llAmericanAccent;
      LinearLayout llAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (llAmericanAccent == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.swAmericanAccent;
      Switch swAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (swAmericanAccent == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvAmericanAccent;
      TextView tvAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (tvAmericanAccent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a CardView.
      return new LayoutAmericanAccentOfModuleProfilesBinding((CardView) rootView, llAmericanAccent,
          swAmericanAccent, tvAmericanAccent);
    }
    // Reached only through a break. getResourceName turns the failed ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
