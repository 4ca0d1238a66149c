/*
 * Lets calling code reach each view of the fragment_game_reveal layout through a typed field
 * instead of searching the tree again. Instances come only from bind, called directly or through
 * either inflate method. bind looks up twenty-four ids in a fixed order and throws on the first
 * one the tree lacks, so no field of a built binding is null. Every field is final, so one binding
 * stays tied to the one tree it was built from, and a new tree needs a new inflate or bind.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binds fragment_game_reveal: a word's picture, title and meaning, four answer buttons, hearts, progress and confetti.
 */
public final class FragmentGameRevealBinding implements ViewBinding {
  /**
   * The inflated root itself, private and reached through getRoot; its declared type is why bind
   * must cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final TextView tvUserChooseWrongQuestion;

  @NonNull
  public final ImageView imgFlGameOne;

  /**
   * Typed as FrameLayout rather than Button, so only generic View and ViewGroup methods, such as
   * click listeners, apply to it.
   */
  @NonNull
  public final FrameLayout btnSpeakerFlGameOne;

  @NonNull
  public final TextView tvFlGameOne;

  @NonNull
  public final TextView tvTitleSubFlGameOne;

  @NonNull
  public final TextView tvSubFlGameOne;

  @NonNull
  public final FrameLayout flCheckedFlGameOne;

  /**
   * The four answer buttons are separate fields, not an array, so code that handles them as a set
   * has to name each one.
   */
  @NonNull
  public final Button btnOneFlGameOne;

  @NonNull
  public final Button btnOneFlGameTwo;

  @NonNull
  public final Button btnOneFlGameThree;

  @NonNull
  public final Button btnOneFlGameFour;

