/*
 * Binds the three children of the introduction list item layout, an image and two text views under
 * a LinearLayout root, into final fields. inflate leads to bind, which looks the children up by id
 * in the order ivBanner, tvSubTitle, tvTitle and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.advertising.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ItemListIntroductionOfModuleAdvertisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemListIntroductionOfModuleAdvertisingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIntroductionOfModuleAdvertisingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListIntroductionOfModuleAdvertisingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always gets false.
    View root = inflater.inflate(AppResources.layout.item_list_introduction_of_module_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListIntroductionOfModuleAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the id of the missing view.
    missingId: {
      id = AppResources.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = AppResources.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a LinearLayout, even when
      // all three children exist.
      return new ItemListIntroductionOfModuleAdvertisingBinding((LinearLayout) rootView, ivBanner,
          tvSubTitle, tvTitle);
    }
    // For example, a layout without tvSubTitle passes the ivBanner check, breaks at the second
    // lookup and reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
