/*
 * Binds a layout whose FrameLayout root contains a CardView and an ImageView, both required.
 * inflate hands the inflated root to bind, which finds each child and builds the instance or
 * throws naming the missing id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;

/**
 * Looks children up with ViewBindings.findChildViewById, so unlike the findViewById bindings the
 * root view itself is never matched, only views below it.
 */
public final class ItemHorizontalWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView carViewOuter;

  @NonNull
  public final ImageView ivBooksGenres;

  private ItemHorizontalWallpaperBinding(@NonNull FrameLayout rootView, @NonNull CardView carViewOuter, @NonNull ImageView ivBooksGenres) {
    this.rootView = rootView;
    this.carViewOuter = carViewOuter;
    // Both children are stored as given; the constructor is private, so they arrive here only
    // after bind confirmed they exist.
    this.ivBooksGenres = ivBooksGenres;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; attaching with a null parent would throw
    // at addView.
    View root = inflater.inflate(R.layout.item_horizontal_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carViewOuter;
      // Searches only below rootView; a view carrying this id on the root itself would not count
      // and would be reported as missing.
      CardView carViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (carViewOuter == null) {
        break missingId;
      }

      id = R.id.ivBooksGenres;
      ImageView ivBooksGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivBooksGenres == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is any other type.
      return new ItemHorizontalWallpaperBinding((FrameLayout) rootView, carViewOuter, ivBooksGenres);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id, found by checking carViewOuter before ivBooksGenres.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
