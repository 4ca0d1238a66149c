/*
 * Declares the typed binding for the fragment_audiobook_list layout. It exposes a drawer layout
 * and navigation view, a toolbar with title, hamburger and search icons, a search field with
 * search and cancel icons, a pull-to-refresh book list, a loading animation, and placeholder views
 * for no network and no search results. Each view is a final non-null field set once in the
 * constructor, and the single bindable variable is the list view model. The static inflate and
 * bind factories resolve through the data binding library with R.layout.fragment_audiobook_list,
 * using the default component when none is given.
 */
package com.dortarix.english15000wordwithpicture.feature_book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.feature_book.R;
import com.dortarix.english15000wordwithpicture.feature_book.presentation.viewModel.AudioBookListViewModel;
import com.google.android.material.navigation.NavigationView;

public abstract class FragmentAudiobookListBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etToolbarSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchCancel;

  /**
   * Despite its name, this is a LottieAnimationView, not a ProgressBar, so only that type's
   * methods apply.
   */
  @NonNull
  public final LottieAnimationView loadingProgressbar;

  @NonNull
  public final NavigationView navView;

  /**
   * Held as a plain View, so none of its children are exposed as fields and they must be looked up
   * from it.
   */
  @NonNull
  public final View networkNoConnection;

  @NonNull
  public final RecyclerView recyclerViewBooks;

  /**
   * Like networkNoConnection, this is a plain View whose contents are not exposed as fields.
   */
  @NonNull
  public final View searchNoData;

  @NonNull
  public final SwipeRefreshLayout swipeBookRefresh;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarBookSearch;

  @NonNull
  public final ImageView toolbarNavHamburger;

  @NonNull
  public final LinearLayout toolbarSide1;

  @NonNull
  public final LinearLayout toolbarSide2;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Null until setAudioBookListViewModel is called on the implementation class.
   */
  @Bindable
  protected AudioBookListViewModel mAudioBookListViewModel;

  /**
   * The view parameters come in alphabetical order of field name, and a subclass must keep that
   * order when it passes views positionally.
   */
  protected FragmentAudiobookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, EditText etToolbarSearch, ImageView ivSearch,
      ImageView ivSearchCancel, LottieAnimationView loadingProgressbar, NavigationView navView,
      View networkNoConnection, RecyclerView recyclerViewBooks, View searchNoData,
      SwipeRefreshLayout swipeBookRefresh, LinearLayout toolbar, ImageView toolbarBookSearch,
      ImageView toolbarNavHamburger, LinearLayout toolbarSide1, LinearLayout toolbarSide2,
      TextView toolbarTitle) {
    // The base class receives the binding component, the root and the count of observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.etToolbarSearch = etToolbarSearch;
    this.ivSearch = ivSearch;
    this.ivSearchCancel = ivSearchCancel;
    this.loadingProgressbar = loadingProgressbar;
    this.navView = navView;
    this.networkNoConnection = networkNoConnection;
    this.recyclerViewBooks = recyclerViewBooks;
    this.searchNoData = searchNoData;
    this.swipeBookRefresh = swipeBookRefresh;
    this.toolbar = toolbar;
    this.toolbarBookSearch = toolbarBookSearch;
    this.toolbarNavHamburger = toolbarNavHamburger;
    this.toolbarSide1 = toolbarSide1;
    this.toolbarSide2 = toolbarSide2;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setAudioBookListViewModel(@Nullable AudioBookListViewModel audioBookListViewModel);

  @Nullable
  public AudioBookListViewModel getAudioBookListViewModel() {
    return mAudioBookListViewModel;
  }

  @NonNull
  public static FragmentAudiobookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any custom binding adapters come from
    // DataBindingUtil's global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudiobookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets the parent's layout params but is not
    // added to it.
    return ViewDataBinding.<FragmentAudiobookListBinding>inflateInternal(inflater, R.layout.fragment_audiobook_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudiobookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudiobookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<FragmentAudiobookListBinding>inflateInternal(inflater, R.layout.fragment_audiobook_list, null, false, component);
  }

  public static FragmentAudiobookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudiobookListBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl throws if the view's tag is not the one for fragment_audiobook_list, so
    // the cast only sees the matching binding.
    return (FragmentAudiobookListBinding)bind(component, view, R.layout.fragment_audiobook_list);
  }
}
