/*
 * Binds the main wallpaper fragment layout to typed fields: a fragment container, a waiting
 * FrameLayout, a Lottie animation view and a wallpaper RecyclerView under a ConstraintLayout root.
 * Callers either inflate through one of the inflate overloads or pass an existing root to bind.
 * bind resolves the children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The root is stored twice, as rootView and clRoot.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

public final class FragmentWallpaperOfModuleWallpaperBinding implements ViewBinding {
  /**
   * The view returned by getRoot(); this is the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerWallpaperFragment;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final RecyclerView verticalRvWallpaper;

  private FragmentWallpaperOfModuleWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerWallpaperFragment,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull RecyclerView verticalRvWallpaper) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerWallpaperFragment = containerWallpaperFragment;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.verticalRvWallpaper = verticalRvWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off and then added to the parent only when the flag
    // is set. parent must be non-null in that case.
    View root = inflater.inflate(ResourceIds.layout.fragment_wallpaper_of_module_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperOfModuleWallpaperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Casting before the lookups means a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    ConstraintLayout csRoot = (ConstraintLayout) rootView;

    // Lookup order decides which missing view is reported: if both flWaiting and
    // verticalRvWallpaper are absent, the error names flWaiting, because the block exits at the
    // first null.
    missingId:
    {
      // R.id.container_wallpaper_fragment
      id = ResourceIds.id.container_wallpaper_fragment;
      FrameLayout containerWallpaperFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerWallpaperFragment == null) break missingId;

      // R.id.flWaiting
      id = ResourceIds.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) break missingId;

      // R.id.idLottieAnimationView
      id = ResourceIds.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) break missingId;

      // R.id.verticalRvWallpaper
      id = ResourceIds.id.verticalRvWallpaper;
      RecyclerView verticalRvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (verticalRvWallpaper == null) break missingId;

      // The same csRoot object fills both the rootView and the clRoot parameters.
      return new FragmentWallpaperOfModuleWallpaperBinding(csRoot, csRoot,
          containerWallpaperFragment, flWaiting, idLottieAnimationView, verticalRvWallpaper);
    }
    // id still holds the failed lookup, so the error message carries that view's full resource
    // name.
    String resName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
