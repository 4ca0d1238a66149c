/*
 * Declares the typed binding for the fragment_start layout. It holds final references to that
 * layout's views and a bindable StartViewModel field, and leaves setViewmodel to a subclass. Its
 * static inflate and bind methods all resolve to R.layout.fragment_start. The non-deprecated
 * overloads pass DataBindingUtil's default component, and the deprecated ones take an explicit
 * component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.StartViewModel;

public abstract class FragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected StartViewModel mViewmodel;

  protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button createAccountButton, Guideline guideline50, ImageView imageView, Button loginButton,
      TextView textView, TextView textView2) {
    // The local field count is passed through to ViewDataBinding unchanged, and each view
    // reference is stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountButton = createAccountButton;
    this.guideline50 = guideline50;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public abstract void setViewmodel(@Nullable StartViewModel viewmodel);

  @Nullable
  public StartViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and inflates into root, attached only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, component);
  }

  public static FragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_start and casts the result to this type.
    return (FragmentStartBinding)bind(component, view, R.layout.fragment_start);
  }
}
