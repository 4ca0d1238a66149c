/*
 * Holds typed references to the views of the caption drill screen, so screen code can reach them
 * without repeated lookups. Unlike the other bindings in this package, it has no inflate or bind.
 * The caller builds the tree, looks up each view and passes the results to the public constructor
 * in its fixed parameter order. Its only behaviour is getRoot, which returns the root layout given
 * as the constructor's first argument.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.drill_switch.DrillSwitch;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import shared.IncludedLayoutBinding;

/**
 * Typed handles to the activity_you_tube_caption views (the caption drill screen). The screen finds
 * the views by their numeric ids and hands them to the constructor.
 */
public final class ActivityYouTubeCaptionBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, so the root is not one of the public
   * fields. gptDialog is a separate ConstraintLayout argument, not another name for the root.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout gptDialog;
  public final ImageButton backButton;
  public final ImageButton forwardButton;
  public final ImageButton imgResult;
  public final ImageButton ivAudioBtn;
  public final ImageButton ivIncorrect;
  public final ImageButton shareVideo;
  public final ImageButton shareVideoImage;
  public final ImageButton switchBtn;
  public final FrameLayout adContainer;
  public final FrameLayout dictionaryContainer;
  public final ConstraintLayout gptPanel;
  public final View gptCloseArea;
  /**
   * This is a nested binding object, not a view, so the caller must bind the included layout
   * before it can build this one.
   */
  public final IncludedLayoutBinding errorLayout;
  public final FrameLayout playerContainer;
  public final ShimmerFrameLayout drillDot2;
  public final LottieAnimationView previousButton;
  public final LinearLayout optionsList;
  public final Spinner spinner;
  public final ScrollView optionsScroll;
  /**
   * switch1 to switch7 and optionText1 to optionText7 are separate plain fields. The class keeps
   * no array or count of them, so code that walks them by index has to name each one.
   */
  public final DrillSwitch switch1;
  public final DrillSwitch switch2;
  public final DrillSwitch switch3;
  public final DrillSwitch switch4;
  public final DrillSwitch switch5;
  public final DrillSwitch switch6;
  public final DrillSwitch switch7;
  public final TextView gptResponse;
  public final TextView optionsTitle;
  public final TextView videoTitle;
  public final TextView optionText1;
  public final TextView optionText2;
  public final TextView optionText3;
  public final TextView optionText4;
  public final TextView optionText5;
  public final TextView optionText6;
  public final TextView optionText7;
  public final View viewDivider1;
  public final View viewDivider2;
  public final ViewPager2 viewPager;
  public final YouTubePlayerView youtubePlayer;

  /**
   * Each argument is stored as given, with no null or type check. A lookup the caller got wrong
   * shows up later as a NullPointerException at the first use of that field, not here. Many
   * parameters share a type (eight ImageButton, seven DrillSwitch and ten TextView), so swapping
   * two of them in a call still compiles.
   */
  public ActivityYouTubeCaptionBinding(ConstraintLayout rootView, ConstraintLayout gptDialog, ImageButton backButton, ImageButton forwardButton, ImageButton imgResult, ImageButton ivAudioBtn, ImageButton ivIncorrect, ImageButton shareVideo, ImageButton shareVideoImage, ImageButton switchBtn, FrameLayout adContainer, FrameLayout dictionaryContainer, ConstraintLayout gptPanel, View gptCloseArea, IncludedLayoutBinding errorLayout, FrameLayout playerContainer, ShimmerFrameLayout drillDot2, LottieAnimationView previousButton, LinearLayout optionsList, Spinner spinner, ScrollView optionsScroll, DrillSwitch switch1, DrillSwitch switch2, DrillSwitch switch3, DrillSwitch switch4, DrillSwitch switch5, DrillSwitch switch6, DrillSwitch switch7, TextView gptResponse, TextView optionsTitle, TextView videoTitle, TextView optionText1, TextView optionText2, TextView optionText3, TextView optionText4, TextView optionText5, TextView optionText6, TextView optionText7, View viewDivider1, View viewDivider2, ViewPager2 viewPager, YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.gptDialog = gptDialog;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.imgResult = imgResult;
    this.ivAudioBtn = ivAudioBtn;
    this.ivIncorrect = ivIncorrect;
    this.shareVideo = shareVideo;
    this.shareVideoImage = shareVideoImage;
    this.switchBtn = switchBtn;
    this.adContainer = adContainer;
    this.dictionaryContainer = dictionaryContainer;
    this.gptPanel = gptPanel;
    this.gptCloseArea = gptCloseArea;
    this.errorLayout = errorLayout;
    this.playerContainer = playerContainer;
    this.drillDot2 = drillDot2;
    this.previousButton = previousButton;
    this.optionsList = optionsList;
    this.spinner = spinner;
    this.optionsScroll = optionsScroll;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
    this.switch7 = switch7;
    this.gptResponse = gptResponse;
    this.optionsTitle = optionsTitle;
    this.videoTitle = videoTitle;
    this.optionText1 = optionText1;
    this.optionText2 = optionText2;
    this.optionText3 = optionText3;
    this.optionText4 = optionText4;
    this.optionText5 = optionText5;
    this.optionText6 = optionText6;
    this.optionText7 = optionText7;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewPager = viewPager;
    this.youtubePlayer = youtubePlayer;
  }

  /**
   * This overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
   * get the layout type without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
