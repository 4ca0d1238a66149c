/*
 * Abstract binding for one listen-later list row. It exposes five row views and two bindable
 * variables, a book model and a click listener. It offers the same inflate and bind factories as
 * the fragment binding, all resolving layout_listen_later_item. The concrete subclass implements
 * both setters, and that is where changes to the book or the listener reach the views and the
 * click handling. The getters only read back the stored fields.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.R;
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel;
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.recyclerView.ItemClickedListener;

public abstract class LayoutListenLaterItemBinding extends ViewDataBinding {

  /**
   * Named exactly after its view id ListenLaterItemOptions, which is why it breaks the lowerCamel
   * pattern of the other fields.
   */
  @NonNull
  public final TextView ListenLaterItemOptions;

  @NonNull
  public final TextView itemAuthor;

  @NonNull
  public final TextView itemDuration;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  /**
   * Null until setBook is called; the row takes its author, duration, image and title from this
   * model.
   */
  @Bindable
  protected ListenLaterItemDomainModel mBook;

  /**
   * Receives the book when a row area is clicked; while this field is null, clicks do nothing.
   */
  @Bindable
  protected ItemClickedListener mClickListener;

  /**
   * Takes the five row views in a fixed order. The subclass must pass them to match the parameter
   * names, because four are TextViews and a swap among them would compile without error.
   */
  protected LayoutListenLaterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ListenLaterItemOptions, TextView itemAuthor,
      TextView itemDuration, ImageView itemImage, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ListenLaterItemOptions = ListenLaterItemOptions;
    this.itemAuthor = itemAuthor;
    this.itemDuration = itemDuration;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  public abstract void setBook(@Nullable ListenLaterItemDomainModel book);

  @Nullable
  public ListenLaterItemDomainModel getBook() {
    // Returns the stored field, which may be null.
    return mBook;
  }

  public abstract void setClickListener(@Nullable ItemClickedListener clickListener);

  @Nullable
  public ItemClickedListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutListenLaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListenLaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListenLaterItemBinding>inflateInternal(inflater, R.layout.layout_listen_later_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListenLaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListenLaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListenLaterItemBinding>inflateInternal(inflater, R.layout.layout_listen_later_item, null, false, component);
  }

  /**
   * Wraps an existing row view rather than inflating a new one; the cast assumes that the view
   * came from layout_listen_later_item.
   */
  public static LayoutListenLaterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListenLaterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutListenLaterItemBinding)bind(component, view, R.layout.layout_listen_later_item);
  }
}
