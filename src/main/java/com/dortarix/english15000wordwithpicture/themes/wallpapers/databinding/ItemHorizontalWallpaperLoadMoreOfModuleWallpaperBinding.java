/*
 * Binds the layout of a horizontal load-more wallpaper item, with a RelativeLayout root, to a
 * CardView and a TextView. The inflate overloads inflate the layout unattached, optionally add it
 * to the parent, and then call bind. bind finds both children by id and, if either is missing,
 * throws a NullPointerException naming it.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

public final class ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView carViewOuter;

  @NonNull
  public final TextView tvBookCount;

  private ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView carViewOuter, @NonNull TextView tvBookCount) {
    this.rootView = rootView;
    this.carViewOuter = carViewOuter;
    this.tvBookCount = tvBookCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only if the flag is set. A true flag needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.item_horizontal_wallpaper_load_more_of_module_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;

    // carViewOuter is checked first, so if both children are missing the error names carViewOuter.
    missingId:
    {
      // R.id.carViewOuter
      id = ResourceIds.id.carViewOuter;
      CardView carViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (carViewOuter == null) break missingId;

      // R.id.tvBookCount
      id = ResourceIds.id.tvBookCount;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) break missingId;

      // The root is cast only here, after both lookups succeed, so a root of the wrong type throws
      // ClassCastException only once both children have been found.
      return new ItemHorizontalWallpaperLoadMoreOfModuleWallpaperBinding((RelativeLayout) rootView, carViewOuter, tvBookCount);
    }
    String resName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
