/*
 * Binds the font-size card layout, a CardView root holding two ImageButtons and two TextViews, to
 * typed fields. inflate builds the tree and hands it to bind. bind looks up the four children by
 * ID in the order ibDecrease, ibIncreaseFont, tvFontSize, tvTitleFontSize and throws naming the
 * first missing one. Callers therefore get either a binding with every view present or an
 * exception.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class LayoutFontSizeOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibIncreaseFont;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvTitleFontSize;

  /**
   * Private, so instances come only from bind after all four lookups have returned views.
   */
  private LayoutFontSizeOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull ImageButton ibDecrease, @NonNull ImageButton ibIncreaseFont,
      @NonNull TextView tvFontSize, @NonNull TextView tvTitleFontSize) {
    this.rootView = rootView;
    this.ibDecrease = ibDecrease;
    this.ibIncreaseFont = ibIncreaseFont;
    this.tvFontSize = tvFontSize;
    this.tvTitleFontSize = tvTitleFontSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontSizeOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the card comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontSizeOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the card instead of parent, and attaching is done manually
    // below. That step needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(ProfileResourceIds.layout.layout_font_size_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontSizeOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID in "id" so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming it, and the remaining lookups never run. For
    // example, if both ImageButtons are missing, the message names ibDecrease only.
    missingId: {
      id = ProfileResourceIds.id.ibDecrease;
      ImageButton ibDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ibDecrease == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.ibIncreaseFont;
      ImageButton ibIncreaseFont = ViewBindings.findChildViewById(rootView, id);
      if (ibIncreaseFont == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = ProfileResourceIds.id.tvTitleFontSize;
      TextView tvTitleFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFontSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a CardView.
      return new LayoutFontSizeOfModuleProfilesBinding((CardView) rootView, ibDecrease,
          ibIncreaseFont, tvFontSize, tvTitleFontSize);
    }
    // id holds the failed lookup's ID, and getResourceName expands it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
