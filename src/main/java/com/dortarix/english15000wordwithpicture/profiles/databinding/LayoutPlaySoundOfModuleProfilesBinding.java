/*
 * Binds the play sound card layout: a CardView root with a Switch and a TextView, both exposed as
 * final fields. inflate builds the view tree and hands its root to bind, which looks up each child
 * and builds the instance through the private constructor. As a result, every instance holds both
 * views. Lookups run switch first, then text, and the first one that fails ends binding with a
 * NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class LayoutPlaySoundOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Switch swPlaySound;

  @NonNull
  public final TextView tvPlaySound;

  @NonNull
  public static LayoutPlaySoundOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaySoundOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, and it receives the view through addView.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_play_sound_of_module_profiles, parent, false);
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

  private LayoutPlaySoundOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull Switch swPlaySound, @NonNull TextView tvPlaySound) {
    this.rootView = rootView;
    this.swPlaySound = swPlaySound;
    this.tvPlaySound = tvPlaySound;
  }

  @NonNull
  public static LayoutPlaySoundOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id, so the error path after the block can name whichever view
      // was missing.
      id = ProfileResourceIds.id.swPlaySound;
      Switch swPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (swPlaySound == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvPlaySound;
      TextView tvPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySound == null) {
        break missingId;
      }

      return new LayoutPlaySoundOfModuleProfilesBinding((CardView) rootView, swPlaySound,
          tvPlaySound);
    }
    // getResourceName yields the full name in package:type/entry form; for example, it ends in
    // id/tvPlaySound when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
