/*
 * Abstract view binding for the listen-later fragment layout. It holds final references to ten of
 * the layout's views and a slot for the view model. Its static factories either inflate the layout
 * resource or wrap a view that was already inflated. Every path ends in
 * ViewDataBinding.inflateInternal or bind with the layout id, and the concrete subclass fills the
 * fields. The variants with no component argument pass DataBindingUtil's default component. Only
 * the subclass decides what setViewModel does, so callers should assign the model through it
 * rather than through the field.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.R;
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.ListenLaterViewModel;

public abstract class FragmentListenLaterLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bookStats;

  @NonNull
  public final TextView bookStatsCount;

  @NonNull
  public final LottieAnimationView loadingProgressbar;

  /**
   * noData is typed as a plain View, so a widget of any kind can back it, and a caller who needs a
   * specific widget API must cast it.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final RecyclerView recyclerViewBooks;

  @NonNull
  public final LinearLayout sortList;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarBackArrow;

  @NonNull
  public final ImageView toolbarExportImport;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected ListenLaterViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields it will track; the Impl passes 0.
   */
  protected FragmentListenLaterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bookStats, TextView bookStatsCount, LottieAnimationView loadingProgressbar,
      View noData, RecyclerView recyclerViewBooks, LinearLayout sortList, LinearLayout toolbar,
      ImageView toolbarBackArrow, ImageView toolbarExportImport, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookStats = bookStats;
    this.bookStatsCount = bookStatsCount;
    this.loadingProgressbar = loadingProgressbar;
    this.noData = noData;
    this.recyclerViewBooks = recyclerViewBooks;
    this.sortList = sortList;
    this.toolbar = toolbar;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarExportImport = toolbarExportImport;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable ListenLaterViewModel viewModel);

  /**
   * Returns whatever the subclass stored, which is null before any model is set or after
   * setViewModel(null).
   */
  @Nullable
  public ListenLaterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Per LayoutInflater, attachToRoot true adds the new view to root; with false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentListenLaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListenLaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListenLaterLayoutBinding>inflateInternal(inflater, R.layout.fragment_listen_later_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentListenLaterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListenLaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListenLaterLayoutBinding>inflateInternal(inflater, R.layout.fragment_listen_later_layout, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one; the cast assumes that the
   * view came from fragment_listen_later_layout.
   */
  public static FragmentListenLaterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenLaterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentListenLaterLayoutBinding)bind(component, view, R.layout.fragment_listen_later_layout);
  }
}
