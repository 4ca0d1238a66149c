/*
 * Wraps the activity_video_captions layout: a video player and its controls, a captions list,
 * loading views, a set of mode switches, and a text panel with input and reply fields. Callers get
 * it from inflate, which always calls bind, or they call bind directly on a view tree that is
 * already inflated. bind finds each of the 25 views in a fixed order and passes them to the
 * private constructor only if none is missing. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Typed handles to the activity_video_captions views (the video captions screen).
 */
public final class ActivityVideoCaptionsBinding implements ViewBinding {
  /**
   * Private top view, returned by getRoot; bind casts the view it receives, so that view must be a
   * FrameLayout.
   */
  private final FrameLayout rootView;
  public final YouTubePlayerView youTubePlayerView;
  public final Button startButton;
  public final ImageButton soundButton;
  public final Button drillSettingsButton;
  public final Button recordAudioButton;
  public final RecyclerView captionsRecyclerView;
  public final FrameLayout loadingShimmer;
  public final LottieAnimationView loadingAnimation;
  public final FrameLayout adContainer;
  /**
   * Typed only as View, so a view of any class with this id passes the lookup.
   */
  public final View gptOverlay;
  public final LinearLayout captionLayout;
  public final Button clearCaptionButton;
  /**
   * The seven switches are looked up separately, and the binding sets no listener or state on
   * them; anything that ties them together lives in the code that uses the binding.
   */
  public final SwitchCompat easyModeSwitch;
  public final SwitchCompat hardModeSwitch;
  public final SwitchCompat drillMode4Switch;
  public final SwitchCompat drillMode5Switch;
  public final SwitchCompat drillMode6Switch;
  public final SwitchCompat drillMode7Switch;
  public final SwitchCompat drillMode8Switch;
  public final LinearLayout gptPanel;
  public final Button gptCloseButton;
  public final TextView gptResponseText;
  public final EditText gptInput;
  public final Button gptSubmitButton;
  public final Button gptBackButton;

  /**
   * Called only from bind after every lookup has succeeded, so every argument is non-null; the
   * parameter order must match the call at the end of bind.
   */
  private ActivityVideoCaptionsBinding(FrameLayout rootView, YouTubePlayerView youTubePlayerView, Button startButton, ImageButton soundButton, Button drillSettingsButton, Button recordAudioButton, RecyclerView captionsRecyclerView, FrameLayout loadingShimmer, LottieAnimationView loadingAnimation, FrameLayout adContainer, View gptOverlay, LinearLayout captionLayout, Button clearCaptionButton, SwitchCompat easyModeSwitch, SwitchCompat hardModeSwitch, SwitchCompat drillMode4Switch, SwitchCompat drillMode5Switch, SwitchCompat drillMode6Switch, SwitchCompat drillMode7Switch, SwitchCompat drillMode8Switch, LinearLayout gptPanel, Button gptCloseButton, TextView gptResponseText, EditText gptInput, Button gptSubmitButton, Button gptBackButton) {
    this.rootView = rootView;
    this.youTubePlayerView = youTubePlayerView;
    this.startButton = startButton;
    this.soundButton = soundButton;
    this.drillSettingsButton = drillSettingsButton;
    this.recordAudioButton = recordAudioButton;
    this.captionsRecyclerView = captionsRecyclerView;
    this.loadingShimmer = loadingShimmer;
    this.loadingAnimation = loadingAnimation;
    this.adContainer = adContainer;
    this.gptOverlay = gptOverlay;
    this.captionLayout = captionLayout;
    this.clearCaptionButton = clearCaptionButton;
    this.easyModeSwitch = easyModeSwitch;
    this.hardModeSwitch = hardModeSwitch;
    this.drillMode4Switch = drillMode4Switch;
    this.drillMode5Switch = drillMode5Switch;
    this.drillMode6Switch = drillMode6Switch;
    this.drillMode7Switch = drillMode7Switch;
    this.drillMode8Switch = drillMode8Switch;
    this.gptPanel = gptPanel;
    this.gptCloseButton = gptCloseButton;
    this.gptResponseText = gptResponseText;
    this.gptInput = gptInput;
    this.gptSubmitButton = gptSubmitButton;
    this.gptBackButton = gptBackButton;
  }

