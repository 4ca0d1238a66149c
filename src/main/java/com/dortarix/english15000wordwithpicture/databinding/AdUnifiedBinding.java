/*
 * Binds the ad_unified layout, a LinearLayout holding the parts of a native ad such as its
 * headline, media and call-to-action button, to final fields. The two inflate methods inflate the
 * layout and pass its root to bind, and bind alone serves a view inflated elsewhere. Every lookup
 * must succeed before the constructor runs, so either all fields are set or bind throws.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class AdUnifiedBinding implements ViewBinding {
  /**
   * Unlike AdAppInstallBinding, the root here is a plain LinearLayout, not a NativeAdView.
   */
  private final LinearLayout rootView;

  public final TextView adAdvertiser;

  public final ImageView adAppIcon;

  public final TextView adBody;

  public final Button adCallToAction;

  public final TextView adHeadline;

  public final MediaView adMedia;

  public final TextView adPrice;

  public final RatingBar adStars;

  public final TextView adStore;

  private AdUnifiedBinding(LinearLayout rootView, TextView adAdvertiser, ImageView adAppIcon,
      TextView adBody, Button adCallToAction, TextView adHeadline, MediaView adMedia,
      TextView adPrice, RatingBar adStars, TextView adStore) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdUnifiedBinding inflate(LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false, so the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static AdUnifiedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    // The layout is inflated detached and added afterwards, so a null parent throws here only when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdUnifiedBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The labelled block lets each failed lookup jump straight to the error path, with id still
      // set to the missing view's id.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      // Every view is required. A layout without ad_stars, for example, makes bind throw rather
      // than leave adStars null.
      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      return new AdUnifiedBinding((LinearLayout) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name. For
    // example, a missing ad_store id becomes a name ending in id/ad_store, which concat appends to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
