/*
 * Binds the feedback card layout, a CardView root holding a LinearLayout and a TextView, to typed
 * fields. inflate creates the tree and passes it to bind. bind looks up llFeedBack and then
 * tvFeedback, and throws naming the first one missing, so both fields are non-null on any
 * instance.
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

public final class LayoutFeedBackOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private LayoutFeedBackOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llFeedBack, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.llFeedBack = llFeedBack;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedBackOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedBackOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card rather than parent, so bind receives the layout's own root. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_feed_back_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedBackOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID in "id" so the first missing view can be reported by name.
    int id;
    // A break skips the constructor with id still set to the failed lookup. If both children are
    // absent, the message names only llFeedBack, since it is looked up first.
    missingId: {
      id = ProfileResourceIds.id.llFeedBack;
      LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout's root is not a CardView.
      return new LayoutFeedBackOfModuleProfilesBinding((CardView) rootView, llFeedBack, tvFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
