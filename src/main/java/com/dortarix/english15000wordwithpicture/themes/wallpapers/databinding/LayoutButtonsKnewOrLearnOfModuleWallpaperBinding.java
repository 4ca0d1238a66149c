/*
 * Ties the two answer buttons and the page text of the knew-or-learn layout to typed fields.
 * inflate hands the new view to bind. bind finds the three children in a fixed order, both buttons
 * and then tvPages. It stops at the first absent one with a NullPointerException that carries that
 * view's resource name.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

/** View binding for layout layout_buttons_knew_or_learn_of_module_wallpaper (written in the style of the generated bindings beside it). */
public final class LayoutButtonsKnewOrLearnOfModuleWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final TextView tvPages;

  private LayoutButtonsKnewOrLearnOfModuleWallpaperBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn, @NonNull TextView tvPages) {
    this.rootView = rootView;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.tvPages = tvPages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonsKnewOrLearnOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false, so the caller must place getRoot() in a
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonsKnewOrLearnOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Passing false keeps the return value the
    // layout's own root, which bind needs.
    View root = inflater.inflate(ResourceIds.layout.layout_buttons_knew_or_learn_of_module_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonsKnewOrLearnOfModuleWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error below while id still
    // names the view that wasn't found.
    missingId: {
      id = ResourceIds.id.btnAlreadyKnew;
      Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = ResourceIds.id.btnShouldLearn;
      Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = ResourceIds.id.tvPages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutButtonsKnewOrLearnOfModuleWallpaperBinding((LinearLayout) rootView, btnAlreadyKnew, btnShouldLearn, tvPages);
    }
    // getResourceName gives the package:type/name form, so a missing page text ends the message
    // with :id/tvPages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
