/*
 * Declares the abstract data binding for the fragment_chat layout: final references to the message
 * list, input box, send button and containing layouts, plus a bindable ChatViewModel slot. The
 * inflate and bind factories all route into ViewDataBinding, which builds the concrete subclass
 * for the layout. The overloads without a component pass DataBindingUtil's default one. Setting
 * the view model is left abstract, so the concrete subclass decides how a new value reaches the
 * views.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLinerLayout;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final LinearLayout layoutChatbox;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final ConstraintLayout textContentLayout;

  /**
   * Backing field read by getViewmodel. Because setViewmodel is abstract, how and when this field
   * is written is left to the subclass.
   */
  @Bindable
  protected ChatViewModel mViewmodel;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLinerLayout, EditText editTextMessage, LinearLayout layoutChatbox,
      RecyclerView messagesRecyclerView, Button sendBtn, ConstraintLayout textContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLinerLayout = contentLinerLayout;
    this.editTextMessage = editTextMessage;
    this.layoutChatbox = layoutChatbox;
    this.messagesRecyclerView = messagesRecyclerView;
    this.sendBtn = sendBtn;
    this.textContentLayout = textContentLayout;
  }

  public abstract void setViewmodel(ChatViewModel viewmodel);

  public ChatViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_chat and returns the binding created for it. The explicit
    // type argument gives the FragmentChatBinding return type without a cast.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns a general ViewDataBinding, hence the
    // cast. It is given R.layout.fragment_chat, so the view is expected to come from that layout.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
