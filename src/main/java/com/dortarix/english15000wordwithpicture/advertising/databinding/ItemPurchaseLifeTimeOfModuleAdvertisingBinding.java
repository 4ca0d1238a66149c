/*
 * Binds the lifetime-purchase item layout, a CardView root holding a check image, a LinearLayout
 * and two text views, to typed fields. Both inflate overloads inflate the layout and pass the
 * result to bind. bind makes four id lookups in a fixed order and builds the instance only when
 * all are found; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.dortarix.english15000wordwithpicture.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.advertising.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ItemPurchaseLifeTimeOfModuleAdvertisingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheckLifetime;

  @NonNull
  public final LinearLayout llLifetime;

  @NonNull
  public final TextView tvPriceLifetime;

  @NonNull
  public final TextView tvTitleLifetime;

  private ItemPurchaseLifeTimeOfModuleAdvertisingBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCheckLifetime, @NonNull LinearLayout llLifetime,
      @NonNull TextView tvPriceLifetime, @NonNull TextView tvTitleLifetime) {
    this.rootView = rootView;
    this.ivCheckLifetime = ivCheckLifetime;
    this.llLifetime = llLifetime;
    this.tvPriceLifetime = tvPriceLifetime;
    this.tvTitleLifetime = tvTitleLifetime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseLifeTimeOfModuleAdvertisingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseLifeTimeOfModuleAdvertisingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done explicitly when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(AppResources.layout.item_purchase_life_time_of_module_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseLifeTimeOfModuleAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, break jumps past the constructor call to the error path with id still
    // set to the failing lookup.
    missingId: {
      id = AppResources.id.ivCheckLifetime;
      ImageView ivCheckLifetime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLifetime == null) {
        break missingId;
      }

      id = AppResources.id.llLifetime;
      LinearLayout llLifetime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLifetime == null) {
        break missingId;
      }

      id = AppResources.id.tvPriceLifetime;
      TextView tvPriceLifetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLifetime == null) {
        break missingId;
      }

      // This is the last lookup; if only tvTitleLifetime is absent, the three earlier checks pass
      // and the error names this id.
      id = AppResources.id.tvTitleLifetime;
      TextView tvTitleLifetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLifetime == null) {
        break missingId;
      }

      // The CardView cast happens only here, after all lookups, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id error.
      return new ItemPurchaseLifeTimeOfModuleAdvertisingBinding((CardView) rootView, ivCheckLifetime,
          llLifetime, tvPriceLifetime, tvTitleLifetime);
    }
    // getResourceName maps the id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
