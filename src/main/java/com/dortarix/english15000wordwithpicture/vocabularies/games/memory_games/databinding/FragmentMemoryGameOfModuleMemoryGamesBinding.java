/*
 * Gives typed access to the views of the memory game screen layout. The layout is a
 * ConstraintLayout root holding frames, image views, a RecyclerView, three TextViews and a
 * KonfettiView from the konfetti library. inflate builds the tree from the layout resource and
 * passes it to bind. bind checks fourteen child ids in turn and returns a binding only when all of
 * them are found; the first missing one throws a NullPointerException naming its resource. The
 * root also serves as clRoot, so getRoot and clRoot return the same object.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.databinding;

import androidx.viewbinding.ViewBindings;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.ResourceIds;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentMemoryGameOfModuleMemoryGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of searching for it by
   * id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBackPage;

  /**
   * Typed as LinearLayout even though it shares the fl prefix with the FrameLayout fields, and
   * bind casts the found view to LinearLayout to match.
   */
  @NonNull
  public final LinearLayout flOption;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final RecyclerView rvBoard;

  @NonNull
  public final TextView tvNumMoves;

  @NonNull
  public final TextView tvNumPairs;

  @NonNull
  public final TextView tvTimer;

  /**
   * A KonfettiView, so the layout must declare that type under viewKonfetti, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Private, so instances come only from bind, with every reference already checked for null.
   */
  private FragmentMemoryGameOfModuleMemoryGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flBackPage,
      @NonNull LinearLayout flOption, @NonNull FrameLayout flSetting, @NonNull FrameLayout flSound,
      @NonNull ImageView imbFinish, @NonNull ImageView imbSound, @NonNull ImageView imbTurnOffSound,
      @NonNull ImageView ivBackGround, @NonNull RelativeLayout rlOuter,
      @NonNull RecyclerView rvBoard, @NonNull TextView tvNumMoves, @NonNull TextView tvNumPairs,
      @NonNull TextView tvTimer, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flBackPage = flBackPage;
    this.flOption = flOption;
    this.flSetting = flSetting;
    this.flSound = flSound;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.ivBackGround = ivBackGround;
    this.rlOuter = rlOuter;
    this.rvBoard = rvBoard;
    this.tvNumMoves = tvNumMoves;
    this.tvNumPairs = tvNumPairs;
    this.tvTimer = tvTimer;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoryGameOfModuleMemoryGamesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryGameOfModuleMemoryGamesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(ResourceIds.layout.fragment_memory_game_of_module_memory_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryGameOfModuleMemoryGamesBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that could not be found.
    int id;
    // Break target: a failed lookup jumps past the return to the error code below, with id naming
    // that view.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException rather than the missing-view error. It needs no null check because
      // it is the root itself.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ResourceIds.id.flBackPage;
      FrameLayout flBackPage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBackPage == null) {
        break missingId;
      }

      id = ResourceIds.id.flOption;
      LinearLayout flOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flOption == null) {
        break missingId;
      }

      id = ResourceIds.id.flSetting;
      FrameLayout flSetting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = ResourceIds.id.flSound;
      FrameLayout flSound = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
        break missingId;
      }

      id = ResourceIds.id.imbFinish;
      ImageView imbFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = ResourceIds.id.imbSound;
      ImageView imbSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imbSound == null) {
        break missingId;
      }

      id = ResourceIds.id.imbTurnOffSound;
      ImageView imbTurnOffSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imbTurnOffSound == null) {
        break missingId;
      }

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.rlOuter;
      RelativeLayout rlOuter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      // Lookups run in field order, so if rvBoard is absent, every view from flBackPage to rlOuter
      // was found and the error names rvBoard.
      id = ResourceIds.id.rvBoard;
      RecyclerView rvBoard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBoard == null) {
        break missingId;
      }

      id = ResourceIds.id.tvNumMoves;
      TextView tvNumMoves = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumMoves == null) {
        break missingId;
      }

      id = ResourceIds.id.tvNumPairs;
      TextView tvNumPairs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumPairs == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = ResourceIds.id.viewKonfetti;
      KonfettiView viewKonfetti = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clRoot, because both refer to the
      // same view.
      return new FragmentMemoryGameOfModuleMemoryGamesBinding((ConstraintLayout) rootView, clRoot,
          flBackPage, flOption, flSetting, flSound, imbFinish, imbSound, imbTurnOffSound,
          ivBackGround, rlOuter, rvBoard, tvNumMoves, tvNumPairs, tvTimer, viewKonfetti);
    }
    // Resolves the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
