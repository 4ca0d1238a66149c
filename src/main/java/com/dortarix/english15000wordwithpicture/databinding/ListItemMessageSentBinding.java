/*
 * Declares the sent-message row binding, with the same shape as the received one but tied to
 * list_item_message_sent. It exposes the message and time text views, keeps a Message and a
 * ChatViewModel behind abstract setters and plain getters, and offers static inflate and bind
 * factories. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.Message;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel;

public abstract class ListItemMessageSentBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  /**
   * Written by the concrete setters, which then notify with ids 5 and 2.
   */
  @Bindable
  protected ChatViewModel mViewmodel;

  @Bindable
  protected Message mMessage;

  /**
   * Views are stored in parameter order in final fields that never change afterwards.
   */
  protected ListItemMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.timeText = timeText;
  }

  public abstract void setViewmodel(@Nullable ChatViewModel viewmodel);

  @Nullable
  public ChatViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  /**
   * With attachToRoot false the parent only supplies layout params, and the caller must attach the
   * row itself.
   */
  @NonNull
  public static ListItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMessageSentBinding>inflateInternal(inflater, R.layout.list_item_message_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row is inflated on its own.
    return ViewDataBinding.<ListItemMessageSentBinding>inflateInternal(inflater, R.layout.list_item_message_sent, null, false, component);
  }

  /**
   * Expects a view inflated from list_item_message_sent; the result of the generic bind is cast to
   * this type.
   */
  public static ListItemMessageSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMessageSentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMessageSentBinding)bind(component, view, R.layout.list_item_message_sent);
  }
}
