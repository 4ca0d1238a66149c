/*
 * Gives typed access to the views of the ad_app_install layout, whose root is a NativeAdView.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind checks nine child ids in a fixed
 * order and stops at the first missing one, so a returned binding has every field non-null.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdAppInstallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the NativeAdView type rather than
   * a plain View.
   */
  private final NativeAdView rootView;

  public final ImageView appinstallAppIcon;

  public final TextView appinstallBody;

  public final Button appinstallCallToAction;

  public final TextView appinstallHeadline;

  public final ImageView appinstallImage;

  public final MediaView appinstallMedia;

  public final TextView appinstallPrice;

  public final RatingBar appinstallStars;

  public final TextView appinstallStore;

  private AdAppInstallBinding(NativeAdView rootView, ImageView appinstallAppIcon,
      TextView appinstallBody, Button appinstallCallToAction, TextView appinstallHeadline,
      ImageView appinstallImage, MediaView appinstallMedia, TextView appinstallPrice,
      RatingBar appinstallStars, TextView appinstallStore) {
    this.rootView = rootView;
    this.appinstallAppIcon = appinstallAppIcon;
    this.appinstallBody = appinstallBody;
    this.appinstallCallToAction = appinstallCallToAction;
    this.appinstallHeadline = appinstallHeadline;
    this.appinstallImage = appinstallImage;
    this.appinstallMedia = appinstallMedia;
    this.appinstallPrice = appinstallPrice;
    this.appinstallStars = appinstallStars;
    this.appinstallStore = appinstallStore;
  }

  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  public static AdAppInstallBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the result is a detached hierarchy that the caller places
    // itself.
    return inflate(inflater, null, false);
  }

  public static AdAppInstallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_app_install, parent, false);
    // Attaching happens only after a detached inflate, so the binding's root is the inflated
    // NativeAdView, never the parent. A null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdAppInstallBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id in id, which lets the code after the labelled block report
      // which view was missing. Reordering these steps changes only which missing id is reported
      // first.
      id = R.id.appinstall_app_icon;
      ImageView appinstallAppIcon = rootView.findViewById(id);
      if (appinstallAppIcon == null) {
        break missingId;
      }

      id = R.id.appinstall_body;
      TextView appinstallBody = rootView.findViewById(id);
      if (appinstallBody == null) {
        break missingId;
      }

      id = R.id.appinstall_call_to_action;
      Button appinstallCallToAction = rootView.findViewById(id);
      if (appinstallCallToAction == null) {
        break missingId;
      }

      id = R.id.appinstall_headline;
      TextView appinstallHeadline = rootView.findViewById(id);
      if (appinstallHeadline == null) {
        break missingId;
      }

      id = R.id.appinstall_image;
      ImageView appinstallImage = rootView.findViewById(id);
      if (appinstallImage == null) {
        break missingId;
      }

      id = R.id.appinstall_media;
      MediaView appinstallMedia = rootView.findViewById(id);
      if (appinstallMedia == null) {
        break missingId;
      }

      id = R.id.appinstall_price;
      TextView appinstallPrice = rootView.findViewById(id);
      if (appinstallPrice == null) {
        break missingId;
      }

      id = R.id.appinstall_stars;
      RatingBar appinstallStars = rootView.findViewById(id);
      if (appinstallStars == null) {
        break missingId;
      }

      id = R.id.appinstall_store;
      TextView appinstallStore = rootView.findViewById(id);
      if (appinstallStore == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NativeAdView, and any other root type
      // fails with ClassCastException.
      return new AdAppInstallBinding((NativeAdView) rootView, appinstallAppIcon, appinstallBody,
          appinstallCallToAction, appinstallHeadline, appinstallImage, appinstallMedia,
          appinstallPrice, appinstallStars, appinstallStore);
    }
    // Example: if appinstall_media is absent, the block exits right after that lookup with id
    // equal to R.id.appinstall_media, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
