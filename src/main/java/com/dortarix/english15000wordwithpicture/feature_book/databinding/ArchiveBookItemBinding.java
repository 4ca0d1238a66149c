/*
 * Declares the typed binding for the archive_book_item layout. It holds the image view and two
 * text views of a book row, plus two bindable variables: the book model and the item click
 * listener. Subclasses implement the setters, which store the value and schedule a rebind, while
 * the getters just read the protected fields. Every static inflate and bind factory resolves
 * through the data binding library with R.layout.archive_book_item, using the default component
 * when none is passed.
 */
package com.dortarix.english15000wordwithpicture.feature_book.databinding;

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

import com.dortarix.english15000wordwithpicture.feature_book.R;
import com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel;
import com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter.AudioBookItemClickedListener;

public abstract class ArchiveBookItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemSummary;

  @NonNull
  public final TextView itemTitle;

  /**
   * Read by the implementation class when it executes bindings and when a click arrives; it is set
   * through setBook there.
   */
  @Bindable
  protected AudioBookDomainModel mBook;

  @Bindable
  protected AudioBookItemClickedListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * class passes 0.
   */
  protected ArchiveBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, TextView itemSummary, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemSummary = itemSummary;
    this.itemTitle = itemTitle;
  }

  public abstract void setBook(@Nullable AudioBookDomainModel book);

  @Nullable
  public AudioBookDomainModel getBook() {
    return mBook;
  }

  public abstract void setClickListener(@Nullable AudioBookItemClickedListener clickListener);

  @Nullable
  public AudioBookItemClickedListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ArchiveBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArchiveBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the inflater take the parent's layout params
    // without adding the view, as list rows need.
    return ViewDataBinding.<ArchiveBookItemBinding>inflateInternal(inflater, R.layout.archive_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static ArchiveBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArchiveBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<ArchiveBookItemBinding>inflateInternal(inflater, R.layout.archive_book_item, null, false, component);
  }

  public static ArchiveBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArchiveBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the layout id up in the registered mappers. The cast holds because
    // DataBinderMapperImpl returns an ArchiveBookItemBindingImpl for this id, or throws on a wrong
    // tag.
    return (ArchiveBookItemBinding)bind(component, view, R.layout.archive_book_item);
  }
}
