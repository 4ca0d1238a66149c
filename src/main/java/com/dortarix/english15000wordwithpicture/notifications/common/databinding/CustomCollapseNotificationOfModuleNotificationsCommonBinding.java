/*
 * Binds the collapsed notification layout, a RelativeLayout root with one image and two text
 * views, to typed fields so callers need no lookups of their own. Both inflate overloads end in
 * bind, which can also wrap a view that was inflated elsewhere. bind fetches every child before
 * the constructor runs, so an instance exists only when all three views were found, and the layout
 * fails with an exception otherwise. Every field is final and set once in the private constructor.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.notifications.common.ResourceIds;

public final class CustomCollapseNotificationOfModuleNotificationsCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private CustomCollapseNotificationOfModuleNotificationsCommonBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCollapseNotificationOfModuleNotificationsCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCollapseNotificationOfModuleNotificationsCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is what bind must receive; attaching is done by hand below.
    View root = inflater.inflate(ResourceIds.layout.custom_collapse_notification_of_module_notifications_common, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCollapseNotificationOfModuleNotificationsCommonBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw, skipping the
    // return; id is assigned before each lookup, so after a break it still holds the value that
    // failed.
    missingId: {
      id = ResourceIds.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ResourceIds.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; another root type throws
      // ClassCastException here, after all children were found.
      return new CustomCollapseNotificationOfModuleNotificationsCommonBinding((RelativeLayout) rootView,
          ivImage, tvSubTitle, tvTitle);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
