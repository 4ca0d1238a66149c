/*
 * Ties the views of the horizontal wallpaper tile layout to typed fields. Both inflate overloads
 * end in bind. bind looks up the card and the image view under the root, and throws a
 * NullPointerException naming the first one it can't find. The root itself serves as both rootView
 * and rlRoot, so it must be a RelativeLayout.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

/**
 * Holds the views of a horizontal wallpaper tile (the wallpaper adapters of the themes module).
 */
public final class ItemHorizontalWallpaperOfModuleWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView carViewOuter;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemHorizontalWallpaperOfModuleWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView carViewOuter, @NonNull ImageView ivWallpaper, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.carViewOuter = carViewOuter;
    this.ivWallpaper = ivWallpaper;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalWallpaperOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view comes back loose, and the inflater builds no
    // layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalWallpaperOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the tile and not the parent. Attaching is then
    // a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.item_horizontal_wallpaper_of_module_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalWallpaperOfModuleWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it is the id whose view was missing.
    missingId: {
      id = ResourceIds.id.carViewOuter;
      CardView carViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (carViewOuter == null) {
        break missingId;
      }

      id = ResourceIds.id.ivWallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      // rlRoot has no lookup: it is the root view cast again, and a root of another class throws a
      // ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemHorizontalWallpaperOfModuleWallpaperBinding((RelativeLayout) rootView, carViewOuter, ivWallpaper, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
