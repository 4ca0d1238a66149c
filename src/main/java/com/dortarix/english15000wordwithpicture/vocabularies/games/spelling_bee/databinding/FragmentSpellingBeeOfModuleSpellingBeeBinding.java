/*
 * Binds the spelling bee game screen: a ConstraintLayout root plus thirty-two typed references to
 * buttons, text fields, images, layouts, a progress bar and a KonfettiView. inflate creates the
 * view hierarchy detached, attaches it only on request, then calls bind. bind resolves each child
 * by id in declaration order and stops at the first absent id, throwing a NullPointerException
 * that names it. Otherwise it passes every reference to the private constructor. Every public
 * field of a returned binding is therefore non-null, and clRoot is the same object as the root.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.SpellingBeeResources;
import com.google.android.material.imageview.ShapeableImageView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentSpellingBeeOfModuleSpellingBeeBinding implements ViewBinding {
  /**
   * Backing field for getRoot, and the same instance that clRoot holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnCheck;

  @NonNull
  public final TButton btnContinue;

  /**
   * Not a separate child: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText edtGame;

  @NonNull
  public final FrameLayout flBackPage;

  @NonNull
  public final FrameLayout flSound;

  /**
   * Declared as FRelativeLayout, so the view carrying this id in the layout must be of that class
   * or bind fails with ClassCastException.
   */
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
   * Typed as FrameLayout, and the layout's view with this id must be a FrameLayout for the cast in
   * bind to pass.
   */
  @NonNull
  public final FrameLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final ScrollView scvChild;

  /**
   * This is androidx.legacy Space, so a layout using the platform android.widget.Space under this
   * id would fail the cast in bind.
   */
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
   * The KonfettiView comes from the nl.dionsegijn.konfetti library.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  @NonNull
  public static FragmentSpellingBeeOfModuleSpellingBeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellingBeeOfModuleSpellingBeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the ConstraintLayout root,
    // and the parent argument only provides layout params.
    View root = inflater.inflate(SpellingBeeResources.layout.fragment_spelling_bee_of_module_spelling_bee, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the expected ids, so callers get either a
    // complete binding or an exception.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as clRoot.
    return rootView;
  }

  /**
   * Private, so bind is the only way to build an instance, and it passes a non-null value for
   * every parameter.
   */
  private FragmentSpellingBeeOfModuleSpellingBeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnCheck, @NonNull TButton btnContinue, @NonNull ConstraintLayout clRoot,
      @NonNull EditText edtGame, @NonNull FrameLayout flBackPage, @NonNull FrameLayout flSound,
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

  @NonNull
  public static FragmentSpellingBeeOfModuleSpellingBeeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // btnCheck is looked up first, so if several views are missing, the one reported is always
      // the earliest in this order.
      id = SpellingBeeResources.id.btnCheck;
      TButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.btnContinue;
      TButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root is cast instead of searched, because findChildViewById skips the view it is
      // called on. Since no lookup happens, clRoot can never be the missing id, and a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is overwritten before each lookup, so after a break it holds exactly the id that
      // failed.
      id = SpellingBeeResources.id.edtGame;
      EditText edtGame = ViewBindings.findChildViewById(rootView, id);
      if (edtGame == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.flBackPage;
      FrameLayout flBackPage = ViewBindings.findChildViewById(rootView, id);
      if (flBackPage == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.flSound;
      FrameLayout flSound = ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.ibPlayAudio;
      // findChildViewById returns a generic type, so the cast happens at this assignment. A view
      // with this id but a different class throws ClassCastException, not the missing-view
      // NullPointerException.
      FRelativeLayout ibPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayAudio == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.ibPlayAudioSlow;
      TButton ibPlayAudioSlow = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayAudioSlow == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.imageViewWord;
      // ShapeableImageView is the Material Components image view, and an ordinary ImageView under
      // this id would fail the cast.
      ShapeableImageView imageViewWord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWord == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.imbFinish;
      ImageView imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.imbSound;
      ImageView imbSound = ViewBindings.findChildViewById(rootView, id);
      if (imbSound == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.imbTurnOffSound;
      ImageView imbTurnOffSound = ViewBindings.findChildViewById(rootView, id);
      if (imbTurnOffSound == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.llPlayAudio;
      LinearLayout llPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAudio == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.relativeLayout;
      // Found as a FrameLayout by id, and the name plays no part in the lookup.
      FrameLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.rlOuter;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.scvChild;
      ScrollView scvChild = ViewBindings.findChildViewById(rootView, id);
      if (scvChild == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.spPlayAudio;
      // Space views still need an id in the layout for this lookup to succeed.
      Space spPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (spPlayAudio == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvExampleTitle;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      // Example: if every earlier view exists but tvPage is absent, the block breaks here with id
      // set to tvPage's id, and tvPronounce through viewKonfetti are never looked up.
      id = SpellingBeeResources.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvTitleGame;
      TextView tvTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGame == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvUserChooseWrongQuestion;
      TextView tvUserChooseWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChooseWrongQuestion == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = SpellingBeeResources.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // This is the last lookup, and reaching past it means all thirty-one searched children were
      // found.
      id = SpellingBeeResources.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. rootView and clRoot
      // receive the same ConstraintLayout.
      return new FragmentSpellingBeeOfModuleSpellingBeeBinding((ConstraintLayout) rootView, btnCheck,
          btnContinue, clRoot, edtGame, flBackPage, flSound, ibPlayAudio, ibPlayAudioSlow,
          imageViewWord, imbFinish, imbSound, imbTurnOffSound, imgHeart, ivBackGround, llPlayAudio,
          progressbar, relativeLayout, rlOuter, scvChild, spPlayAudio, tvDescription,
          tvDescriptionTitle, tvExample, tvExampleTitle, tvPage, tvPronounce, tvTitle, tvTitleGame,
          tvUserChooseWrongQuestion, tvWord, tvWordTranslate, viewKonfetti);
    }
    // Only reached through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the missing id's name, for example ending in id/tvWord
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
