/*
 * Binds the thirty-five views of the fragment_monster_phrase_game layout under a LinearLayout
 * root. The per-slot views come in groups of four by kind: image, container, title, sub-text and
 * animation. Only the One to Four in their names ties a slot's members together across groups.
 * Either inflate method builds the tree and passes its root to bind. bind looks up every id in
 * field order, throws on the first one missing, and otherwise passes all of them in the same order
 * to the private constructor, so no field of a built binding is null.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds fragment_monster_phrase_game: a word and four pictures with titles, hearts, progress and confetti.
 */
public final class FragmentMonsterPhraseGameBinding implements ViewBinding {
  /**
   * The inflated root, private and reached through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header fields from clRoot to tvUserChooseWrongQuestion match those of
   * FragmentGameRevealBinding in name and type, so code written against them reads the same in
   * both.
   */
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

  /**
   * A lone TextView outside the four-slot groups, bound next to the FrameLayout speaker control.
   */
  @NonNull
  public final TextView tvSubFlGameTwo;

  /**
   * A FrameLayout rather than a Button, so only View and ViewGroup methods such as click listeners
   * apply.
   */
  @NonNull
  public final FrameLayout btnSpeakerFlGameTwo;

  /**
   * First of the four slot images; imgOne through imgFour are separate fields, so any loop over
   * slots must build its own array.
   */
  @NonNull
  public final ImageView imgOneFlGameTwo;

  @NonNull
  public final ImageView imgTwoFlGameTwo;

  @NonNull
  public final ImageView imgThreeFlGameTwo;

  @NonNull
  public final ImageView imgFourFlGameTwo;

  /**
   * Each slot's container is a LinearLayout; the matching image, titles and animation are bound as
   * separate fields, not reached through it.
   */
  @NonNull
  public final LinearLayout llViewOneFlGameTwo;

  @NonNull
  public final LinearLayout llViewTwoFlGameTwo;

  @NonNull
  public final LinearLayout llViewThreeFlGameTwo;

  @NonNull
  public final LinearLayout llViewFourFlGameTwo;

  /**
   * Slot titles and, below them, slot sub-texts are all TextViews, eight in a row, so mixing one
   * up with another compiles and shows up only on screen.
   */
  @NonNull
  public final TextView tvTitleOneFlGameTwo;

  @NonNull
  public final TextView tvTitleTwoFlGameTwo;

  @NonNull
  public final TextView tvTitleThreeFlGameTwo;

  @NonNull
  public final TextView tvTitleFourFlGameTwo;

  @NonNull
  public final TextView tvSubOneFlGameTwo;

  @NonNull
  public final TextView tvSubTwoFlGameTwo;

  @NonNull
  public final TextView tvSubThreeFlGameTwo;

  @NonNull
  public final TextView tvSubFourFlGameTwo;

