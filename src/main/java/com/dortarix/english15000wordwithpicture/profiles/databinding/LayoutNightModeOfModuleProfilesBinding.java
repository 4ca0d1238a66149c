/*
 * Wraps the night mode card layout: a CardView root holding a LinearLayout, a Switch and two
 * TextViews, each exposed as a final field. Callers either call inflate, which builds the view
 * tree and passes its root to bind, or call bind on a root they already have. Both paths end in
 * the private constructor, so an instance exists only when all four views were found. Otherwise
 * bind throws a NullPointerException naming the missing view, and a root that is not a CardView
 * fails at the cast.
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

public final class LayoutNightModeOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llNightMode;

  @NonNull
  public final Switch swNightMode;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvNightModeDetail;

  @NonNull
  public static LayoutNightModeOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNightModeOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the inflater build layout params from
    // that parent without adding the view, so bind always receives the layout's own root. If
    // attachToParent is true, parent must be non-null because addView is then called on it
    // directly.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_night_mode_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private LayoutNightModeOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llNightMode, @NonNull Switch swNightMode, @NonNull TextView tvNightMode,
      @NonNull TextView tvNightModeDetail) {
    this.rootView = rootView;
    this.llNightMode = llNightMode;
    this.swNightMode = swNightMode;
    this.tvNightMode = tvNightMode;
    this.tvNightModeDetail = tvNightModeDetail;
  }

  @NonNull
  public static LayoutNightModeOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found. For example, with swNightMode absent, the error message names swNightMode's
      // resource.
      id = ProfileResourceIds.id.llNightMode;
      LinearLayout llNightMode = ViewBindings.findChildViewById(rootView, id);
      if (llNightMode == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.swNightMode;
      Switch swNightMode = ViewBindings.findChildViewById(rootView, id);
      if (swNightMode == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvNightMode;
      TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvNightModeDetail;
      TextView tvNightModeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModeDetail == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new LayoutNightModeOfModuleProfilesBinding((CardView) rootView, llNightMode, swNightMode,
          tvNightMode, tvNightModeDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
