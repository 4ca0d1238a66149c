/*
 * Holds typed references to the views of the YouTube player screen layout, found once by id so
 * callers need no lookups of their own. Both inflate overloads inflate that layout and hand the
 * root to bind. bind looks up each child by id and throws a NullPointerException naming the first
 * absent id; otherwise it builds the immutable holder. The root must be a ConstraintLayout, and
 * the same object is exposed as both getRoot() and clRoot.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityYoutubePlayerOfModuleAmericanSoundsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(); bind stores the same instance in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Button enterFullscreenButton;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final Button nextVideoButton;

  @NonNull
  public final Button playbackSpeed025;

  @NonNull
  public final Button playbackSpeed1;

  @NonNull
  public final Button playbackSpeed2;

  @NonNull
  public final TextView playbackSpeedTextView;

  @NonNull
  public final LinearLayout playerUiContainer;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityYoutubePlayerOfModuleAmericanSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDismiss, @NonNull ConstraintLayout clRoot,
      @NonNull Button enterFullscreenButton, @NonNull FrameLayout fullScreenViewContainer,
      @NonNull LinearLayout headerContainer, @NonNull ImageView ivBackGround,
      @NonNull Button nextVideoButton, @NonNull Button playbackSpeed025,
      @NonNull Button playbackSpeed1, @NonNull Button playbackSpeed2,
      @NonNull TextView playbackSpeedTextView, @NonNull LinearLayout playerUiContainer,
      @NonNull TextView tvSoundName, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.enterFullscreenButton = enterFullscreenButton;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.headerContainer = headerContainer;
    this.ivBackGround = ivBackGround;
    this.nextVideoButton = nextVideoButton;
    this.playbackSpeed025 = playbackSpeed025;
    this.playbackSpeed1 = playbackSpeed1;
    this.playbackSpeed2 = playbackSpeed2;
    this.playbackSpeedTextView = playbackSpeedTextView;
    this.playerUiContainer = playerUiContainer;
    this.tvSoundName = tvSoundName;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent is still passed for generating the
    // root's layout params. With attachToParent true, the addView below does the attaching, and
    // parent must be non-null or it throws.
    View root = inflater.inflate(R.layout.activity_youtube_player_of_module_american_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerOfModuleAmericanSoundsBinding bind(@NonNull View rootView) {
    // Every child view is required; on the first one missing, its id is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. Lookups run in field order, so if btnDismiss and
    // youtubePlayerView are both absent, the message names btnDismiss.
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // clRoot is the root itself rather than a child lookup, so it can never be reported missing;
      // the cast throws ClassCastException if the layout root is another view type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.enterFullscreenButton;
      Button enterFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (enterFullscreenButton == null) {
        break missingId;
      }

      id = R.id.fullScreenViewContainer;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.nextVideoButton;
      Button nextVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoButton == null) {
        break missingId;
      }

      id = R.id.playbackSpeed025;
      Button playbackSpeed025 = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed025 == null) {
        break missingId;
      }

      id = R.id.playbackSpeed1;
      Button playbackSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed1 == null) {
        break missingId;
      }

      id = R.id.playbackSpeed2;
      Button playbackSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed2 == null) {
        break missingId;
      }

      id = R.id.playbackSpeedTextView;
      TextView playbackSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedTextView == null) {
        break missingId;
      }

      id = R.id.playerUiContainer;
      LinearLayout playerUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerUiContainer == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      // youtubePlayerView is the last lookup; passing it means every required view was found.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and clRoot refer to the same
      // object.
      return new ActivityYoutubePlayerOfModuleAmericanSoundsBinding((ConstraintLayout) rootView,
          btnDismiss, clRoot, enterFullscreenButton, fullScreenViewContainer, headerContainer,
          ivBackGround, nextVideoButton, playbackSpeed025, playbackSpeed1, playbackSpeed2,
          playbackSpeedTextView, playerUiContainer, tvSoundName, youtubePlayerView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
