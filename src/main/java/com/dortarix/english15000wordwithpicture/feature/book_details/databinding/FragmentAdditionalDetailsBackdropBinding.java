/*
 * Holds typed references to the views of the fragment_additional_details_backdrop layout and
 * offers static factories that inflate that layout or wrap a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout id, and the concrete
 * subclass the library returns fills the final view fields through the protected constructor. The
 * layout declares no variables, so callers only read the views.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature.book_details.R;

public abstract class FragmentAdditionalDetailsBackdropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookDescription;

  @NonNull
  public final LinearLayout bookPublisher;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView tvBookDescText;

  @NonNull
  public final TextView tvBookPublisher;

  /**
   * Only a subclass can supply the views; the component, root and observed-field count go straight
   * to ViewDataBinding, and each view is stored once in a final field.
   */
  protected FragmentAdditionalDetailsBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bookDescription, LinearLayout bookPublisher, View divider1,
      TextView tvBookDescText, TextView tvBookPublisher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDescription = bookDescription;
    this.bookPublisher = bookPublisher;
    this.divider1 = divider1;
    this.tvBookDescText = tvBookDescText;
    this.tvBookPublisher = tvBookPublisher;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true the inflated root is added
   * to root.
   */
  @NonNull
  public static FragmentAdditionalDetailsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdditionalDetailsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionalDetailsBackdropBinding>inflateInternal(inflater, R.layout.fragment_additional_details_backdrop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentAdditionalDetailsBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdditionalDetailsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionalDetailsBackdropBinding>inflateInternal(inflater, R.layout.fragment_additional_details_backdrop, null, false, component);
  }

  @NonNull
  public static FragmentAdditionalDetailsBackdropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdditionalDetailsBackdropBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_additional_details_backdrop; otherwise the
    // library returns another binding type or none.
    return (FragmentAdditionalDetailsBackdropBinding)bind(component, view, R.layout.fragment_additional_details_backdrop);
  }
}
