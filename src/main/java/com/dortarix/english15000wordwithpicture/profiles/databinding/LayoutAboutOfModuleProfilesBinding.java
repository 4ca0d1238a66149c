/*
 * Binds the about card layout, a CardView root holding a LinearLayout and a TextView, to typed
 * fields. inflate builds the tree and passes it to bind. bind finds both children by ID, llAbout
 * first, and throws with the name of the first one missing, so an instance exists only when both
 * were found.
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

public final class LayoutAboutOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final TextView tvAbout;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private LayoutAboutOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llAbout, @NonNull TextView tvAbout) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the card itself, which bind then
    // casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_about_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID in "id" so the first missing view can be reported by name.
    int id;
    // A break here skips the constructor and reaches the throw with id still set to the failed
    // lookup. If both children are missing, only llAbout is named.
    missingId: {
      id = ProfileResourceIds.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      // The layout's root element must be a CardView, or this cast throws ClassCastException.
      return new LayoutAboutOfModuleProfilesBinding((CardView) rootView, llAbout, tvAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
