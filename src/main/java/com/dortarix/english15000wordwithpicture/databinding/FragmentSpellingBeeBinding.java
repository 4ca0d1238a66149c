/*
 * Wraps one inflated fragment_spelling_bee layout and holds a typed, non-null reference to each
 * child view the screen code needs, so it can reach them without repeated lookups. Callers start
 * at either inflate overload, which inflates the layout and hands the root to bind; bind can also
 * be called directly on a root that already exists. bind looks every child up in a fixed order,
 * then either builds the binding through the private constructor or throws naming the first id it
 * could not find. Once built, the binding never changes: every field is final and set exactly
 * once.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.google.android.material.imageview.ShapeableImageView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentSpellingBeeBinding implements ViewBinding {
  /**
   * The layout's root; it is private and reached only through getRoot, and bind stores in it the
   * same object it puts in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnCheck;

  @NonNull
  public final TButton btnContinue;

  /**
   * Not found by id: bind casts the root view itself into this field, so clRoot and getRoot() are
   * one and the same ConstraintLayout, and changes made through either affect the whole screen.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText edtGame;

  @NonNull
  public final FrameLayout flBackPage;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final FRelativeLayout ibPlayAudio;

  @NonNull
  public final TButton ibPlayAudioSlow;

  @NonNull
  public final ShapeableImageView imageViewWord;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llPlayAudio;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Despite its name this field holds a FrameLayout; bind assigns the view under
   * R.id.relativeLayout to a FrameLayout local, so the layout must use that class there.
   */
  @NonNull
  public final FrameLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final ScrollView scvChild;

  @NonNull
  public final Space spPlayAudio;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleGame;

  @NonNull
  public final TextView tvUserChooseWrongQuestion;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  /**
   * A view from the konfetti library; like every other child it is required, so a layout without
   * this id cannot be bound at all.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs; the arguments are stored one-to-one in the matching fields and nothing else is
   * checked.
   */
  private FragmentSpellingBeeBinding(@NonNull ConstraintLayout rootView, @NonNull TButton btnCheck,
      @NonNull TButton btnContinue, @NonNull ConstraintLayout clRoot, @NonNull EditText edtGame,
      @NonNull FrameLayout flBackPage, @NonNull FrameLayout flSound,
      @NonNull FRelativeLayout ibPlayAudio, @NonNull TButton ibPlayAudioSlow,
      @NonNull ShapeableImageView imageViewWord, @NonNull ImageView imbFinish,
      @NonNull ImageView imbSound, @NonNull ImageView imbTurnOffSound, @NonNull ImageView imgHeart,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llPlayAudio,
      @NonNull ProgressBar progressbar, @NonNull FrameLayout relativeLayout,
      @NonNull RelativeLayout rlOuter, @NonNull ScrollView scvChild, @NonNull Space spPlayAudio,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvExample, @NonNull TextView tvExampleTitle, @NonNull TextView tvPage,
      @NonNull TextView tvPronounce, @NonNull TextView tvTitle, @NonNull TextView tvTitleGame,
      @NonNull TextView tvUserChooseWrongQuestion, @NonNull TextView tvWord,
      @NonNull TextView tvWordTranslate, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnContinue = btnContinue;
    this.clRoot = clRoot;
    this.edtGame = edtGame;
    this.flBackPage = flBackPage;
    this.flSound = flSound;
    this.ibPlayAudio = ibPlayAudio;
    this.ibPlayAudioSlow = ibPlayAudioSlow;
    this.imageViewWord = imageViewWord;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imgHeart = imgHeart;
    this.ivBackGround = ivBackGround;
    this.llPlayAudio = llPlayAudio;
    this.progressbar = progressbar;
    this.relativeLayout = relativeLayout;
    this.rlOuter = rlOuter;
    this.scvChild = scvChild;
    this.spPlayAudio = spPlayAudio;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvExample = tvExample;
    this.tvExampleTitle = tvExampleTitle;
    this.tvPage = tvPage;
    this.tvPronounce = tvPronounce;
    this.tvTitle = tvTitle;
    this.tvTitleGame = tvTitleGame;
    this.tvUserChooseWrongQuestion = tvUserChooseWrongQuestion;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * The same instance as clRoot; this is the view to hand to whatever hosts the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentSpellingBeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build the root's layout parameters during inflation; the view is added to it
   * afterwards, and only when attachToParent is true, in which case parent must not be null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentSpellingBeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns this layout's own root rather than the parent;
    // if it returned the parent, bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_spelling_bee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right away means a layout lacking any required id fails here, with the exception
    // bind throws, rather than later on first use of a field.
    return bind(root);
  }

  /**
   * Accepts a view whose type is ConstraintLayout and whose descendants carry every required id;
   * each found child goes into a typed local, so a view of the wrong class under an id fails with
   * ClassCastException, while a missing id ends in the NullPointerException at the bottom.
   */
  @NonNull
  public static FragmentSpellingBeeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The block's last statement returns, so reaching the code after it always means a break
    // happened, and id still holds the id that was being looked up; lookups stop at the first
    // failure, so only one id is ever reported.
    missingId: {
      // Lookups run in field order starting here; for example, if both btnCheck and tvWord are
      // absent, the error names btnCheck and tvWord is never searched for.
      id = R.id.btnCheck;
      TButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root of another ViewGroup type
      // throws ClassCastException, not the missing-id error; this happens only after both buttons
      // were found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.edtGame;
      EditText edtGame = ViewBindings.findChildViewById(rootView, id);
      if (edtGame == null) {
        break missingId;
      }

      id = R.id.flBackPage;
      FrameLayout flBackPage = ViewBindings.findChildViewById(rootView, id);
      if (flBackPage == null) {
        break missingId;
      }

      id = R.id.flSound;
      FrameLayout flSound = ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
        break missingId;
      }

      id = R.id.ibPlayAudio;
      FRelativeLayout ibPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayAudio == null) {
        break missingId;
      }

      id = R.id.ibPlayAudioSlow;
      TButton ibPlayAudioSlow = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayAudioSlow == null) {
        break missingId;
      }

      id = R.id.imageViewWord;
      ShapeableImageView imageViewWord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWord == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageView imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.imbSound;
      ImageView imbSound = ViewBindings.findChildViewById(rootView, id);
      if (imbSound == null) {
        break missingId;
      }

      id = R.id.imbTurnOffSound;
      ImageView imbTurnOffSound = ViewBindings.findChildViewById(rootView, id);
      if (imbTurnOffSound == null) {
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

      id = R.id.llPlayAudio;
      LinearLayout llPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAudio == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      FrameLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlOuter;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.scvChild;
      ScrollView scvChild = ViewBindings.findChildViewById(rootView, id);
      if (scvChild == null) {
        break missingId;
      }

      id = R.id.spPlayAudio;
      Space spPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (spPlayAudio == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvExampleTitle;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleGame;
      TextView tvTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGame == null) {
        break missingId;
      }

      id = R.id.tvUserChooseWrongQuestion;
      TextView tvUserChooseWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChooseWrongQuestion == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // Last of the 31 child lookups; past this check every local is non-null, which is what
      // allows each field to carry @NonNull.
      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, giving the same object clRoot
      // already holds.
      return new FragmentSpellingBeeBinding((ConstraintLayout) rootView, btnCheck, btnContinue,
          clRoot, edtGame, flBackPage, flSound, ibPlayAudio, ibPlayAudioSlow, imageViewWord,
          imbFinish, imbSound, imbTurnOffSound, imgHeart, ivBackGround, llPlayAudio, progressbar,
          relativeLayout, rlOuter, scvChild, spPlayAudio, tvDescription, tvDescriptionTitle,
          tvExample, tvExampleTitle, tvPage, tvPronounce, tvTitle, tvTitleGame,
          tvUserChooseWrongQuestion, tvWord, tvWordTranslate, viewKonfetti);
    }
    // getResourceName turns the int id into its full name in package:id/name form; with btnCheck
    // missing, the message would end in id/btnCheck.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it surfaces wherever inflate or bind
    // was called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
