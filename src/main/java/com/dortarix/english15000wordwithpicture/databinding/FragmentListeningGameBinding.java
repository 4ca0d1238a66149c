/*
 * Gives typed, non-null access to the twenty-two views of the fragment_listening_game layout,
 * whose root is a ConstraintLayout. Both inflate overloads create the tree and pass its root to
 * bind. bind fetches each child by id in a fixed order and takes the root itself as clRoot. It
 * then hands everything to the private constructor in parameter order. Lookups stop at the first
 * missing child, which is reported by name through a NullPointerException, so a binding is only
 * ever returned with every field filled and fixed for its lifetime.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.visualizer.amplitude.AudioRecordView;

public final class FragmentListeningGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioRecordImageView;

  /**
   * Holds the root view itself, not a child, so it is always the same object as getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as ConstraintLayout, so the view with this id in the layout must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flCheckedFlGameThree;

  @NonNull
  public final FrameLayout flChildFlGame0;

  @NonNull
  public final FRelativeLayout flStartRecording;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ImageView imgFlGameThree;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlChildFlGameThree;

  /**
   * Typed as FrameLayout; bind's cast requires the layout's view with this id to be one.
   */
  @NonNull
  public final FrameLayout rlOuter;

  @NonNull
  public final TextView tvOneSubRecord;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSubFlGameThree;

  @NonNull
  public final TextView tvSubRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserChooseWrongQuestion;

  @NonNull
  public final TextView tvUserSpeak;

  @NonNull
  public final AudioRecordView visualizerAudioRecordView;

  /**
   * Parameters follow the field order one to one, and bind passes the root twice, once as the root
   * and once as clRoot. Only bind calls this, after every lookup succeeded, so no field is null.
   */
  private FragmentListeningGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioRecordImageView, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout flCheckedFlGameThree, @NonNull FrameLayout flChildFlGame0,
      @NonNull FRelativeLayout flStartRecording, @NonNull ImageButton imbFinish,
      @NonNull ImageView imgFlGameThree, @NonNull ImageView imgHeart,
      @NonNull ImageView ivBackGround, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rlChildFlGameThree,
      @NonNull FrameLayout rlOuter, @NonNull TextView tvOneSubRecord, @NonNull TextView tvPage,
      @NonNull TextView tvRecord, @NonNull TextView tvSubFlGameThree, @NonNull TextView tvSubRecord,
      @NonNull TextView tvTitle, @NonNull TextView tvUserChooseWrongQuestion,
      @NonNull TextView tvUserSpeak, @NonNull AudioRecordView visualizerAudioRecordView) {
    this.rootView = rootView;
    this.audioRecordImageView = audioRecordImageView;
    this.clRoot = clRoot;
    this.flCheckedFlGameThree = flCheckedFlGameThree;
    this.flChildFlGame0 = flChildFlGame0;
    this.flStartRecording = flStartRecording;
    this.imbFinish = imbFinish;
    this.imgFlGameThree = imgFlGameThree;
    this.imgHeart = imgHeart;
    this.ivBackGround = ivBackGround;
    this.lottieAnimationView = lottieAnimationView;
    this.progressbar = progressbar;
    this.rlChildFlGameThree = rlChildFlGameThree;
    this.rlOuter = rlOuter;
    this.tvOneSubRecord = tvOneSubRecord;
    this.tvPage = tvPage;
    this.tvRecord = tvRecord;
    this.tvSubFlGameThree = tvSubFlGameThree;
    this.tvSubRecord = tvSubRecord;
    this.tvTitle = tvTitle;
    this.tvUserChooseWrongQuestion = tvUserChooseWrongQuestion;
    this.tvUserSpeak = tvUserSpeak;
    this.visualizerAudioRecordView = visualizerAudioRecordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListeningGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters stay unresolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListeningGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because LayoutInflater would then return the parent instead
    // of the layout root that bind searches. A requested attach is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_listening_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListeningGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // This lookup runs before the root cast below. If this view is missing, the missing-view
      // error wins even when the root has the wrong type.
      id = R.id.audioRecordImageView;
      ImageView audioRecordImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after
      // audioRecordImageView was found and before any other lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flCheckedFlGameThree;
      ConstraintLayout flCheckedFlGameThree = ViewBindings.findChildViewById(rootView, id);
      if (flCheckedFlGameThree == null) {
        break missingId;
      }

      id = R.id.flChild_flGame_0;
      FrameLayout flChildFlGame0 = ViewBindings.findChildViewById(rootView, id);
      if (flChildFlGame0 == null) {
        break missingId;
      }

      id = R.id.flStartRecording;
      // The result is cast to FRelativeLayout, so the view with this id must be declared as that
      // class in the layout.
      FRelativeLayout flStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (flStartRecording == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.imgFlGameThree;
      ImageView imgFlGameThree = ViewBindings.findChildViewById(rootView, id);
      if (imgFlGameThree == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rlChildFlGameThree;
      RelativeLayout rlChildFlGameThree = ViewBindings.findChildViewById(rootView, id);
      if (rlChildFlGameThree == null) {
        break missingId;
      }

      id = R.id.rlOuter;
      FrameLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.tvOneSubRecord;
      TextView tvOneSubRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSubRecord == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSubFlGameThree;
      TextView tvSubFlGameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFlGameThree == null) {
        break missingId;
      }

      id = R.id.tvSubRecord;
      TextView tvSubRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSubRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserChooseWrongQuestion;
      TextView tvUserChooseWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChooseWrongQuestion == null) {
        break missingId;
      }

      id = R.id.tvUserSpeak;
      TextView tvUserSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSpeak == null) {
        break missingId;
      }

      id = R.id.visualizerAudioRecordView;
      // Last lookup. Reaching the constructor means all twenty-one child views were found, plus
      // the root cast above.
      AudioRecordView visualizerAudioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (visualizerAudioRecordView == null) {
        break missingId;
      }

      // Many neighbouring arguments are TextViews, so swapping two here would still compile but
      // wire each field to the wrong view. The order must mirror the constructor exactly.
      return new FragmentListeningGameBinding((ConstraintLayout) rootView, audioRecordImageView,
          clRoot, flCheckedFlGameThree, flChildFlGame0, flStartRecording, imbFinish,
          imgFlGameThree, imgHeart, ivBackGround, lottieAnimationView, progressbar,
          rlChildFlGameThree, rlOuter, tvOneSubRecord, tvPage, tvRecord, tvSubFlGameThree,
          tvSubRecord, tvTitle, tvUserChooseWrongQuestion, tvUserSpeak, visualizerAudioRecordView);
    }
    // id holds the id of the first failed lookup. For example, if tvPage is absent, the message
    // names tvPage, and the eight lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
