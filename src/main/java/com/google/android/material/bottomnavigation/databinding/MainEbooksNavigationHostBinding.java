/*
 * Inflates or binds the main_ebooks_navigation_host layout and holds direct references to its root
 * frame, background image and content container. Binding fails if either required child view is
 * absent.
 */
package com.google.android.material.bottomnavigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the main_ebooks_navigation_host views (the e-books module's second host).
 */
public final class MainEbooksNavigationHostBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout mainLayout;
  public final ImageView backgroundImage;
  public final FrameLayout container;

  private MainEbooksNavigationHostBinding(FrameLayout rootView, ImageView backgroundImage, FrameLayout container) {
    this.rootView = rootView;
    // mainLayout and getRoot() refer to the same FrameLayout.
    this.mainLayout = rootView;
    this.backgroundImage = backgroundImage;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainEbooksNavigationHostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainEbooksNavigationHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand, so bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.main_ebooks_navigation_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainEbooksNavigationHostBinding bind(View rootView) {
    int id;
    // This is a labeled block: each failed lookup breaks out with id still set to the missing
    // view's id, so the exception below names the first view not found.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MainEbooksNavigationHostBinding((FrameLayout) rootView, backgroundImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
