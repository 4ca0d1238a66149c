/*
 * Exposes the twenty-one views of the fragment_hang_man layout, among them a GridLayout, an
 * ImageCarousel and a KonfettiView, under a LinearLayout root. Either inflate method builds the
 * tree and passes its root to bind. bind looks up each id in field order, throws on the first one
 * absent, and otherwise hands all views to the private constructor. Because bind is the only route
 * to an instance, every final field is non-null and tied to one inflated tree.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binds fragment_hang_man: the gallows picture, the word's blanks, the letters to try, the word's pictures in a carousel, moves, timer, sound, restart and finish buttons, confetti.
 */
public final class FragmentHangManBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it under its LinearLayout type.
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

  /**
   * A FrameLayout, not a Button, so callers act on it through View methods such as click
   * listeners.
   */
  @NonNull
  public final FrameLayout flRestartGame;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvNumMoves;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView wordTextView;

  @NonNull
  public final TextView lettersUsedTextView;

  /**
   * The won and lost TextViews are both bound on every build; bind does not choose between them.
   */
  @NonNull
  public final TextView gameWonTextView;

  @NonNull
  public final TextView gameLostTextView;

  /**
   * The android.widget GridLayout, per the import, not the androidx one, so children added to it
   * need that class's LayoutParams.
   */
  @NonNull
  public final GridLayout lettersLayout;

  @NonNull
  public final RelativeLayout rlImageSlider;

  /**
   * ImageCarousel is the app's own class from its settings.helpers package, not a platform view;
   * its behaviour is defined there.
   */
  @NonNull
  public final ImageCarousel carousel;

  /**
   * The previous and next controls are ImageViews, not buttons; any click handling is attached by
   * the code using this binding.
   */
  @NonNull
  public final ImageView btnGotoPrevious;

  @NonNull
  public final ImageView btnGotoNext;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Private so only bind, after all null checks, creates instances; many neighbouring parameters
   * share a type, so an argument swapped in the call would still compile.
   */
  private FragmentHangManBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBackGround,
      @NonNull RelativeLayout rlOuter,
      @NonNull FrameLayout flSound,
      @NonNull ImageView imbSound,
      @NonNull ImageView imbTurnOffSound,
      @NonNull ImageView imbFinish,
      @NonNull FrameLayout flRestartGame,
      @NonNull TextView tvTimer,
      @NonNull TextView tvNumMoves,
      @NonNull ImageView imageView,
      @NonNull TextView wordTextView,
      @NonNull TextView lettersUsedTextView,
      @NonNull TextView gameWonTextView,
      @NonNull TextView gameLostTextView,
      @NonNull GridLayout lettersLayout,
      @NonNull RelativeLayout rlImageSlider,
      @NonNull ImageCarousel carousel,
      @NonNull ImageView btnGotoPrevious,
      @NonNull ImageView btnGotoNext,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.rlOuter = rlOuter;
    this.flSound = flSound;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imbFinish = imbFinish;
    this.flRestartGame = flRestartGame;
    this.tvTimer = tvTimer;
    this.tvNumMoves = tvNumMoves;
    this.imageView = imageView;
    this.wordTextView = wordTextView;
    this.lettersUsedTextView = lettersUsedTextView;
    this.gameWonTextView = gameWonTextView;
    this.gameLostTextView = gameLostTextView;
    this.lettersLayout = lettersLayout;
    this.rlImageSlider = rlImageSlider;
    this.carousel = carousel;
    this.btnGotoPrevious = btnGotoPrevious;
    this.btnGotoNext = btnGotoNext;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHangManBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the inflater has no parent to build LayoutParams from, so layout_
    // attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHangManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return is the layout root; a parent still lets the
    // inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_hang_man, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHangManBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still holds the one that failed.
    int id;
    // Each null lookup breaks to the throw below, so lookups after the first miss are skipped.
    missingId: {
      id = R.id.clRoot;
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

      id = R.id.flRestartGame;
      FrameLayout flRestartGame = rootView.findViewById(id);
      if (flRestartGame == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvNumMoves;
      TextView tvNumMoves = rootView.findViewById(id);
      if (tvNumMoves == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.wordTextView;
      TextView wordTextView = rootView.findViewById(id);
      if (wordTextView == null) {
        break missingId;
      }

      id = R.id.lettersUsedTextView;
      TextView lettersUsedTextView = rootView.findViewById(id);
      if (lettersUsedTextView == null) {
        break missingId;
      }

      id = R.id.gameWonTextView;
      TextView gameWonTextView = rootView.findViewById(id);
      if (gameWonTextView == null) {
        break missingId;
      }

      id = R.id.gameLostTextView;
      TextView gameLostTextView = rootView.findViewById(id);
      if (gameLostTextView == null) {
        break missingId;
      }

      id = R.id.lettersLayout;
      GridLayout lettersLayout = rootView.findViewById(id);
      if (lettersLayout == null) {
        break missingId;
      }

      id = R.id.rlImageSlider;
      RelativeLayout rlImageSlider = rootView.findViewById(id);
      if (rlImageSlider == null) {
        break missingId;
      }

      // The result is cast on assignment, so another class under the carousel id throws
      // ClassCastException, not the missing-view error.
      id = R.id.carousel;
      ImageCarousel carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.btnGotoPrevious;
      ImageView btnGotoPrevious = rootView.findViewById(id);
      if (btnGotoPrevious == null) {
        break missingId;
      }

      id = R.id.btnGotoNext;
      ImageView btnGotoNext = rootView.findViewById(id);
      if (btnGotoNext == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all twenty-one lookups pass.
      return new FragmentHangManBinding((LinearLayout) rootView, clRoot, ivBackGround, rlOuter, flSound, imbSound, imbTurnOffSound, imbFinish, flRestartGame, tvTimer, tvNumMoves, imageView, wordTextView, lettersUsedTextView, gameWonTextView, gameLostTextView, lettersLayout, rlImageSlider, carousel, btnGotoPrevious, btnGotoNext, viewKonfetti);
    }
    // Turns the int id into its package:id/name form, so a missing lettersLayout gives a message
    // ending in :id/lettersLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no partly bound object ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
