/*
 * Binds the views of a card-rooted dialog layout (title and message TextViews, an image, a
 * negative and a positive Button, and two inner LinearLayouts) to typed final fields. The root is
 * a CardView that no public field aliases, so getRoot is the only way to reach it. inflate
 * delegates to bind, which resolves all seven children by ID and either builds the instance or
 * throws, naming the first missing one.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class MadialogOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * A child LinearLayout found by ID, distinct from the CardView root held in rootView.
   */
  @NonNull
  public final LinearLayout rootly;

  @NonNull
  public final TextView tvMessageDisplay;

  @NonNull
  public final TextView tvTitleDisplay;

  /**
   * Private; bind calls it only once all seven lookups have returned non-null views.
   */
  private MadialogOfModuleHelpersBinding(@NonNull CardView rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout rootly,
      @NonNull TextView tvMessageDisplay, @NonNull TextView tvTitleDisplay) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.buttonLayout = buttonLayout;
    this.imageView = imageView;
    this.rootly = rootly;
    this.tvMessageDisplay = tvMessageDisplay;
    this.tvTitleDisplay = tvTitleDisplay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MadialogOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MadialogOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only informs the root's layout params; the view is attached, if at
    // all, by the addView below, which requires a non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.madialog_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MadialogOfModuleHelpersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Each break leaves id set to the lookup that failed, since id is assigned just before every
    // search.
    missingId: {
      id = AppResourceIds.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = AppResourceIds.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = AppResourceIds.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = AppResourceIds.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResourceIds.id.rootly;
      // rootly is searched for below the root, so a layout whose root carries this ID does not
      // satisfy the lookup.
      LinearLayout rootly = ViewBindings.findChildViewById(rootView, id);
      if (rootly == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvMessageDisplay;
      TextView tvMessageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDisplay == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvTitleDisplay;
      TextView tvTitleDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDisplay == null) {
        break missingId;
      }

      // The CardView cast is applied only here, after every child was found, so a root of another
      // type fails with ClassCastException only when no child is missing.
      return new MadialogOfModuleHelpersBinding((CardView) rootView, btnNegative, btnPositive,
          buttonLayout, imageView, rootly, tvMessageDisplay, tvTitleDisplay);
    }
    // With tvTitleDisplay absent, for instance, the message ends in id/tvTitleDisplay, the entry
    // part of getResourceName's package:type/entry result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
