/*
 * Binds the expanded notification layout to typed fields: a RelativeLayout root holding two
 * buttons, an image, a LinearLayout and three text views. The inflate overloads inflate that
 * layout and hand its root to bind, which callers can also use directly on an already inflated
 * view. bind resolves all seven children before the private constructor runs, so every public
 * field is non-null in any instance it returns. A layout lacking any of them yields an exception
 * instead of a partial binding.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.notifications.common.ResourceIds;

public final class CustomExpandedNotificationOfModuleNotificationsCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvWord;

  private CustomExpandedNotificationOfModuleNotificationsCommonBinding(
      @NonNull RelativeLayout rootView, @NonNull Button btnAlreadyKnew,
      @NonNull Button btnShouldLearn, @NonNull ImageView ivImage,
      @NonNull LinearLayout llButtons, @NonNull TextView tvDescription,
      @NonNull TextView tvExample, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.ivImage = ivImage;
    this.llButtons = llButtons;
    this.tvDescription = tvDescription;
    this.tvExample = tvExample;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpandedNotificationOfModuleNotificationsCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpandedNotificationOfModuleNotificationsCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent,
    // and bind receives the right view; attaching is done by hand below when asked.
    View root = inflater.inflate(ResourceIds.layout.custom_expanded_notification_of_module_notifications_common, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpandedNotificationOfModuleNotificationsCommonBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; the return at the end is
    // reached only when all seven lookups succeed.
    missingId: {
      // Lookup order decides which id is reported: if both btnShouldLearn and tvWord are absent,
      // the message names btnShouldLearn, because its lookup runs first and the rest never run.
      id = ResourceIds.id.btnAlreadyKnew;
      Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = ResourceIds.id.btnShouldLearn;
      Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = ResourceIds.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ResourceIds.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = ResourceIds.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires rootView to be of that type; any other root throws
      // ClassCastException here.
      return new CustomExpandedNotificationOfModuleNotificationsCommonBinding((RelativeLayout) rootView,
          btnAlreadyKnew, btnShouldLearn, ivImage, llButtons, tvDescription, tvExample, tvWord);
    }
    // id still holds the value assigned just before the failing lookup, so the name resolved here
    // belongs to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
