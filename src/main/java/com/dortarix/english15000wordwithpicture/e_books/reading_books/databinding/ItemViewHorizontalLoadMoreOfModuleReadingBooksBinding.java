/*
 * Holds direct references to the views of one list-item layout so callers can fill them without
 * repeated lookups. A caller either calls inflate, which loads
 * R.layout.item_view_horizontal_load_more_of_module_reading_books and hands the new root to bind,
 * or calls bind on a view it already has. bind looks up twelve child IDs in a fixed order and
 * builds an instance only when all of them are found, keeping them in final fields alongside the
 * LinearLayout root. A missing ID stops construction with an exception, so every field of a built
 * instance is non-null.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

@SuppressWarnings("unused")
public final class ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so that view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewOuterLoadMore;

  @NonNull
  public final ImageView img0Rate;

  @NonNull
  public final ImageView img4Rate;

  @NonNull
  public final ImageView imgOneRate;

  @NonNull
  public final ImageView imgThreeRate;

  @NonNull
  public final ImageView imgTwoRate;

  @NonNull
  public final ImageView ivBooksGenresLoadMore;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvAuthors;

  @NonNull
  public final TextView tvRates;

  @NonNull
  public final TextView tvTitleBook;

  @NonNull
  public final TextView tvVotes;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores its arguments.
   */
  private ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewOuterLoadMore, @NonNull ImageView img0Rate,
      @NonNull ImageView img4Rate, @NonNull ImageView imgOneRate, @NonNull ImageView imgThreeRate,
      @NonNull ImageView imgTwoRate, @NonNull ImageView ivBooksGenresLoadMore,
      @NonNull ImageView ivLock, @NonNull TextView tvAuthors, @NonNull TextView tvRates,
      @NonNull TextView tvTitleBook, @NonNull TextView tvVotes) {
    this.rootView = rootView;
    this.cardViewOuterLoadMore = cardViewOuterLoadMore;
    this.img0Rate = img0Rate;
    this.img4Rate = img4Rate;
    this.imgOneRate = imgOneRate;
    this.imgThreeRate = imgThreeRate;
    this.imgTwoRate = imgTwoRate;
    this.ivBooksGenresLoadMore = ivBooksGenresLoadMore;
    this.ivLock = ivLock;
    this.tvAuthors = tvAuthors;
    this.tvRates = tvRates;
    this.tvTitleBook = tvTitleBook;
    this.tvVotes = tvVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no parent from which to
   * build layout parameters for the root.
   */
  @NonNull
  public static ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but parent is still passed so it can build layout
   * parameters for the root; attaching is then done here with addView, which needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_horizontal_load_more_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and leaves the block on the first null, so checks run in
    // field order and only the first missing view is reported; for example, if both img_0_rate and
    // ivLock are absent, the message names img_0_rate and ivLock is never looked up.
    missingId: {
      id = R.id.card_view_outer_load_more;
      CardView cardViewOuterLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuterLoadMore == null) {
        break missingId;
      }

      id = R.id.img_0_rate;
      ImageView img0Rate = ViewBindings.findChildViewById(rootView, id);
      if (img0Rate == null) {
        break missingId;
      }

      id = R.id.img_4_rate;
      ImageView img4Rate = ViewBindings.findChildViewById(rootView, id);
      if (img4Rate == null) {
        break missingId;
      }

      id = R.id.imgOneRate;
      ImageView imgOneRate = ViewBindings.findChildViewById(rootView, id);
      if (imgOneRate == null) {
        break missingId;
      }

      id = R.id.imgThreeRate;
      ImageView imgThreeRate = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeRate == null) {
        break missingId;
      }

      id = R.id.imgTwoRate;
      ImageView imgTwoRate = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoRate == null) {
        break missingId;
      }

      id = R.id.ivBooksGenres_load_more;
      ImageView ivBooksGenresLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBooksGenresLoadMore == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvAuthors;
      TextView tvAuthors = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthors == null) {
        break missingId;
      }

      id = R.id.tvRates;
      TextView tvRates = ViewBindings.findChildViewById(rootView, id);
      if (tvRates == null) {
        break missingId;
      }

      id = R.id.tvTitleBook;
      TextView tvTitleBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBook == null) {
        break missingId;
      }

      id = R.id.tvVotes;
      TextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemViewHorizontalLoadMoreOfModuleReadingBooksBinding((LinearLayout) rootView,
          cardViewOuterLoadMore, img0Rate, img4Rate, imgOneRate, imgThreeRate, imgTwoRate,
          ivBooksGenresLoadMore, ivLock, tvAuthors, tvRates, tvTitleBook, tvVotes);
    }
    // getResourceName turns the numeric ID into its resource name for the message, which lets the
    // error say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
