/*
 * Exposes typed references to the views of fragment_audiobook_details, one bindable
 * BookDetailsViewModel, and static factories that inflate the layout or attach to an existing
 * view. The factories go through ViewDataBinding.inflateInternal or bind with the layout id, which
 * returns the concrete subclass. That subclass passes every view into the protected constructor
 * and implements setAudioBookDetailsViewModel. Callers inflate first, then set the view model so
 * its data reaches the views.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortarix.english15000wordwithpicture.feature.book_details.R;
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel.BookDetailsViewModel;

public abstract class FragmentAudiobookDetailsBinding extends ViewDataBinding {
  /**
   * All view fields are final and written once by the constructor; the subclass supplies them in
   * the constructor's parameter order, so adding a view means changing both signatures together.
   */
  @NonNull
  public final LinearLayout bookLength;

  @NonNull
  public final LinearLayout bookMediaActions;

  @NonNull
  public final LinearLayout bookMediaActionsPlay;

  @NonNull
  public final LinearLayout bookMediaActionsRead;

  @NonNull
  public final LinearLayout bookTag;

  @NonNull
  public final ImageButton btnToolbarBackArrow;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout flBookImageHolder;

  @NonNull
  public final ImageView imgViewBookDownload;

  @NonNull
  public final ImageView imgViewBookImage;

  @NonNull
  public final CardView imgViewBookImageCard;

  @NonNull
  public final ImageView imgViewBookInfo;

  @NonNull
  public final ImageView imgViewBookListenLater;

  @NonNull
  public final ImageView imgViewBookShare;

  @NonNull
  public final View networkNoConnection;

  @NonNull
  public final ProgressBar pbContentLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View serverError;

  @NonNull
  public final TextView textViewBookIntro;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvBookChapterCount;

  @NonNull
  public final TextView tvBookChapterLabel;

  @NonNull
  public final TextView tvBookPlayTime;

  @NonNull
  public final TextView tvBookTags;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only the subclass's setter writes this field. It stays null until a model is set, and while it
   * is null the subclass binds null values and ignores back-arrow clicks.
   */
  @Bindable
  protected BookDetailsViewModel mAudioBookDetailsViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve; the subclass passes
   * 3, one per LiveData it watches.
   */
  protected FragmentAudiobookDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bookLength, LinearLayout bookMediaActions,
      LinearLayout bookMediaActionsPlay, LinearLayout bookMediaActionsRead, LinearLayout bookTag,
      ImageButton btnToolbarBackArrow, NestedScrollView contentContainer, View divider1,
      View divider2, View divider3, ConstraintLayout flBookImageHolder,
      ImageView imgViewBookDownload, ImageView imgViewBookImage, CardView imgViewBookImageCard,
      ImageView imgViewBookInfo, ImageView imgViewBookListenLater, ImageView imgViewBookShare,
      View networkNoConnection, ProgressBar pbContentLoading, RecyclerView recyclerView,
      View serverError, TextView textViewBookIntro, LinearLayout toolbar,
      TextView tvBookChapterCount, TextView tvBookChapterLabel, TextView tvBookPlayTime,
      TextView tvBookTags, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookLength = bookLength;
    this.bookMediaActions = bookMediaActions;
    this.bookMediaActionsPlay = bookMediaActionsPlay;
    this.bookMediaActionsRead = bookMediaActionsRead;
    this.bookTag = bookTag;
    this.btnToolbarBackArrow = btnToolbarBackArrow;
    this.contentContainer = contentContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.flBookImageHolder = flBookImageHolder;
    this.imgViewBookDownload = imgViewBookDownload;
    this.imgViewBookImage = imgViewBookImage;
    this.imgViewBookImageCard = imgViewBookImageCard;
    this.imgViewBookInfo = imgViewBookInfo;
    this.imgViewBookListenLater = imgViewBookListenLater;
    this.imgViewBookShare = imgViewBookShare;
    this.networkNoConnection = networkNoConnection;
    this.pbContentLoading = pbContentLoading;
    this.recyclerView = recyclerView;
    this.serverError = serverError;
    this.textViewBookIntro = textViewBookIntro;
    this.toolbar = toolbar;
    this.tvBookChapterCount = tvBookChapterCount;
    this.tvBookChapterLabel = tvBookChapterLabel;
    this.tvBookPlayTime = tvBookPlayTime;
    this.tvBookTags = tvBookTags;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * The implementation stores the model, marks the dependent bindings dirty and requests a rebind;
   * null is accepted and clears the model.
   */
  public abstract void setAudioBookDetailsViewModel(
      @Nullable BookDetailsViewModel audioBookDetailsViewModel);

  @Nullable
  public BookDetailsViewModel getAudioBookDetailsViewModel() {
    return mAudioBookDetailsViewModel;
  }

  @NonNull
  public static FragmentAudiobookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the new root is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudiobookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only types the result; the object is whatever binding the library
    // registers for this layout id.
    return ViewDataBinding.<FragmentAudiobookDetailsBinding>inflateInternal(inflater, R.layout.fragment_audiobook_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudiobookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and the caller must add the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudiobookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudiobookDetailsBinding>inflateInternal(inflater, R.layout.fragment_audiobook_details, null, false, component);
  }

  @NonNull
  public static FragmentAudiobookDetailsBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, creating one if the view
    // has none yet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudiobookDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_audiobook_details.
    return (FragmentAudiobookDetailsBinding)bind(component, view, R.layout.fragment_audiobook_details);
  }
}
