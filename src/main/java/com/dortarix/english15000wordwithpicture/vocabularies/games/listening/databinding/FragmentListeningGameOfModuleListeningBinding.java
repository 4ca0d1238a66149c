/*
 * Binds the listening-game fragment layout to twenty-two typed view fields plus its root, so
 * callers reach each view without their own findViewById calls. Both inflate overloads end in
 * bind, which may also be given a root inflated elsewhere. bind looks up twenty-one children by id
 * in a fixed order, takes the root itself as clRoot, and throws on the first missing child. The
 * private constructor is called only from bind, so every field of a returned binding is non-null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.listening.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.dortarix.english15000wordwithpicture.vocabularies.games.listening.ListeningResourceIds;
import com.visualizer.amplitude.AudioRecordView;

public final class FragmentListeningGameOfModuleListeningBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioRecordImageView;

  /**
   * Not a child lookup: bind assigns the root view itself here, so clRoot and getRoot() refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as a ConstraintLayout although its name starts with fl, while rlOuter below is a
   * FrameLayout; the declared types are what bind casts to.
   */
  @NonNull
  public final ConstraintLayout flCheckedFlGameThree;

  @NonNull
  public final FrameLayout flChildFlGame0;

  /**
   * FRelativeLayout is the app's own layout class from the system_configuration helpers package.
   */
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

  /**
   * Animation view from the com.airbnb.lottie library.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlChildFlGameThree;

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

  /**
   * AudioRecordView comes from the com.visualizer.amplitude library imported above.
   */
  @NonNull
  public final AudioRecordView visualizerAudioRecordView;

  /**
   * Private and called only from bind, after every lookup succeeded; it only stores its arguments,
   * with rootView and clRoot receiving the same object.
   */
  private FragmentListeningGameOfModuleListeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioRecordImageView, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout flCheckedFlGameThree, @NonNull FrameLayout flChildFlGame0,
      @NonNull FRelativeLayout flStartRecording, @NonNull ImageButton imbFinish,
      @NonNull ImageView imgFlGameThree, @NonNull ImageView imgHeart, @NonNull ImageView ivBackGround,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlChildFlGameThree, @NonNull FrameLayout rlOuter,
      @NonNull TextView tvOneSubRecord, @NonNull TextView tvPage, @NonNull TextView tvRecord,
      @NonNull TextView tvSubFlGameThree, @NonNull TextView tvSubRecord, @NonNull TextView tvTitle,
      @NonNull TextView tvUserChooseWrongQuestion, @NonNull TextView tvUserSpeak,
      @NonNull AudioRecordView visualizerAudioRecordView) {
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
  public static FragmentListeningGameOfModuleListeningBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListeningGameOfModuleListeningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and the root is added by hand below, since
    // inflating with attach true would return the parent, not the layout root that bind expects.
    View root = inflater.inflate(ListeningResourceIds.layout.fragment_listening_game_of_module_listening, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListeningGameOfModuleListeningBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each findChildViewById call searches the views below rootView for the id and returns null
      // when none matches, which sends control to the error path.
      id = ListeningResourceIds.id.audioRecordImageView;
      ImageView audioRecordImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordImageView == null) {
        break missingId;
      }

      // The root is used directly with no lookup or null check; if the layout root is not a
      // ConstraintLayout, this cast throws a ClassCastException, and that happens only after
      // audioRecordImageView was found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ListeningResourceIds.id.flCheckedFlGameThree;
      ConstraintLayout flCheckedFlGameThree = ViewBindings.findChildViewById(rootView, id);
      if (flCheckedFlGameThree == null) {
        break missingId;
      }

      // The resource entry is flChild_flGame_0 while the field is flChildFlGame0, so an error
      // message for this view shows the underscored entry name.
      id = ListeningResourceIds.id.flChild_flGame_0;
      FrameLayout flChildFlGame0 = ViewBindings.findChildViewById(rootView, id);
      if (flChildFlGame0 == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.flStartRecording;
      FRelativeLayout flStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (flStartRecording == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.imgFlGameThree;
      ImageView imgFlGameThree = ViewBindings.findChildViewById(rootView, id);
      if (imgFlGameThree == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.lottieAnimationView;
      // findChildViewById is generic, so the cast to each declared type happens at these
      // assignments; a view with the right id but another class throws ClassCastException instead
      // of reaching the missing-view error below.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.rlChildFlGameThree;
      RelativeLayout rlChildFlGameThree = ViewBindings.findChildViewById(rootView, id);
      if (rlChildFlGameThree == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.rlOuter;
      FrameLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.tvOneSubRecord;
      TextView tvOneSubRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSubRecord == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.tvSubFlGameThree;
      TextView tvSubFlGameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFlGameThree == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.tvSubRecord;
      TextView tvSubRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSubRecord == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.tvUserChooseWrongQuestion;
      TextView tvUserChooseWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChooseWrongQuestion == null) {
        break missingId;
      }

      id = ListeningResourceIds.id.tvUserSpeak;
      TextView tvUserSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSpeak == null) {
        break missingId;
      }

      // Last lookup: once this succeeds, all twenty-one child views are known to be present.
      id = ListeningResourceIds.id.visualizerAudioRecordView;
      AudioRecordView visualizerAudioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (visualizerAudioRecordView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and clRoot, the earlier cast of the same
      // view, fills the third.
      return new FragmentListeningGameOfModuleListeningBinding((ConstraintLayout) rootView,
          audioRecordImageView, clRoot, flCheckedFlGameThree, flChildFlGame0, flStartRecording,
          imbFinish, imgFlGameThree, imgHeart, ivBackGround, lottieAnimationView, progressbar,
          rlChildFlGameThree, rlOuter, tvOneSubRecord, tvPage, tvRecord, tvSubFlGameThree,
          tvSubRecord, tvTitle, tvUserChooseWrongQuestion, tvUserSpeak, visualizerAudioRecordView);
    }
    // Reached only through a break, so id names the first view in lookup order that was missing;
    // for example, if both tvPage and tvTitle are absent, the message names tvPage's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null guarantee of every field, so callers
    // never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
