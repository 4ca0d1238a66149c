/*
 * Declares the create-account screen binding: it exposes the display-name, email and password
 * EditTexts, a Guideline, a Button, a LinearLayout and a TitleView, and holds the
 * CreateAccountViewModel that a subclass binds. Every inflate and bind overload resolves to the
 * fragment_create_account layout. Those without a component use DataBindingUtil's default
 * component.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.start.createAccount.CreateAccountViewModel;

public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextDisplayName;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout textContentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stored by the subclass's setViewmodel. getViewmodel returns it unchanged and may return null
   * before one is set.
   */
  @Bindable
  protected CreateAccountViewModel mViewmodel;

  /**
   * The view arguments arrive in the order the subclass extracts them from its bindings array, and
   * each is kept in a final field.
   */
  protected FragmentCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextDisplayName, EditText editTextEmail, EditText editTextPassword,
      Guideline guideline50, Button loginButton, LinearLayout textContentLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextDisplayName = editTextDisplayName;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.guideline50 = guideline50;
    this.loginButton = loginButton;
    this.textContentLayout = textContentLayout;
    this.titleText = titleText;
  }

  public abstract void setViewmodel(@Nullable CreateAccountViewModel viewmodel);

  @Nullable
  public CreateAccountViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, null, false, component);
  }

  public static FragmentCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from fragment_create_account for the cast to this type to
    // succeed.
    return (FragmentCreateAccountBinding)bind(component, view, R.layout.fragment_create_account);
  }
}
