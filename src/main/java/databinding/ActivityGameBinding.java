/*
 * Inflates or wraps the ytguess_activity_game layout and finds every required view once, so
 * callers use the public final fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind. bind looks each id up in a fixed order, builds the nested message-layout
 * binding, and calls the private constructor only when every view was found. A missing view stops
 * the lookups at the first failing id and throws a NullPointerException naming that resource, so a
 * layout change shows up when the screen starts rather than as a null later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Typed handles to the ytguess_activity_game views (guess the word from a caption).
 */
public final class ActivityGameBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts the view it
   * is given, so that view must be a FrameLayout.
   */
  private final FrameLayout rootView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final YouTubePlayerView youtubePlayerView;
  public final Button backButton;
  public final Button menuButton;
  public final Button settingsButton;
  public final TextView captionText;
  public final TextView captionPlaceholderText;
  public final Button replayButton;
  public final Button rewindButton;
  public final ImageButton playPauseButton;
  public final Button forwardButton;
  public final ImageButton soundButton;
  public final Button previousCaptionButton;
  public final Button nextCaptionButton;
  public final LinearLayout answerLettersLayout;
  public final LinearLayout letterRowTop;
  public final LinearLayout letterRowMiddle;
  public final LinearLayout letterRowBottom;
  public final Button shuffleButton;
  public final Button hintButton;
  public final Button skipButton;
  public final Button continueButton;
  public final FrameLayout adContainer;
  /**
   * Not a view but a second binding over the included message layout, created inside bind from the
   * view whose id is messageLayout.
   */
  public final GuessMessageLayoutBinding messageLayout;
  public final FrameLayout loadingOverlay;
  public final LottieAnimationView loadingAnimation;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here; the
   * parameter order must match the call at the end of bind.
   */
  private ActivityGameBinding(FrameLayout rootView, SwipeRefreshLayout swipeRefreshLayout, YouTubePlayerView youtubePlayerView, Button backButton, Button menuButton, Button settingsButton, TextView captionText, TextView captionPlaceholderText, Button replayButton, Button rewindButton, ImageButton playPauseButton, Button forwardButton, ImageButton soundButton, Button previousCaptionButton, Button nextCaptionButton, LinearLayout answerLettersLayout, LinearLayout letterRowTop, LinearLayout letterRowMiddle, LinearLayout letterRowBottom, Button shuffleButton, Button hintButton, Button skipButton, Button continueButton, FrameLayout adContainer, GuessMessageLayoutBinding messageLayout, FrameLayout loadingOverlay, LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.youtubePlayerView = youtubePlayerView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.settingsButton = settingsButton;
    this.captionText = captionText;
    this.captionPlaceholderText = captionPlaceholderText;
    this.replayButton = replayButton;
    this.rewindButton = rewindButton;
    this.playPauseButton = playPauseButton;
    this.forwardButton = forwardButton;
    this.soundButton = soundButton;
    this.previousCaptionButton = previousCaptionButton;
    this.nextCaptionButton = nextCaptionButton;
    this.answerLettersLayout = answerLettersLayout;
    this.letterRowTop = letterRowTop;
    this.letterRowMiddle = letterRowMiddle;
    this.letterRowBottom = letterRowBottom;
    this.shuffleButton = shuffleButton;
    this.hintButton = hintButton;
    this.skipButton = skipButton;
    this.continueButton = continueButton;
    this.adContainer = adContainer;
    this.messageLayout = messageLayout;
    this.loadingOverlay = loadingOverlay;
    this.loadingAnimation = loadingAnimation;
  }

  /**
   * Returns the same top view on every call; this is the view an activity passes to
   * setContentView.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the top view gets no layout params from a
   * container.
   */
  public static ActivityGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at parent.addView with a NullPointerException.
   */
  public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that root is the layout's own top view; if the inflater attached it,
    // the call would return the parent and bind would search from the wrong view. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.ytguess_activity_game, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation has the same effect as letting the inflater attach,
      // while root stays the layout's own view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, such as one set up by setContentView, as long
   * as its top view is a FrameLayout holding all these ids.
   */
  public static ActivityGameBinding bind(View rootView) {
    // Holds the id being looked up, so that after a failed lookup the code below the block knows
    // which view was missing.
    int id;
    // Any break out of this labelled block skips the return and lands on the throw below; only a
    // full pass through every lookup reaches the constructor.
    missingId: {
      // Lookups run in field order, so if both hintButton and skipButton were missing, only
      // hintButton would be named. A view with the right id but another class fails the typed
      // assignment with a ClassCastException instead.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.menuButton;
      Button menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }
      id = R.id.settingsButton;
      Button settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.captionText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.captionPlaceholderText;
      TextView captionPlaceholderText = rootView.findViewById(id);
      if (captionPlaceholderText == null) {
        break missingId;
      }
      id = R.id.replayButton;
      Button replayButton = rootView.findViewById(id);
      if (replayButton == null) {
        break missingId;
      }
      id = R.id.rewindButton;
      Button rewindButton = rootView.findViewById(id);
      if (rewindButton == null) {
        break missingId;
      }
      id = R.id.playPauseButton;
      ImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.forwardButton;
      Button forwardButton = rootView.findViewById(id);
      if (forwardButton == null) {
        break missingId;
      }
      id = R.id.soundButton;
      ImageButton soundButton = rootView.findViewById(id);
      if (soundButton == null) {
        break missingId;
      }
      id = R.id.previousCaptionButton;
      Button previousCaptionButton = rootView.findViewById(id);
      if (previousCaptionButton == null) {
        break missingId;
      }
      id = R.id.nextCaptionButton;
      Button nextCaptionButton = rootView.findViewById(id);
      if (nextCaptionButton == null) {
        break missingId;
      }
      id = R.id.answerLettersLayout;
      LinearLayout answerLettersLayout = rootView.findViewById(id);
      if (answerLettersLayout == null) {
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
      id = R.id.shuffleButton;
      Button shuffleButton = rootView.findViewById(id);
      if (shuffleButton == null) {
        break missingId;
      }
      id = R.id.hintButton;
      Button hintButton = rootView.findViewById(id);
      if (hintButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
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
      id = R.id.messageLayout;
      // The included layout is first found as a plain View and checked for null like the others,
      // then wrapped on the next line.
      View messageLayout_ = rootView.findViewById(id);
      if (messageLayout_ == null) {
        break missingId;
      }
      // GuessMessageLayoutBinding.bind does its own lookups inside the included view, so it can
      // throw its own missing-view error before loadingOverlay is checked.
      GuessMessageLayoutBinding messageLayout = GuessMessageLayoutBinding.bind(messageLayout_);
      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the top view is not a FrameLayout; it runs only
      // after every lookup has passed.
      return new ActivityGameBinding((FrameLayout) rootView, swipeRefreshLayout, youtubePlayerView, backButton, menuButton, settingsButton, captionText, captionPlaceholderText, replayButton, rewindButton, playPauseButton, forwardButton, soundButton, previousCaptionButton, nextCaptionButton, answerLettersLayout, letterRowTop, letterRowMiddle, letterRowBottom, shuffleButton, hintButton, skipButton, continueButton, adContainer, messageLayout, loadingOverlay, loadingAnimation);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so callers never get a
    // binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
