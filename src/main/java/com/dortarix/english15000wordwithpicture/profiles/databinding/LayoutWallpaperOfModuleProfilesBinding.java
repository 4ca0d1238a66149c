/*
 * Binds the wallpaper card layout to four typed fields, two LinearLayouts and two TextViews found
 * by id under a CardView root. inflate loads the resource, adds it to a parent when asked, then
 * relies on bind, which checks the ids in a fixed order and stops at the first one absent. getRoot
 * returns the CardView itself.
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

import com.dortarix.english15000wordwithpicture.profiles.R;

public final class LayoutWallpaperOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llOuterTheme;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final TextView tvWallpaper;

  @NonNull
  public final TextView tvWallpaperDetail;

  private LayoutWallpaperOfModuleProfilesBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llOuterTheme, @NonNull LinearLayout llTheme,
      @NonNull TextView tvWallpaper, @NonNull TextView tvWallpaperDetail) {
    this.rootView = rootView;
    this.llOuterTheme = llOuterTheme;
    this.llTheme = llTheme;
    this.tvWallpaper = tvWallpaper;
    this.tvWallpaperDetail = tvWallpaperDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout params are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // while still returning the inflated root.
    View root = inflater.inflate(R.layout.layout_wallpaper_of_module_profiles, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added before bind checks its
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: llOuterTheme
      // first, then llTheme, tvWallpaper and tvWallpaperDetail.
      id = R.id.llOuterTheme;
      LinearLayout llOuterTheme = ViewBindings.findChildViewById(rootView, id);
      if (llOuterTheme == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.tvWallpaper;
      TextView tvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaper == null) {
        break missingId;
      }

      id = R.id.tvWallpaperDetail;
      TextView tvWallpaperDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast assumes the root is a
      // CardView.
      return new LayoutWallpaperOfModuleProfilesBinding((CardView) rootView, llOuterTheme, llTheme,
          tvWallpaper, tvWallpaperDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
