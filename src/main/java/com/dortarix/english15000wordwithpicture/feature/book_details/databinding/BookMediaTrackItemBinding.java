/*
 * Declares the typed view fields and bindable variables for a track row layout, together with the
 * static entry points that create it, and leaves the setters and view updates to a concrete
 * subclass. The inflate overloads pass the layout id and a binding component to
 * ViewDataBinding.inflateInternal. bind asks the runtime for the binding of an existing view and
 * casts the result, so the view must come from the book_media_track_item layout. Callers set the
 * track and listeners through the abstract setters, and the getters return whatever was last set.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature.book_details.R;
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel;
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.DownloadItemClickedListener;
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.ProgressbarItemClickedListener;
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.TrackItemClickedListener;

public abstract class BookMediaTrackItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView trackDuration;

  @NonNull
  public final ImageView trackDurationIcon;

  @NonNull
  public final ImageView trackPlayIcon;

  @NonNull
  public final TextView trackTitle;

  /**
   * These hold the current values; subclasses assign them in their setters and schedule view
   * updates, while the getters here only read them.
   */
  @Bindable
  protected ProgressbarItemClickedListener mProgressClickListener;

  @Bindable
  protected AudioBookTrackDomainModel mTrack;

  @Bindable
  protected TrackItemClickedListener mClickListener;

  @Bindable
  protected DownloadItemClickedListener mDownloadListener;

  /**
   * Views arrive already resolved by the subclass; _localFieldCount is forwarded to
   * ViewDataBinding to size its tracking of observable fields.
   */
  protected BookMediaTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView downloadIcon, @NonNull ProgressBar downloadProgress,
      @NonNull TextView trackDuration, @NonNull ImageView trackDurationIcon,
      @NonNull ImageView trackPlayIcon, @NonNull TextView trackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.trackDuration = trackDuration;
    this.trackDurationIcon = trackDurationIcon;
    this.trackPlayIcon = trackPlayIcon;
    this.trackTitle = trackTitle;
  }

  /**
   * Abstract so the subclass can store the value, mark its own dirty bit and request a rebind in
   * one call.
   */
  public abstract void setProgressClickListener(
      @Nullable ProgressbarItemClickedListener progressClickListener);

  @Nullable
  public ProgressbarItemClickedListener getProgressClickListener() {
    return mProgressClickListener;
  }

  public abstract void setTrack(@Nullable AudioBookTrackDomainModel track);

  @Nullable
  public AudioBookTrackDomainModel getTrack() {
    return mTrack;
  }

  public abstract void setClickListener(@Nullable TrackItemClickedListener clickListener);

  @Nullable
  public TrackItemClickedListener getClickListener() {
    return mClickListener;
  }

  public abstract void setDownloadListener(@Nullable DownloadItemClickedListener downloadListener);

  @Nullable
  public DownloadItemClickedListener getDownloadListener() {
    return mDownloadListener;
  }

  @NonNull
  public static BookMediaTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which the deprecated overload accepts explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookMediaTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, the parent the inflated view
    // is added to.
    return ViewDataBinding.<BookMediaTrackItemBinding>inflateInternal(inflater, R.layout.book_media_track_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookMediaTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookMediaTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned tree is detached and its root layout parameters are not
    // resolved.
    return ViewDataBinding.<BookMediaTrackItemBinding>inflateInternal(inflater, R.layout.book_media_track_item, null, false, component);
  }

  @NonNull
  public static BookMediaTrackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookMediaTrackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id given here; the cast fails with
    // ClassCastException if the view belongs to a layout with an unrelated binding type.
    return (BookMediaTrackItemBinding)bind(component, view, R.layout.book_media_track_item);
  }
}
