/*
 * Declares the data-binding side of the progress loading layout: one public ProgressBar plus
 * static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's resource, and both bind overloads end in ViewDataBinding.bind. Overloads without a
 * component fill it in with DataBindingUtil.getDefaultComponent().
 * ProgressLoadingOfModuleProfilesBindingImpl supplies the concrete rebinding behaviour.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.profiles.R;

public abstract class ProgressLoadingOfModuleProfilesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * tracks; the subclass passes 0.
   */
  public ProgressLoadingOfModuleProfilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ProgressLoadingOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressLoadingOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressLoadingOfModuleProfilesBinding>inflateInternal(inflater, R.layout.progress_loading_of_module_profiles, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressLoadingOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressLoadingOfModuleProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the root is neither attached nor given parent-specific
    // layout params.
    return ViewDataBinding.<ProgressLoadingOfModuleProfilesBinding>inflateInternal(inflater, R.layout.progress_loading_of_module_profiles, null, false, component);
  }

  public static ProgressLoadingOfModuleProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressLoadingOfModuleProfilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for the view.
    return (ProgressLoadingOfModuleProfilesBinding)bind(component, view, R.layout.progress_loading_of_module_profiles);
  }
}
