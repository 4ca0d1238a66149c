/*
 * Declares the received-message row binding. It holds the message and time text views plus a
 * Message and a ChatViewModel, and offers static factories that inflate list_item_message_received
 * or bind an already inflated view. The setters are abstract, so every update goes through the
 * concrete class, which records what changed; the getters return the stored fields.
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

public abstract class ListItemMessageReceivedBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  /**
   * The setters in the concrete class write these fields and then notify with ids 5 and 2.
   */
  @Bindable
  protected ChatViewModel mViewmodel;

  @Bindable
  protected Message mMessage;

  /**
   * Views arrive in parameter order and are kept in final fields for the life of the binding.
   */
  protected ListItemMessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses DataBindingUtil's default component, which may be null when none was set.
   */
  @NonNull
  public static ListItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMessageReceivedBinding>inflateInternal(inflater, R.layout.list_item_message_received, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row without parent layout params.
    return ViewDataBinding.<ListItemMessageReceivedBinding>inflateInternal(inflater, R.layout.list_item_message_received, null, false, component);
  }

  /**
   * Expects a view already inflated from list_item_message_received; the generic bind result is
   * cast to this type.
   */
  public static ListItemMessageReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMessageReceivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemMessageReceivedBinding)bind(component, view, R.layout.list_item_message_received);
  }
}
