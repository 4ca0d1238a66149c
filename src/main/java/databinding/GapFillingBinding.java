/*
 * Gives typed access to the gap-filling screen's views: the player, the caption and gap sentence,
 * three option rows, the control buttons, a hint panel and a loading overlay. inflate builds the
 * tree from the gap_filling layout. bind then checks each of the twenty-four required views in
 * turn and stops at the first absent one with a NullPointerException naming its id. The hint panel
 * is an included layout, so bind finds its root and passes it to GapHintPanelBinding.bind, keeping
 * the nested binding as a field.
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
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Typed handles to the gap_filling views (the caption gap-filling screen).
 */
public final class GapFillingBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final YouTubePlayerView youTubePlayerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final Button backButton;
  public final Button announceButton;
  public final ImageButton soundButton;
  public final Button keyboardButton;
  public final Button helpButton;
  public final TextView captionText;
  /**
   * If the layout holds a view of a different class under this id, the typed lookup in bind fails
   * with ClassCastException, not with the missing-id exception.
   */
  public final SelectableWordTextView gapSentenceText;
  public final LinearLayout optionRowTop;
  public final LinearLayout optionRowMiddle;
  public final LinearLayout optionRowBottom;
  public final Button removeOptionButton;
  public final Button addOptionButton;
  public final Button continueButton;
  public final Button previousButton;
  public final Button repeatButton;
  public final ImageButton playPauseButton;
  public final Button restartButton;
  public final Button nextButton;
  public final FrameLayout adContainer;
  /**
   * This holds the nested binding, not the panel view; the panel's root view is reached through
   * hintPanel.getRoot().
   */
  public final GapHintPanelBinding hintPanel;
  public final FrameLayout loadingOverlay;
  public final LottieAnimationView loadingAnimation;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * against null first.
   */
  private GapFillingBinding(FrameLayout rootView, YouTubePlayerView youTubePlayerView, SwipeRefreshLayout swipeRefresh, Button backButton, Button announceButton, ImageButton soundButton, Button keyboardButton, Button helpButton, TextView captionText, SelectableWordTextView gapSentenceText, LinearLayout optionRowTop, LinearLayout optionRowMiddle, LinearLayout optionRowBottom, Button removeOptionButton, Button addOptionButton, Button continueButton, Button previousButton, Button repeatButton, ImageButton playPauseButton, Button restartButton, Button nextButton, FrameLayout adContainer, GapHintPanelBinding hintPanel, FrameLayout loadingOverlay, LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.youTubePlayerView = youTubePlayerView;
    this.swipeRefresh = swipeRefresh;
    this.backButton = backButton;
    this.announceButton = announceButton;
    this.soundButton = soundButton;
    this.keyboardButton = keyboardButton;
    this.helpButton = helpButton;
    this.captionText = captionText;
    this.gapSentenceText = gapSentenceText;
    this.optionRowTop = optionRowTop;
    this.optionRowMiddle = optionRowMiddle;
    this.optionRowBottom = optionRowBottom;
    this.removeOptionButton = removeOptionButton;
    this.addOptionButton = addOptionButton;
    this.continueButton = continueButton;
    this.previousButton = previousButton;
    this.repeatButton = repeatButton;
    this.playPauseButton = playPauseButton;
    this.restartButton = restartButton;
    this.nextButton = nextButton;
    this.adContainer = adContainer;
    this.hintPanel = hintPanel;
    this.loadingOverlay = loadingOverlay;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent: the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  public static GapFillingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GapFillingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params here. The root is added to it by hand below,
    // and only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.gap_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GapFillingBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this block. id is assigned just before each findViewById,
    // so after a break it holds the id that was missing.
    missingId: {
      // Lookups run in field order and only the first missing view is reported. Fixing that one
      // can reveal the next missing id on the following run.
      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = rootView.findViewById(id);
      if (youTubePlayerView == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.announceButton;
      Button announceButton = rootView.findViewById(id);
      if (announceButton == null) {
        break missingId;
      }
      id = R.id.soundButton;
      ImageButton soundButton = rootView.findViewById(id);
      if (soundButton == null) {
        break missingId;
      }
      id = R.id.keyboardButton;
      Button keyboardButton = rootView.findViewById(id);
      if (keyboardButton == null) {
        break missingId;
      }
      id = R.id.helpButton;
      Button helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }
      id = R.id.captionText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.gapSentenceText;
      SelectableWordTextView gapSentenceText = rootView.findViewById(id);
      if (gapSentenceText == null) {
        break missingId;
      }
      id = R.id.optionRowTop;
      LinearLayout optionRowTop = rootView.findViewById(id);
      if (optionRowTop == null) {
        break missingId;
      }
      id = R.id.optionRowMiddle;
      LinearLayout optionRowMiddle = rootView.findViewById(id);
      if (optionRowMiddle == null) {
        break missingId;
      }
      id = R.id.optionRowBottom;
      LinearLayout optionRowBottom = rootView.findViewById(id);
      if (optionRowBottom == null) {
        break missingId;
      }
      id = R.id.removeOptionButton;
      Button removeOptionButton = rootView.findViewById(id);
      if (removeOptionButton == null) {
        break missingId;
      }
      id = R.id.addOptionButton;
      Button addOptionButton = rootView.findViewById(id);
      if (addOptionButton == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.previousButton;
      Button previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }
      id = R.id.repeatButton;
      Button repeatButton = rootView.findViewById(id);
      if (repeatButton == null) {
        break missingId;
      }
      id = R.id.playPauseButton;
      ImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.restartButton;
      Button restartButton = rootView.findViewById(id);
      if (restartButton == null) {
        break missingId;
      }
      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }
      // The include is found here by its own id, and its root is handed to the nested binding for
      // the children inside it.
      id = R.id.hintPanel;
      View hintPanelView = rootView.findViewById(id);
      if (hintPanelView == null) {
        break missingId;
      }
      // GapHintPanelBinding.bind checks the panel's own children and casts its root to
      // FrameLayout. Its NullPointerException or ClassCastException passes out of this method
      // unchanged, so it names a panel id, not one of this screen's.
      GapHintPanelBinding hintPanel = GapHintPanelBinding.bind(hintPanelView);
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
      // The cast requires the layout's top-level view to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new GapFillingBinding((FrameLayout) rootView, youTubePlayerView, swipeRefresh, backButton, announceButton, soundButton, keyboardButton, helpButton, captionText, gapSentenceText, optionRowTop, optionRowMiddle, optionRowBottom, removeOptionButton, addOptionButton, continueButton, previousButton, repeatButton, playPauseButton, restartButton, nextButton, adContainer, hintPanel, loadingOverlay, loadingAnimation);
    }
    // Reached only after a break, with id still holding the lookup that returned null; it is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
