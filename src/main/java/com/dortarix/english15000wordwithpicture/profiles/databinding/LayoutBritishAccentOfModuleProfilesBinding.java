/*
 * Binds the British-accent card layout, a CardView root with a LinearLayout, a Switch and a
 * TextView, to typed fields. Either inflate overload builds the tree and routes it through bind.
 * bind fetches the three children by ID in declaration order, and the first one absent ends the
 * lookups with a NullPointerException naming its ID. An instance is created only when all three
 * were found.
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

public final class LayoutBritishAccentOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field name matches the ID constant used in bind.
   */
  @NonNull
  public final LinearLayout llBritishAccentt;

  @NonNull
  public final Switch swBritishAccent;

  @NonNull
  public final TextView tvBritishAccent;

  /**
   * Private, so every instance comes from bind after all three views were confirmed present.
   */
  private LayoutBritishAccentOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llBritishAccentt, @NonNull Switch swBritishAccent,
      @NonNull TextView tvBritishAccent) {
    this.rootView = rootView;
    this.llBritishAccentt = llBritishAccentt;
    this.swBritishAccent = swBritishAccent;
    this.tvBritishAccent = tvBritishAccent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBritishAccentOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBritishAccentOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes LayoutInflater return the card itself for bind. If
    // attachToParent is true, parent must not be null because the root is added to it next.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_british_accent_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBritishAccentOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID in "id" so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw below with id holding the failed ID. With
    // llBritishAccentt missing, neither later view is looked up at all.
    missingId: {
      id = ProfileResourceIds.id.llBritishAccentt;
      LinearLayout llBritishAccentt = ViewBindings.findChildViewById(rootView, id);
      if (llBritishAccentt == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.swBritishAccent;
      Switch swBritishAccent = ViewBindings.findChildViewById(rootView, id);
      if (swBritishAccent == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvBritishAccent;
      TextView tvBritishAccent = ViewBindings.findChildViewById(rootView, id);
      if (tvBritishAccent == null) {
        break missingId;
      }

      // The tree's root must be a CardView, otherwise this cast throws ClassCastException.
      return new LayoutBritishAccentOfModuleProfilesBinding((CardView) rootView, llBritishAccentt,
          swBritishAccent, tvBritishAccent);
    }
    // getResourceName converts the failed ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
