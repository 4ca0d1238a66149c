/*
 * Binds the wallpaper load-more fragment layout, whose root is a FrameLayout, to a dismiss button,
 * a fragment container, a background image and a RecyclerView. The inflate overloads inflate the
 * layout unattached, optionally add it to the parent, and then delegate to bind. bind checks each
 * child id in turn and throws on the first child that is missing. The root FrameLayout is stored
 * both as rootView and as clRoot, so both refer to one object.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

public final class FragmentWallpaperLoadMoreOfModuleWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final FrameLayout containerWallpaperLoadMoreFragment;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView verticalRv;

  private FragmentWallpaperLoadMoreOfModuleWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDismiss, @NonNull FrameLayout clRoot,
      @NonNull FrameLayout containerWallpaperLoadMoreFragment, @NonNull ImageView ivBackGround,
      @NonNull RecyclerView verticalRv) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.containerWallpaperLoadMoreFragment = containerWallpaperLoadMoreFragment;
    this.ivBackGround = ivBackGround;
    this.verticalRv = verticalRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperLoadMoreOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperLoadMoreOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater. A true flag with a null
    // parent therefore throws at addView.
    View root = inflater.inflate(ResourceIds.layout.fragment_wallpaper_load_more_of_module_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperLoadMoreOfModuleWallpaperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;

    // A failed lookup breaks out of this block with id naming the child that was not found. For
    // example, a missing verticalRv leaves id equal to ResourceIds.id.verticalRv at the throw.
    missingId:
    {
      // R.id.btnDismiss
      id = ResourceIds.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) break missingId;

      // The cast comes after the btnDismiss lookup, so a missing button is reported before a root
      // of the wrong type would throw ClassCastException.
      FrameLayout csRoot = (FrameLayout) rootView;

      // R.id.container_wallpaper_load_more_fragment
      id = ResourceIds.id.container_wallpaper_load_more_fragment;
      FrameLayout containerWallpaperLoadMoreFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerWallpaperLoadMoreFragment == null) break missingId;

      // R.id.ivBackGround
      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) break missingId;

      // R.id.verticalRv
      id = ResourceIds.id.verticalRv;
      RecyclerView verticalRv = ViewBindings.findChildViewById(rootView, id);
      if (verticalRv == null) break missingId;

      // The constructor order is root, button, then clRoot, so csRoot appears in the first and
      // third positions.
      return new FragmentWallpaperLoadMoreOfModuleWallpaperBinding(csRoot, btnDismiss,
          csRoot, containerWallpaperLoadMoreFragment, ivBackGround, verticalRv);
    }
    // Looks up the resource name of the last id tried, which is the one that failed.
    String resName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
