/*
 * Declares the binding for a notification row that shows a UserInfo and uses a
 * NotificationsViewModel. It holds accept and decline buttons, a card, name and request text and a
 * profile image. The two setters are abstract and the getters return the stored fields. The static
 * inflate overloads inflate list_item_notification with or without a parent, and bind wraps a view
 * already inflated from that layout. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel;

public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final CardView chatCardView;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final ImageView userProfileImage;

  /**
   * Bindable fields that the setters write, so the row can be rebound when either value is
   * replaced.
   */
  @Bindable
  protected NotificationsViewModel mViewmodel;

  @Bindable
  protected UserInfo mUserinfo;

  /**
   * Views arrive in parameter order and are kept in final fields for the life of the binding.
   */
  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, CardView chatCardView, Button declineButton, TextView displayNameText,
      TextView requestText, ImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.chatCardView = chatCardView;
    this.declineButton = declineButton;
    this.displayNameText = displayNameText;
    this.requestText = requestText;
    this.userProfileImage = userProfileImage;
  }

  public abstract void setViewmodel(@Nullable NotificationsViewModel viewmodel);

  @Nullable
  public NotificationsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  /**
   * With attachToRoot false the parent only supplies layout params, and the caller must attach the
   * row itself.
   */
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, as with DataBindingUtil's default when none was set.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row is inflated on its own without parent layout params.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
  }

  /**
   * Use on a view inflated from list_item_notification; the default component is supplied.
   */
  public static ListItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type, so the view must come from
    // list_item_notification.
    return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
  }
}
