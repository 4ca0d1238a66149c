/*
 * Gives typed access to the five views of a my-books row and to its two binding variables, a
 * LocalBookDomainModel and an ItemClickedListener. The variables live in protected fields that the
 * subclass's setters fill, and the getters here only read them back. The static inflate and bind
 * methods hand R.layout.my_books_item_layout to the data-binding library. The library resolves the
 * concrete binding for that layout through the module's DataBinderMapperImpl.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.databinding;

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

import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.R;
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model.LocalBookDomainModel;
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.recyclerView.ItemClickedListener;

/** The typed binding of the my_books_item_layout row, written out as the data binding compiler would (the build runs none). */
public abstract class MyBooksItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the mapped view array.
   */
  @NonNull
  public final TextView ItemOptions;

  @NonNull
  public final TextView itemAuthor;

  @NonNull
  public final TextView itemChapters;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  /**
   * Null until setBook runs, so getBook can return null.
   */
  @Bindable
  protected LocalBookDomainModel mBook;

  @Bindable
  protected ItemClickedListener mClickListener;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields, and its
   * onFieldChange always returns false.
   */
  protected MyBooksItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ItemOptions, TextView itemAuthor, TextView itemChapters, ImageView itemImage,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ItemOptions = ItemOptions;
    this.itemAuthor = itemAuthor;
    this.itemChapters = itemChapters;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  public abstract void setBook(@Nullable LocalBookDomainModel book);

  @Nullable
  public LocalBookDomainModel getBook() {
    return mBook;
  }

  public abstract void setClickListener(@Nullable ItemClickedListener clickListener);

  @Nullable
  public ItemClickedListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static MyBooksItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyBooksItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyBooksItemLayoutBinding>inflateInternal(inflater, R.layout.my_books_item_layout, root, attachToRoot, component);
  }

  public static MyBooksItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyBooksItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result. For a view of this layout with the wrong tag, the module mapper
    // throws rather than returning some other binding type.
    return (MyBooksItemLayoutBinding)bind(component, view, R.layout.my_books_item_layout);
  }
}
