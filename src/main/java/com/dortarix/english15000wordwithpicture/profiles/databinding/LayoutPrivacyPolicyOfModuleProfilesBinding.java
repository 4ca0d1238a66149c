/*
 * Binds the privacy policy card, a CardView root containing a LinearLayout and a TextView, both
 * exposed as final fields. inflate inflates the layout and delegates to bind, which finds both
 * children and passes them to the private constructor. An instance therefore exists only when both
 * were found; otherwise bind throws a NullPointerException naming the missing view.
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

public final class LayoutPrivacyPolicyOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public static LayoutPrivacyPolicyOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied, and the caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyPolicyOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_privacy_policy_of_module_profiles, parent, false);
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

  private LayoutPrivacyPolicyOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @NonNull
  public static LayoutPrivacyPolicyOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The LinearLayout is checked before the TextView, so if both are absent the message names
      // llPrivacyPolicy.
      id = ProfileResourceIds.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView and throws ClassCastException
      // otherwise.
      return new LayoutPrivacyPolicyOfModuleProfilesBinding((CardView) rootView, llPrivacyPolicy,
          tvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
