/*
 * Declares the binding for the users layout. It holds the root LinearLayout and the RecyclerView
 * and stores the bindable UsersViewModel, while a subclass must supply setViewmodel. Every static
 * inflate and bind overload ends in ViewDataBinding with R.layout.fragment_users; the overloads
 * without a component pass DataBindingUtil's default component.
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
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.users.UsersViewModel;

public abstract class FragmentUsersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLinerLayout;

  @NonNull
  public final RecyclerView usersRecyclerView;

  @Bindable
  protected UsersViewModel mViewmodel;

  /**
   * _localFieldCount is how many observables the subclass tracks, and it is passed straight to
   * ViewDataBinding.
   */
  protected FragmentUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLinerLayout, RecyclerView usersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLinerLayout = contentLinerLayout;
    this.usersRecyclerView = usersRecyclerView;
  }

  /**
   * A subclass must store the view model and schedule a rebind.
   */
  public abstract void setViewmodel(@Nullable UsersViewModel viewmodel);

  @Nullable
  public UsersViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersBinding>inflateInternal(inflater, R.layout.fragment_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach return a view that the caller must add to a parent
    // itself.
    return ViewDataBinding.<FragmentUsersBinding>inflateInternal(inflater, R.layout.fragment_users, null, false, component);
  }

  public static FragmentUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated rather than inflating a new one.
    return (FragmentUsersBinding)bind(component, view, R.layout.fragment_users);
  }
}
