/*
 * inflate builds the favorite_videos layout and hands its root to bind. bind looks up the three
 * required children by id and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.google.android.material.theme.hub.presentation.screens.library.favorites.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the favorite_videos views (the YouTube library's favourite videos).
 */
public final class FavoriteVideosBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout rootLayout;
  public final ImageView backgroundImage;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView recyclerView;

  private FavoriteVideosBinding(FrameLayout rootView, ImageView backgroundImage, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    // rootLayout and rootView are the same FrameLayout, so the root is reachable both as a field
    // and through getRoot.
    this.rootLayout = rootView;
    this.backgroundImage = backgroundImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FavoriteVideosBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is inflated detached.
    return inflate(inflater, null, false);
  }

  public static FavoriteVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so parent only supplies
    // layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.favorite_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavoriteVideosBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FavoriteVideosBinding((FrameLayout) rootView, backgroundImage, swipeRefreshLayout, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
