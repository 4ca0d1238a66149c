/*
 * Binds a store card, a CardView root with a required LinearLayout and TextView inside it. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves both children by
 * id, in order, before the private constructor stores them. A layout missing either one makes bind
 * throw rather than return.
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

public final class LayoutStoreOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvStore;

  private LayoutStoreOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llStore, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.llStore = llStore;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the card root, and then adds it to the parent
    // by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_store_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only views below the root are searched. Because llStore comes first, it is the one
      // reported when both ids are absent.
      id = ProfileResourceIds.id.llStore;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the layout's root to be a
      // CardView.
      return new LayoutStoreOfModuleProfilesBinding((CardView) rootView, llStore, tvStore);
    }
    // For example, a missing tvStore produces a NullPointerException whose message ends in
    // ":id/tvStore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
