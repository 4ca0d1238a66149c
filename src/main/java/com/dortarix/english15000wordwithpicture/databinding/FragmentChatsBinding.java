/*
 * Declares the chats screen binding: it exposes the chats RecyclerView and the root LinearLayout,
 * and holds the ChatsViewModel that a concrete subclass binds. Every static inflate and bind
 * overload resolves to the fragment_chats layout. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chats.ChatsViewModel;

public abstract class FragmentChatsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chatsRecyclerView;

  @NonNull
  public final LinearLayout contentLinerLayout;

  /**
   * Protected so that the subclass's setViewmodel can store it. getViewmodel returns it as is,
   * which may be null.
   */
  @Bindable
  protected ChatsViewModel mViewmodel;

  /**
   * _localFieldCount is the number of LiveData fields the subclass observes, and it is passed
   * straight to the base class.
   */
  protected FragmentChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatsRecyclerView, LinearLayout contentLinerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatsRecyclerView = chatsRecyclerView;
    this.contentLinerLayout = contentLinerLayout;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the view is not added
    // to it.
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, null, false, component);
  }

  public static FragmentChatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, so the view must come from fragment_chats for the cast to
    // this type to succeed.
    return (FragmentChatsBinding)bind(component, view, R.layout.fragment_chats);
  }
}