  /**
   * Four LottieAnimationViews, one per slot; bind casts each lookup to this library type, so a
   * different class under one of these ids throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationViewOneFlGameTwo;

  @NonNull
  public final LottieAnimationView lottieAnimationViewTwoFlGameTwo;

  @NonNull
  public final LottieAnimationView lottieAnimationViewThreeFlGameTwo;

  @NonNull
  public final LottieAnimationView lottieAnimationViewFourFlGameTwo;

  /**
   * The single confetti view serves the whole screen, not one slot.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Private so bind is the only caller; its thirty-five parameters include long runs of one type,
   * such as eight TextViews for titles and sub-texts, so a reordered argument would compile and
   * bind the wrong view.
   */
  private FragmentMonsterPhraseGameBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView tvSubFlGameTwo,
      @NonNull FrameLayout btnSpeakerFlGameTwo,
      @NonNull ImageView imgOneFlGameTwo,
      @NonNull ImageView imgTwoFlGameTwo,
      @NonNull ImageView imgThreeFlGameTwo,
      @NonNull ImageView imgFourFlGameTwo,
      @NonNull LinearLayout llViewOneFlGameTwo,
      @NonNull LinearLayout llViewTwoFlGameTwo,
      @NonNull LinearLayout llViewThreeFlGameTwo,
      @NonNull LinearLayout llViewFourFlGameTwo,
      @NonNull TextView tvTitleOneFlGameTwo,
      @NonNull TextView tvTitleTwoFlGameTwo,
      @NonNull TextView tvTitleThreeFlGameTwo,
      @NonNull TextView tvTitleFourFlGameTwo,
      @NonNull TextView tvSubOneFlGameTwo,
      @NonNull TextView tvSubTwoFlGameTwo,
      @NonNull TextView tvSubThreeFlGameTwo,
      @NonNull TextView tvSubFourFlGameTwo,
      @NonNull LottieAnimationView lottieAnimationViewOneFlGameTwo,
      @NonNull LottieAnimationView lottieAnimationViewTwoFlGameTwo,
      @NonNull LottieAnimationView lottieAnimationViewThreeFlGameTwo,
      @NonNull LottieAnimationView lottieAnimationViewFourFlGameTwo,
      @NonNull KonfettiView viewKonfetti) {
    // Every field is final and set exactly once here, so the binding keeps these view references
    // for its whole life.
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
    this.tvSubFlGameTwo = tvSubFlGameTwo;
    this.btnSpeakerFlGameTwo = btnSpeakerFlGameTwo;
    this.imgOneFlGameTwo = imgOneFlGameTwo;
    this.imgTwoFlGameTwo = imgTwoFlGameTwo;
    this.imgThreeFlGameTwo = imgThreeFlGameTwo;
    this.imgFourFlGameTwo = imgFourFlGameTwo;
    this.llViewOneFlGameTwo = llViewOneFlGameTwo;
    this.llViewTwoFlGameTwo = llViewTwoFlGameTwo;
    this.llViewThreeFlGameTwo = llViewThreeFlGameTwo;
    this.llViewFourFlGameTwo = llViewFourFlGameTwo;
    this.tvTitleOneFlGameTwo = tvTitleOneFlGameTwo;
    this.tvTitleTwoFlGameTwo = tvTitleTwoFlGameTwo;
    this.tvTitleThreeFlGameTwo = tvTitleThreeFlGameTwo;
    this.tvTitleFourFlGameTwo = tvTitleFourFlGameTwo;
    this.tvSubOneFlGameTwo = tvSubOneFlGameTwo;
    this.tvSubTwoFlGameTwo = tvSubTwoFlGameTwo;
    this.tvSubThreeFlGameTwo = tvSubThreeFlGameTwo;
    this.tvSubFourFlGameTwo = tvSubFourFlGameTwo;
    this.lottieAnimationViewOneFlGameTwo = lottieAnimationViewOneFlGameTwo;
    this.lottieAnimationViewTwoFlGameTwo = lottieAnimationViewTwoFlGameTwo;
    this.lottieAnimationViewThreeFlGameTwo = lottieAnimationViewThreeFlGameTwo;
    this.lottieAnimationViewFourFlGameTwo = lottieAnimationViewFourFlGameTwo;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonsterPhraseGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflater cannot build LayoutParams for the root and its
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonsterPhraseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the return is the layout root, while a non-null parent still
    // shapes its LayoutParams; bind then works on that root.
    View root = inflater.inflate(R.layout.fragment_monster_phrase_game, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonsterPhraseGameBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so that, after a break, the throw below can name the view that was
    // absent.
    int id;
    // Labeled block: each null lookup jumps past the return to the throw, skipping all later
    // lookups.
    missingId: {
      id = R.id.clRoot;
      // findViewById checks the root and then its descendants at any depth and returns the first
      // match, so an id reused inside the layout binds the first view in tree order.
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

      // tvPage and tvUserChooseWrongQuestion are plain TextViews; the binding only locates them
      // and sets no text.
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

      id = R.id.tvSubFlGameTwo;
      TextView tvSubFlGameTwo = rootView.findViewById(id);
      if (tvSubFlGameTwo == null) {
        break missingId;
      }

      id = R.id.btnSpeakerFlGameTwo;
      FrameLayout btnSpeakerFlGameTwo = rootView.findViewById(id);
      if (btnSpeakerFlGameTwo == null) {
        break missingId;
      }

      // The slot lookups run by kind: all four images, then containers, titles, sub-texts and
      // animations. So if slot Three's views are all missing, the error names imgThreeFlGameTwo,
      // the first of them checked.
      id = R.id.imgOneFlGameTwo;
      ImageView imgOneFlGameTwo = rootView.findViewById(id);
      if (imgOneFlGameTwo == null) {
        break missingId;
      }

      id = R.id.imgTwoFlGameTwo;
      ImageView imgTwoFlGameTwo = rootView.findViewById(id);
      if (imgTwoFlGameTwo == null) {
        break missingId;
      }

      id = R.id.imgThreeFlGameTwo;
      ImageView imgThreeFlGameTwo = rootView.findViewById(id);
      if (imgThreeFlGameTwo == null) {
        break missingId;
      }

      id = R.id.imgFourFlGameTwo;
      ImageView imgFourFlGameTwo = rootView.findViewById(id);
      if (imgFourFlGameTwo == null) {
        break missingId;
      }

      id = R.id.llViewOneFlGameTwo;
      LinearLayout llViewOneFlGameTwo = rootView.findViewById(id);
      if (llViewOneFlGameTwo == null) {
        break missingId;
      }

      id = R.id.llViewTwoFlGameTwo;
      LinearLayout llViewTwoFlGameTwo = rootView.findViewById(id);
      if (llViewTwoFlGameTwo == null) {
        break missingId;
      }

      id = R.id.llViewThreeFlGameTwo;
      LinearLayout llViewThreeFlGameTwo = rootView.findViewById(id);
      if (llViewThreeFlGameTwo == null) {
        break missingId;
      }

      id = R.id.llViewFourFlGameTwo;
      LinearLayout llViewFourFlGameTwo = rootView.findViewById(id);
      if (llViewFourFlGameTwo == null) {
        break missingId;
      }

      id = R.id.tvTitleOneFlGameTwo;
      TextView tvTitleOneFlGameTwo = rootView.findViewById(id);
      if (tvTitleOneFlGameTwo == null) {
        break missingId;
      }

      id = R.id.tvTitleTwoFlGameTwo;
      TextView tvTitleTwoFlGameTwo = rootView.findViewById(id);
      if (tvTitleTwoFlGameTwo == null) {
        break missingId;
      }

      id = R.id.tvTitleThreeFlGameTwo;
      TextView tvTitleThreeFlGameTwo = rootView.findViewById(id);
      if (tvTitleThreeFlGameTwo == null) {
        break missingId;
      }

      id = R.id.tvTitleFourFlGameTwo;
      TextView tvTitleFourFlGameTwo = rootView.findViewById(id);
      if (tvTitleFourFlGameTwo == null) {
        break missingId;
      }

      id = R.id.tvSubOneFlGameTwo;
      TextView tvSubOneFlGameTwo = rootView.findViewById(id);
      if (tvSubOneFlGameTwo == null) {
        break missingId;
      }

      id = R.id.tvSubTwoFlGameTwo;
      TextView tvSubTwoFlGameTwo = rootView.findViewById(id);
      if (tvSubTwoFlGameTwo == null) {
        break missingId;
      }

      id = R.id.tvSubThreeFlGameTwo;
      TextView tvSubThreeFlGameTwo = rootView.findViewById(id);
      if (tvSubThreeFlGameTwo == null) {
        break missingId;
      }

      id = R.id.tvSubFourFlGameTwo;
      TextView tvSubFourFlGameTwo = rootView.findViewById(id);
      if (tvSubFourFlGameTwo == null) {
        break missingId;
      }

      // Animation lookups come after all text lookups, so a missing animation is reported only
      // once every title and sub-text has been found.
      id = R.id.lottieAnimationViewOneFlGameTwo;
      LottieAnimationView lottieAnimationViewOneFlGameTwo = rootView.findViewById(id);
      if (lottieAnimationViewOneFlGameTwo == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewTwoFlGameTwo;
      LottieAnimationView lottieAnimationViewTwoFlGameTwo = rootView.findViewById(id);
      if (lottieAnimationViewTwoFlGameTwo == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewThreeFlGameTwo;
      LottieAnimationView lottieAnimationViewThreeFlGameTwo = rootView.findViewById(id);
      if (lottieAnimationViewThreeFlGameTwo == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewFourFlGameTwo;
      LottieAnimationView lottieAnimationViewFourFlGameTwo = rootView.findViewById(id);
      if (lottieAnimationViewFourFlGameTwo == null) {
        break missingId;
      }

      // The last lookup; passing it means every one of the thirty-five views exists.
      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups succeed.
      return new FragmentMonsterPhraseGameBinding((LinearLayout) rootView, clRoot, ivBackGround, rlOuter, flSound, imbSound, imbTurnOffSound, imbFinish, tvTitle, progressbar, tvPage, imgHeart, tvUserChooseWrongQuestion, tvSubFlGameTwo, btnSpeakerFlGameTwo, imgOneFlGameTwo, imgTwoFlGameTwo, imgThreeFlGameTwo, imgFourFlGameTwo, llViewOneFlGameTwo, llViewTwoFlGameTwo, llViewThreeFlGameTwo, llViewFourFlGameTwo, tvTitleOneFlGameTwo, tvTitleTwoFlGameTwo, tvTitleThreeFlGameTwo, tvTitleFourFlGameTwo, tvSubOneFlGameTwo, tvSubTwoFlGameTwo, tvSubThreeFlGameTwo, tvSubFourFlGameTwo, lottieAnimationViewOneFlGameTwo, lottieAnimationViewTwoFlGameTwo, lottieAnimationViewThreeFlGameTwo, lottieAnimationViewFourFlGameTwo, viewKonfetti);
    }
    // getResourceName gives the package:type/entry form, so a missing tvSubFourFlGameTwo yields a
    // message ending in :id/tvSubFourFlGameTwo.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return, so callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