  /**
   * bind assigns the lookup result to this library type, so a layout that puts another class under
   * this id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Private, so bind is its only caller and runs every null check first; arguments must follow the
   * field order, and since several neighbours share a type, a swapped pair would still compile.
   */
  private FragmentGameRevealBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBackGround,
      @NonNull RelativeLayout rlOuter,
      @NonNull FrameLayout flSound,
      @NonNull ImageView imbSound,
      @NonNull ImageView imbTurnOffSound,
      @NonNull ImageView imbFinish,
      @NonNull TextView tvTitle,
      @NonNull ProgressBar progressbar,
      @NonNull TextView tvPage,
      @NonNull ImageView imgHeart,
      @NonNull TextView tvUserChooseWrongQuestion,
      @NonNull ImageView imgFlGameOne,
      @NonNull FrameLayout btnSpeakerFlGameOne,
      @NonNull TextView tvFlGameOne,
      @NonNull TextView tvTitleSubFlGameOne,
      @NonNull TextView tvSubFlGameOne,
      @NonNull FrameLayout flCheckedFlGameOne,
      @NonNull Button btnOneFlGameOne,
      @NonNull Button btnOneFlGameTwo,
      @NonNull Button btnOneFlGameThree,
      @NonNull Button btnOneFlGameFour,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.rlOuter = rlOuter;
    this.flSound = flSound;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imbFinish = imbFinish;
    this.tvTitle = tvTitle;
    this.progressbar = progressbar;
    this.tvPage = tvPage;
    this.imgHeart = imgHeart;
    this.tvUserChooseWrongQuestion = tvUserChooseWrongQuestion;
    this.imgFlGameOne = imgFlGameOne;
    this.btnSpeakerFlGameOne = btnSpeakerFlGameOne;
    this.tvFlGameOne = tvFlGameOne;
    this.tvTitleSubFlGameOne = tvTitleSubFlGameOne;
    this.tvSubFlGameOne = tvSubFlGameOne;
    this.flCheckedFlGameOne = flCheckedFlGameOne;
    this.btnOneFlGameOne = btnOneFlGameOne;
    this.btnOneFlGameTwo = btnOneFlGameTwo;
    this.btnOneFlGameThree = btnOneFlGameThree;
    this.btnOneFlGameFour = btnOneFlGameFour;
    this.lottieAnimationView = lottieAnimationView;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get that type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRevealBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the inflater then has no parent to build LayoutParams from, so
    // layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRevealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's LayoutParams
    // for that parent without adding it, so the returned view is always the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_game_reveal, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRevealBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which is the one reported if the block is left
    // early.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; falling through to the
    // return means all twenty-four views were found.
    missingId: {
      id = R.id.clRoot;
      // findViewById checks the root itself and then its descendants at any depth, returning the
      // first match in tree order.
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = rootView.findViewById(id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.rlOuter;
      RelativeLayout rlOuter = rootView.findViewById(id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.flSound;
      FrameLayout flSound = rootView.findViewById(id);
      if (flSound == null) {
        break missingId;
      }

      id = R.id.imbSound;
      ImageView imbSound = rootView.findViewById(id);
      if (imbSound == null) {
        break missingId;
      }

      id = R.id.imbTurnOffSound;
      ImageView imbTurnOffSound = rootView.findViewById(id);
      if (imbTurnOffSound == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageView imbFinish = rootView.findViewById(id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = rootView.findViewById(id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.tvUserChooseWrongQuestion;
      TextView tvUserChooseWrongQuestion = rootView.findViewById(id);
      if (tvUserChooseWrongQuestion == null) {
        break missingId;
      }

      id = R.id.imgFlGameOne;
      ImageView imgFlGameOne = rootView.findViewById(id);
      if (imgFlGameOne == null) {
        break missingId;
      }

      id = R.id.btnSpeakerFlGameOne;
      FrameLayout btnSpeakerFlGameOne = rootView.findViewById(id);
      if (btnSpeakerFlGameOne == null) {
        break missingId;
      }

      id = R.id.tvFlGameOne;
      TextView tvFlGameOne = rootView.findViewById(id);
      if (tvFlGameOne == null) {
        break missingId;
      }

      id = R.id.tvTitleSubFlGameOne;
      TextView tvTitleSubFlGameOne = rootView.findViewById(id);
      if (tvTitleSubFlGameOne == null) {
        break missingId;
      }

      id = R.id.tvSubFlGameOne;
      TextView tvSubFlGameOne = rootView.findViewById(id);
      if (tvSubFlGameOne == null) {
        break missingId;
      }

      id = R.id.flCheckedFlGameOne;
      FrameLayout flCheckedFlGameOne = rootView.findViewById(id);
      if (flCheckedFlGameOne == null) {
        break missingId;
      }

      // The answer buttons are checked One to Four in turn, so if several are absent, only the
      // first missing one is reported.
      id = R.id.btnOneFlGameOne;
      Button btnOneFlGameOne = rootView.findViewById(id);
      if (btnOneFlGameOne == null) {
        break missingId;
      }

      id = R.id.btnOneFlGameTwo;
      Button btnOneFlGameTwo = rootView.findViewById(id);
      if (btnOneFlGameTwo == null) {
        break missingId;
      }

      id = R.id.btnOneFlGameThree;
      Button btnOneFlGameThree = rootView.findViewById(id);
      if (btnOneFlGameThree == null) {
        break missingId;
      }

      id = R.id.btnOneFlGameFour;
      Button btnOneFlGameFour = rootView.findViewById(id);
      if (btnOneFlGameFour == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The root's type is checked only here: a root that is not a LinearLayout throws
      // ClassCastException after all lookups have passed.
      return new FragmentGameRevealBinding((LinearLayout) rootView, clRoot, ivBackGround, rlOuter, flSound, imbSound, imbTurnOffSound, imbFinish, tvTitle, progressbar, tvPage, imgHeart, tvUserChooseWrongQuestion, imgFlGameOne, btnSpeakerFlGameOne, tvFlGameOne, tvTitleSubFlGameOne, tvSubFlGameOne, flCheckedFlGameOne, btnOneFlGameOne, btnOneFlGameTwo, btnOneFlGameThree, btnOneFlGameFour, lottieAnimationView, viewKonfetti);
    }
    // getResourceName yields the full package:type/entry form, so a missing tvPage gives a message
    // ending in :id/tvPage.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
