/*
 * Holds the voice recorder screen's views as final fields so the fragment can reach each one by
 * name. The constructor only copies its arguments, with no lookup or null check, so a null passed
 * in stays null in its field. The root is kept private and handed out through getRoot, which
 * ViewBinding requires, while every other view is a public field read directly.
 */
package viewbindings;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.visualizer.amplitude.AudioRecordView;

/**
 * Typed handles to the fragment_voice_recorder views (the voice recorder: the sentence to shadow,
 * the record button with its live waveform, the user's recordings). VoiceRecorderFragment looks the
 * views up itself and hands them in, in this order.
 */
public final class VoiceRecorderBinding implements ViewBinding {
  /**
   * Private, unlike the others; callers get it from getRoot, typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  /**
   * Fields are final, so a binding always refers to the views it was built with; views from a new
   * inflation need a new binding.
   */
  public final ImageButton backButton;
  public final ConstraintLayout contentLayout;
  public final ImageButton recordButton;
  public final FrameLayout vrImageSource;
  public final FrameLayout vrImageVideoSource;
  public final LottieAnimationView loadingAnimation;
  public final ImageButton vrSkipSource;
  public final ImageButton vrSkipVideo;
  public final ImageView backgroundImage;
  public final LinearLayout vrTitleSource;
  public final LinearLayout vrTitleVideoSource;
  /**
   * Three RecyclerViews come in a row and their arguments share a type, so swapping two in the
   * constructor call still compiles and wires the wrong list.
   */
  public final RecyclerView skeletonList;
  public final RecyclerView recordingsList;
  public final RecyclerView vrRecyclerviewVideoRelate;
  public final ShimmerFrameLayout shimmerLayout;
  public final SwipeRefreshLayout vrSwiperefreshlayoutSource;
  /**
   * Likewise, five TextViews follow one another, and only the argument order tells them apart.
   */
  public final TextView vrTextviewLearnStrategy;
  public final TextView vrTextviewPopularRightNow;
  public final TextView vrTextviewViewAll;
  public final TextView vrTextviewViewAllVideo;
  public final TextView vrTextviewWord;
  public final AudioRecordView voiceView;

  /**
   * Arguments follow the field order above and each is stored unchanged, so this object does no
   * work beyond holding references.
   */
  public VoiceRecorderBinding(ConstraintLayout rootView, ImageButton backButton, ConstraintLayout contentLayout, ImageButton recordButton, FrameLayout vrImageSource, FrameLayout vrImageVideoSource, LottieAnimationView loadingAnimation, ImageButton vrSkipSource, ImageButton vrSkipVideo, ImageView backgroundImage, LinearLayout vrTitleSource, LinearLayout vrTitleVideoSource, RecyclerView skeletonList, RecyclerView recordingsList, RecyclerView vrRecyclerviewVideoRelate, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout vrSwiperefreshlayoutSource, TextView vrTextviewLearnStrategy, TextView vrTextviewPopularRightNow, TextView vrTextviewViewAll, TextView vrTextviewViewAllVideo, TextView vrTextviewWord, AudioRecordView voiceView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.recordButton = recordButton;
    this.vrImageSource = vrImageSource;
    this.vrImageVideoSource = vrImageVideoSource;
    this.loadingAnimation = loadingAnimation;
    this.vrSkipSource = vrSkipSource;
    this.vrSkipVideo = vrSkipVideo;
    this.backgroundImage = backgroundImage;
    this.vrTitleSource = vrTitleSource;
    this.vrTitleVideoSource = vrTitleVideoSource;
    this.skeletonList = skeletonList;
    this.recordingsList = recordingsList;
    this.vrRecyclerviewVideoRelate = vrRecyclerviewVideoRelate;
    this.shimmerLayout = shimmerLayout;
    this.vrSwiperefreshlayoutSource = vrSwiperefreshlayoutSource;
    this.vrTextviewLearnStrategy = vrTextviewLearnStrategy;
    this.vrTextviewPopularRightNow = vrTextviewPopularRightNow;
    this.vrTextviewViewAll = vrTextviewViewAll;
    this.vrTextviewViewAllVideo = vrTextviewViewAllVideo;
    this.vrTextviewWord = vrTextviewWord;
    this.voiceView = voiceView;
  }

  /**
   * Returns the same ConstraintLayout that was passed in.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
