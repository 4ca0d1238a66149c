/*
 * Ties the font, text colour and confirm controls of the wallpaper settings layout to typed
 * fields. Either inflate overload ends in bind. bind checks eight children in a fixed order, from
 * the font spinner down to the change button, and throws a NullPointerException naming the first
 * missing one. Only when all eight are found does it build the binding around the root cast to
 * LinearLayout.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

/** View binding for layout layout_settings_of_module_wallpaper (written in the style of the generated bindings beside it). */
public final class LayoutSettingsOfModuleWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner idSpinnerFont;

  /**
   * Typed as Button, and so is ibIncreaseFont. The generic lookup casts whatever view carries the
   * id at the assignment in bind, so a view of another class fails there.
   */
  @NonNull
  public final Button ibDecrease;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final Button ibIncreaseFont;

  @NonNull
  public final CardView cvChangeTextColor;

  /**
   * Typed only as View, so the layout may use any view class for it without a cast failing in
   * bind.
   */
  @NonNull
  public final View imbChangeTextColor;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  private LayoutSettingsOfModuleWallpaperBinding(@NonNull LinearLayout rootView, @NonNull Spinner idSpinnerFont, @NonNull Button ibDecrease, @NonNull TextView tvFontSize, @NonNull Button ibIncreaseFont, @NonNull CardView cvChangeTextColor, @NonNull View imbChangeTextColor, @NonNull Button btnCancel, @NonNull Button btnChange) {
    this.rootView = rootView;
    this.idSpinnerFont = idSpinnerFont;
    this.ibDecrease = ibDecrease;
    this.tvFontSize = tvFontSize;
    this.ibIncreaseFont = ibIncreaseFont;
    this.cvChangeTextColor = cvChangeTextColor;
    this.imbChangeTextColor = imbChangeTextColor;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent; the caller then places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching stays with the
    // addView below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(ResourceIds.layout.layout_settings_of_module_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsOfModuleWallpaperBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that wasn't found.
    int id;
    missingId: {
      id = ResourceIds.id.idSpinnerFont;
      Spinner idSpinnerFont = ViewBindings.findChildViewById(rootView, id);
      if (idSpinnerFont == null) {
        break missingId;
      }

      id = ResourceIds.id.ibDecrease;
      Button ibDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ibDecrease == null) {
        break missingId;
      }

      id = ResourceIds.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = ResourceIds.id.ibIncreaseFont;
      Button ibIncreaseFont = ViewBindings.findChildViewById(rootView, id);
      if (ibIncreaseFont == null) {
        break missingId;
      }

      id = ResourceIds.id.cvChangeTextColor;
      CardView cvChangeTextColor = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeTextColor == null) {
        break missingId;
      }

      id = ResourceIds.id.imbChangeTextColor;
      View imbChangeTextColor = ViewBindings.findChildViewById(rootView, id);
      if (imbChangeTextColor == null) {
        break missingId;
      }

      id = ResourceIds.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ResourceIds.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // Every lookup succeeded. The arguments follow the field order, and a root that isn't a
      // LinearLayout throws a ClassCastException here.
      return new LayoutSettingsOfModuleWallpaperBinding((LinearLayout) rootView, idSpinnerFont, ibDecrease, tvFontSize, ibIncreaseFont, cvChangeTextColor, imbChangeTextColor, btnCancel, btnChange);
    }
    // The message names the resource in package:type/name form, ending in :id/btnChange when that
    // is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
