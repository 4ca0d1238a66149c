/*
 * Wraps the inflated word game layout in an object that holds typed references to its child views,
 * so callers need no lookups of their own. Both inflate overloads inflate the layout and then pass
 * it to bind. Callers that already have the view can call bind directly. bind checks every
 * required child in a fixed order and calls the private constructor only after all of them are
 * found, so no instance ever holds a missing view. The root must be a ConstraintLayout; getRoot
 * returns it, and the clRoot field holds the same object.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.GamePadView;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life; to get fresh references, call bind again on a new root.
 */
public final class FragmentWordGameBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it under the ViewBinding contract; it is the same object as
   * clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardViewOuter;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout containerWordview;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final FrameLayout flBackPage;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final CardView full;

  @NonNull
  public final ImageView fullImage;

  @NonNull
  public final ImageView imageFourS;

  @NonNull
  public final ImageView imageOneS;

  @NonNull
  public final ImageView imageThreeS;

  @NonNull
  public final ImageView imageTwoS;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final RelativeLayout imgShuffle;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llCoin;

  /**
   * Looked up like the library widgets; the lookup casts to the declared type, so a view with this
   * id but another class fails with ClassCastException in bind.
   */
  @NonNull
  public final GamePadView padview;

  @NonNull
  public final LinearLayout pictures;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final TextView tvVocabTranslate;

  @NonNull
  public final TextView txtSelectedLetters;

  @NonNull
  public final KonfettiView viewKonfetti;

  private FragmentWordGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardViewOuter, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout containerWordview, @NonNull CardView cvImage,
      @NonNull FrameLayout flBackPage, @NonNull FrameLayout flSound, @NonNull CardView full,
      @NonNull ImageView fullImage, @NonNull ImageView imageFourS, @NonNull ImageView imageOneS,
      @NonNull ImageView imageThreeS, @NonNull ImageView imageTwoS, @NonNull ImageView imbFinish,
      @NonNull ImageView imbSound, @NonNull ImageView imbTurnOffSound,
      @NonNull RelativeLayout imgShuffle, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llCoin, @NonNull GamePadView padview, @NonNull LinearLayout pictures,
      @NonNull RelativeLayout rlOuter, @NonNull TextView tvCoinsCount,
      @NonNull TextView tvDescription, @NonNull TextView tvVocab, @NonNull TextView tvVocabTranslate,
      @NonNull TextView txtSelectedLetters, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.clRoot = clRoot;
    this.containerWordview = containerWordview;
    this.cvImage = cvImage;
    this.flBackPage = flBackPage;
    this.flSound = flSound;
    this.full = full;
    this.fullImage = fullImage;
    this.imageFourS = imageFourS;
    this.imageOneS = imageOneS;
    this.imageThreeS = imageThreeS;
    this.imageTwoS = imageTwoS;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imgShuffle = imgShuffle;
    this.ivBackGround = ivBackGround;
    this.llCoin = llCoin;
    this.padview = padview;
    this.pictures = pictures;
    this.rlOuter = rlOuter;
    this.tvCoinsCount = tvCoinsCount;
    this.tvDescription = tvDescription;
    this.tvVocab = tvVocab;
    this.tvVocabTranslate = tvVocabTranslate;
    this.txtSelectedLetters = txtSelectedLetters;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * Returns exactly the view given to bind, so it is the same instance as clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a parent, and the caller must add
   * it to a container itself.
   */
  @NonNull
  public static FragmentWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build LayoutParams of the parent's kind, but
    // attachToRoot is false so one path serves both cases and the add happens below.
    View root = inflater.inflate(R.layout.fragment_word_game, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws. The view is added
    // before bind runs, so if bind then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; a root that is not a ConstraintLayout
   * throws ClassCastException at the cast below.
   */
  @NonNull
  public static FragmentWordGameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block works as a forward jump: each failed check breaks out past the return,
    // leaving id set to the lookup that failed. For example, if flSound and padview are both
    // missing, the loop stops at flSound and only that name is reported.
    missingId: {
      id = R.id.card_view_outer;
      FrameLayout cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      // The root itself serves as clRoot, not a child lookup. Because this cast comes after the
      // first lookup, a wrong root that also lacks card_view_outer is reported as a missing view
      // rather than a cast failure.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_wordview;
      LinearLayout containerWordview = ViewBindings.findChildViewById(rootView, id);
      if (containerWordview == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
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

      id = R.id.full;
      CardView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.fullImage;
      ImageView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.image_fourS;
      ImageView imageFourS = ViewBindings.findChildViewById(rootView, id);
      if (imageFourS == null) {
        break missingId;
      }

      id = R.id.image_oneS;
      ImageView imageOneS = ViewBindings.findChildViewById(rootView, id);
      if (imageOneS == null) {
        break missingId;
      }

      id = R.id.image_threeS;
      ImageView imageThreeS = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeS == null) {
        break missingId;
      }

      id = R.id.image_twoS;
      ImageView imageTwoS = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoS == null) {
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

      id = R.id.img_shuffle;
      RelativeLayout imgShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imgShuffle == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.padview;
      GamePadView padview = ViewBindings.findChildViewById(rootView, id);
      if (padview == null) {
        break missingId;
      }

      id = R.id.pictures;
      LinearLayout pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.rlOuter;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.tvCoinsCount;
      TextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvVocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      id = R.id.tvVocabTranslate;
      TextView tvVocabTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabTranslate == null) {
        break missingId;
      }

      id = R.id.txt_selected_letters;
      TextView txtSelectedLetters = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLetters == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Both the rootView and clRoot arguments get the same object, so the root cast repeats but
      // can no longer fail.
      return new FragmentWordGameBinding((ConstraintLayout) rootView, cardViewOuter, clRoot,
          containerWordview, cvImage, flBackPage, flSound, full, fullImage, imageFourS, imageOneS,
          imageThreeS, imageTwoS, imbFinish, imbSound, imbTurnOffSound, imgShuffle, ivBackGround,
          llCoin, padview, pictures, rlOuter, tvCoinsCount, tvDescription, tvVocab,
          tvVocabTranslate, txtSelectedLetters, viewKonfetti);
    }
    // getResourceName gives a "package:type/entry" string such as one ending in ":id/padview"; if
    // the id is not in the resources, it throws Resources.NotFoundException instead of the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends in a NullPointerException, not a null binding, so callers never need a
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
