/*
 * Gives typed fields for every view of the ytpuzzle_activity_game layout. inflate builds the
 * layout and passes its root to bind. bind looks up each required id in a fixed order and either
 * returns a binding holding all twenty-five views or throws, naming the first id it could not
 * find. The root must be a FrameLayout because bind casts it, and the private constructor means
 * instances come only from bind.
 */
package gamebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Typed handles to the ytpuzzle_activity_game views (the captions puzzle screen).
 */
public final class ActivityGameBinding implements ViewBinding {
  /**
   * The layout's root; code outside this class reaches it only through getRoot.
   */
  private final FrameLayout rootView;
  /**
   * Each public field below is final and non-null once bind returns, because bind throws before
   * constructing anything if a lookup fails.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final YouTubePlayerView youTubePlayerView;
  public final FrameLayout pauseLayout;
  public final Button playPauseButton;
  public final Button playButton;
  public final Button pauseButton;
  public final Button replayButton;
  public final Button restartButton;
  public final ImageButton soundButton;
  public final ImageButton shuffleButton;
  public final Button timerButton;
  public final TextView countView;
  public final LinearLayout sentenceRowTop;
  public final LinearLayout sentenceRowBottom;
  public final LinearLayout letterRowTop;
  public final LinearLayout letterRowMiddle;
  public final LinearLayout letterRowBottom;
  public final Button hintButton;
  public final Button answerButton;
  public final Button checkButton;
  public final Button resultButton;
  public final Button continueButton;
  public final FrameLayout adContainer;
  public final FrameLayout loadingOverlay;
  public final LottieAnimationView loadingAnimation;

  /**
   * Takes the views already found, in field order. bind is its only caller, so no argument is
   * checked here.
   */
  private ActivityGameBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefreshLayout, YouTubePlayerView youTubePlayerView, FrameLayout pauseLayout, Button playPauseButton, Button playButton, Button pauseButton, Button replayButton, Button restartButton, ImageButton soundButton, ImageButton shuffleButton, Button timerButton, TextView countView, LinearLayout sentenceRowTop, LinearLayout sentenceRowBottom, LinearLayout letterRowTop, LinearLayout letterRowMiddle, LinearLayout letterRowBottom, Button hintButton, Button answerButton, Button checkButton, Button resultButton, Button continueButton, FrameLayout adContainer, FrameLayout loadingOverlay, LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.youTubePlayerView = youTubePlayerView;
    this.pauseLayout = pauseLayout;
    this.playPauseButton = playPauseButton;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.replayButton = replayButton;
    this.restartButton = restartButton;
    this.soundButton = soundButton;
    this.shuffleButton = shuffleButton;
    this.timerButton = timerButton;
    this.countView = countView;
    this.sentenceRowTop = sentenceRowTop;
    this.sentenceRowBottom = sentenceRowBottom;
    this.letterRowTop = letterRowTop;
    this.letterRowMiddle = letterRowMiddle;
    this.letterRowBottom = letterRowBottom;
    this.hintButton = hintButton;
    this.answerButton = answerButton;
    this.checkButton = checkButton;
    this.resultButton = resultButton;
    this.continueButton = continueButton;
    this.adContainer = adContainer;
    this.loadingOverlay = loadingOverlay;
    this.loadingAnimation = loadingAnimation;
  }

  /**
   * Returns the same FrameLayout that bind was given, so callers can pass it to setContentView or
   * add it to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand below. With attaching turned on, inflate would
    // return the parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.ytpuzzle_activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup runs on the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id. If every view is present but
   * the root is not a FrameLayout, it fails with a ClassCastException instead.
   */
  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // This labeled block lets any failed lookup jump straight to the error path after it and skip
    // the remaining lookups.
    missingId: {
      id = R.id.swipeRefreshLayout;
      // findViewById searches rootView and all its descendants, so views nested inside other
      // layouts are still found. A view of the wrong class for its variable fails here with a
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = rootView.findViewById(id);
      if (youTubePlayerView == null) {
        break missingId;
      }
      id = R.id.pauseLayout;
      FrameLayout pauseLayout = rootView.findViewById(id);
      if (pauseLayout == null) {
        break missingId;
      }
      id = R.id.playPauseButton;
      Button playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.playButton;
      Button playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.pauseButton;
      Button pauseButton = rootView.findViewById(id);
      if (pauseButton == null) {
        break missingId;
      }
      id = R.id.replayButton;
      Button replayButton = rootView.findViewById(id);
      if (replayButton == null) {
        break missingId;
      }
      id = R.id.restartButton;
      Button restartButton = rootView.findViewById(id);
      if (restartButton == null) {
        break missingId;
      }
      id = R.id.soundButton;
      ImageButton soundButton = rootView.findViewById(id);
      if (soundButton == null) {
        break missingId;
      }
      id = R.id.shuffleButton;
      ImageButton shuffleButton = rootView.findViewById(id);
      if (shuffleButton == null) {
        break missingId;
      }
      id = R.id.timerButton;
      Button timerButton = rootView.findViewById(id);
      if (timerButton == null) {
        break missingId;
      }
      id = R.id.countView;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }
      // The sentence rows and letter rows are plain LinearLayouts; this binding only finds them
      // and never fills them.
      id = R.id.sentenceRowTop;
      LinearLayout sentenceRowTop = rootView.findViewById(id);
      if (sentenceRowTop == null) {
        break missingId;
      }
      id = R.id.sentenceRowBottom;
      LinearLayout sentenceRowBottom = rootView.findViewById(id);
      if (sentenceRowBottom == null) {
        break missingId;
      }
      id = R.id.letterRowTop;
      LinearLayout letterRowTop = rootView.findViewById(id);
      if (letterRowTop == null) {
        break missingId;
      }
      id = R.id.letterRowMiddle;
      LinearLayout letterRowMiddle = rootView.findViewById(id);
      if (letterRowMiddle == null) {
        break missingId;
      }
      id = R.id.letterRowBottom;
      LinearLayout letterRowBottom = rootView.findViewById(id);
      if (letterRowBottom == null) {
        break missingId;
      }
      id = R.id.hintButton;
      Button hintButton = rootView.findViewById(id);
      if (hintButton == null) {
        break missingId;
      }
      id = R.id.answerButton;
      Button answerButton = rootView.findViewById(id);
      if (answerButton == null) {
        break missingId;
      }
      id = R.id.checkButton;
      Button checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }
      id = R.id.resultButton;
      Button resultButton = rootView.findViewById(id);
      if (resultButton == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }
      // The last lookup. If all twenty-five views have been found, control falls through to the
      // constructor call.
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }
      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new ActivityGameBinding((FrameLayout) rootView, swipeRefreshLayout, youTubePlayerView, pauseLayout, playPauseButton, playButton, pauseButton, replayButton, restartButton, soundButton, shuffleButton, timerButton, countView, sentenceRowTop, sentenceRowBottom, letterRowTop, letterRowMiddle, letterRowBottom, hintButton, answerButton, checkButton, resultButton, continueButton, adContainer, loadingOverlay, loadingAnimation);
    }
    // Turns the numeric id into its full resource name. For example, a layout without countView
    // gives a name ending in id/countView.
    String missingId = rootView.getResources().getResourceName(id);
    // Bindings throw this exception type for any missing required view, so callers see the same
    // failure whichever view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
