/*
 * Binds the multi-month purchase item layout to typed fields: the CardView root, a check image and
 * four price and title text views. Whether reached through inflate or called directly, bind casts
 * the root first, then looks up the image and the four text views by id, throwing with the name of
 * the first missing one. getRoot and cvOneMonth hand back the same card.
 */
package com.dortarix.english15000wordwithpicture.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.advertising.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ItemPurchaseMonthsOfModuleAdvertisingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvOneMonth;

  @NonNull
  public final ImageView ivCheckPurchased;

  @NonNull
  public final TextView tvPriceOnOneMonth;

  @NonNull
  public final TextView tvPriceTotalForMonths;

  @NonNull
  public final TextView tvPriceTotalOnOneMonth;

  @NonNull
  public final TextView tvTitleForMonths;

  private ItemPurchaseMonthsOfModuleAdvertisingBinding(@NonNull CardView rootView,
      @NonNull CardView cvOneMonth, @NonNull ImageView ivCheckPurchased,
      @NonNull TextView tvPriceOnOneMonth, @NonNull TextView tvPriceTotalForMonths,
      @NonNull TextView tvPriceTotalOnOneMonth, @NonNull TextView tvTitleForMonths) {
    this.rootView = rootView;
    this.cvOneMonth = cvOneMonth;
    this.ivCheckPurchased = ivCheckPurchased;
    this.tvPriceOnOneMonth = tvPriceOnOneMonth;
    this.tvPriceTotalForMonths = tvPriceTotalForMonths;
    this.tvPriceTotalOnOneMonth = tvPriceTotalOnOneMonth;
    this.tvTitleForMonths = tvTitleForMonths;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseMonthsOfModuleAdvertisingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseMonthsOfModuleAdvertisingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false; the root is added to parent below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.item_purchase_months_of_module_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseMonthsOfModuleAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and lands on the error path with id left at
    // the failed lookup.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before the child views are checked.
      CardView cvOneMonth = (CardView) rootView;

      // Ids are assigned before each lookup, and the order below decides which missing view gets
      // reported when several are absent.
      id = AppResources.id.ivCheckPurchased;
      ImageView ivCheckPurchased = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPurchased == null) {
        break missingId;
      }

      id = AppResources.id.tvPriceOnOneMonth;
      TextView tvPriceOnOneMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOnOneMonth == null) {
        break missingId;
      }

      id = AppResources.id.tvPriceTotalForMonths;
      TextView tvPriceTotalForMonths = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotalForMonths == null) {
        break missingId;
      }

      id = AppResources.id.tvPriceTotalOnOneMonth;
      TextView tvPriceTotalOnOneMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotalOnOneMonth == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleForMonths;
      TextView tvTitleForMonths = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForMonths == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; rootView is cast again for the root
      // field.
      return new ItemPurchaseMonthsOfModuleAdvertisingBinding((CardView) rootView, cvOneMonth,
          ivCheckPurchased, tvPriceOnOneMonth, tvPriceTotalForMonths, tvPriceTotalOnOneMonth,
          tvTitleForMonths);
    }
    // For example, if both tvPriceOnOneMonth and tvTitleForMonths are missing, the break happens
    // at tvPriceOnOneMonth and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
