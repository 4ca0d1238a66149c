/*
 * Declares the binding for one chat list row. It keeps references to the row's text fields, image,
 * card and status views, and stores two bindable variables: a ChatsViewModel and the
 * ChatWithUserInfo shown in the row. A subclass must supply the setters for both. The static
 * inflate and bind overloads all end in ViewDataBinding with R.layout.list_item_chat; the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.data.model.ChatWithUserInfo;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel;

public abstract class ListItemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout notSeenLayout;

  /**
   * notSeenView and onlineView are plain View references, so only View methods are open on them
   * without a cast.
   */
  @NonNull
  public final View notSeenView;

  @NonNull
  public final View onlineView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView userProfileImage;

  /**
   * Shared view model for the row, reached only through the getter and the abstract setter.
   */
  @Bindable
  protected ChatsViewModel mViewmodel;

  /**
   * Per-row data; each row binding holds its own value.
   */
  @Bindable
  protected ChatWithUserInfo mChatwithuserinfo;

  /**
   * The view arguments are stored in the final fields in the order they are given, and
   * _localFieldCount is passed on to ViewDataBinding.
   */
  protected ListItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView displayNameText, CardView imageCardView, TextView messageText,
      ConstraintLayout notSeenLayout, View notSeenView, View onlineView, TextView timeText,
      ImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayNameText = displayNameText;
    this.imageCardView = imageCardView;
    this.messageText = messageText;
    this.notSeenLayout = notSeenLayout;
    this.notSeenView = notSeenView;
    this.onlineView = onlineView;
    this.timeText = timeText;
    this.userProfileImage = userProfileImage;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * A subclass must store the row data and schedule a rebind so the row's views refresh.
   */
  public abstract void setChatwithuserinfo(@Nullable ChatWithUserInfo chatwithuserinfo);

  @Nullable
  public ChatWithUserInfo getChatwithuserinfo() {
    return mChatwithuserinfo;
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChatBinding>inflateInternal(inflater, R.layout.list_item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach return a row view that the caller must add to a parent
    // itself.
    return ViewDataBinding.<ListItemChatBinding>inflateInternal(inflater, R.layout.list_item_chat, null, false, component);
  }

  public static ListItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row view instead of inflating a new one.
    return (ListItemChatBinding)bind(component, view, R.layout.list_item_chat);
  }
}