  /**
   * Returns the same FrameLayout on every call; this is the view to pass to setContentView.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the top view gets no layout params from a container.
   */
  public static ActivityVideoCaptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at parent.addView.
   */
  public static ActivityVideoCaptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that root is the layout's own top view rather than the parent; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_video_captions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose top view is a FrameLayout containing all 25 ids.
   */
  public static ActivityVideoCaptionsBinding bind(View rootView) {
    // A break jumps over the return to the throw below, with id still holding the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several views are missing, only the first in this order
      // is reported. A view with the right id but another class fails the typed assignment with a
      // ClassCastException.
      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = rootView.findViewById(id);
      if (youTubePlayerView == null) {
        break missingId;
      }
      id = R.id.startButton;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }
      id = R.id.soundButton;
      ImageButton soundButton = rootView.findViewById(id);
      if (soundButton == null) {
        break missingId;
      }
      id = R.id.drillSettingsButton;
      Button drillSettingsButton = rootView.findViewById(id);
      if (drillSettingsButton == null) {
        break missingId;
      }
      id = R.id.recordAudioButton;
      Button recordAudioButton = rootView.findViewById(id);
      if (recordAudioButton == null) {
        break missingId;
      }
      id = R.id.captionsRecyclerView;
      RecyclerView captionsRecyclerView = rootView.findViewById(id);
      if (captionsRecyclerView == null) {
        break missingId;
      }
      id = R.id.loadingShimmer;
      FrameLayout loadingShimmer = rootView.findViewById(id);
      if (loadingShimmer == null) {
        break missingId;
      }
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }
      // Because the result is a plain View, this check catches only an absent id, never a view of
      // an unexpected class.
      id = R.id.gptOverlay;
      View gptOverlay = rootView.findViewById(id);
      if (gptOverlay == null) {
        break missingId;
      }
      id = R.id.captionLayout;
      LinearLayout captionLayout = rootView.findViewById(id);
      if (captionLayout == null) {
        break missingId;
      }
      id = R.id.clearCaptionButton;
      Button clearCaptionButton = rootView.findViewById(id);
      if (clearCaptionButton == null) {
        break missingId;
      }
      id = R.id.easyModeSwitch;
      SwitchCompat easyModeSwitch = rootView.findViewById(id);
      if (easyModeSwitch == null) {
        break missingId;
      }
      id = R.id.hardModeSwitch;
      SwitchCompat hardModeSwitch = rootView.findViewById(id);
      if (hardModeSwitch == null) {
        break missingId;
      }
      id = R.id.drillMode4Switch;
      SwitchCompat drillMode4Switch = rootView.findViewById(id);
      if (drillMode4Switch == null) {
        break missingId;
      }
      id = R.id.drillMode5Switch;
      SwitchCompat drillMode5Switch = rootView.findViewById(id);
      if (drillMode5Switch == null) {
        break missingId;
      }
      id = R.id.drillMode6Switch;
      SwitchCompat drillMode6Switch = rootView.findViewById(id);
      if (drillMode6Switch == null) {
        break missingId;
      }
      id = R.id.drillMode7Switch;
      SwitchCompat drillMode7Switch = rootView.findViewById(id);
      if (drillMode7Switch == null) {
        break missingId;
      }
      id = R.id.drillMode8Switch;
      SwitchCompat drillMode8Switch = rootView.findViewById(id);
      if (drillMode8Switch == null) {
        break missingId;
      }
      id = R.id.gptPanel;
      LinearLayout gptPanel = rootView.findViewById(id);
      if (gptPanel == null) {
        break missingId;
      }
      id = R.id.gptCloseButton;
      Button gptCloseButton = rootView.findViewById(id);
      if (gptCloseButton == null) {
        break missingId;
      }
      id = R.id.gptResponseText;
      TextView gptResponseText = rootView.findViewById(id);
      if (gptResponseText == null) {
        break missingId;
      }
      id = R.id.gptInput;
      EditText gptInput = rootView.findViewById(id);
      if (gptInput == null) {
        break missingId;
      }
      id = R.id.gptSubmitButton;
      Button gptSubmitButton = rootView.findViewById(id);
      if (gptSubmitButton == null) {
        break missingId;
      }
      id = R.id.gptBackButton;
      Button gptBackButton = rootView.findViewById(id);
      if (gptBackButton == null) {
        break missingId;
      }
      // The cast to FrameLayout throws ClassCastException for any other kind of top view; it runs
      // only after all lookups have passed.
      return new ActivityVideoCaptionsBinding((FrameLayout) rootView, youTubePlayerView, startButton, soundButton, drillSettingsButton, recordAudioButton, captionsRecyclerView, loadingShimmer, loadingAnimation, adContainer, gptOverlay, captionLayout, clearCaptionButton, easyModeSwitch, hardModeSwitch, drillMode4Switch, drillMode5Switch, drillMode6Switch, drillMode7Switch, drillMode8Switch, gptPanel, gptCloseButton, gptResponseText, gptInput, gptSubmitButton, gptBackButton);
    }
    // getResourceName turns the failing id number into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
