/*
 * Gives typed access to the views of the memory games option dialog layout. Its ConstraintLayout
 * root contains five RelativeLayout containers, eleven LinearLayout containers and one more
 * RelativeLayout, and all of them are required. inflate turns the layout resource into a view tree
 * and passes it to bind. bind finds each of the seventeen views by id in field order and builds
 * the binding only when every one is present. A single missing view stops the whole bind with a
 * NullPointerException that names its resource.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.ResourceIds;

public final class DialogOptionMemoryGamesOfModuleMemoryGamesBinding implements ViewBinding {
  /**
   * This is the inflated root itself, returned by getRoot; bind takes it as given and does not
   * look it up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and refers to the same view for the life
   * of the binding.
   */
  @NonNull
  public final RelativeLayout flAudioFalse;

  @NonNull
  public final RelativeLayout flAudioTrue;

  @NonNull
  public final RelativeLayout flBackGroundMusicOff;

  @NonNull
  public final RelativeLayout flBackGroundMusicOn;

  @NonNull
  public final RelativeLayout flExit;

  @NonNull
  public final LinearLayout llAudios;

  @NonNull
  public final LinearLayout llBackGroundMusic;

  /**
   * llBoardGame1 to llBoardGame3 and the six llCard fields are separate required views, and bind
   * checks each one on its own.
   */
  @NonNull
  public final LinearLayout llBoardGame1;

  @NonNull
  public final LinearLayout llBoardGame2;

  @NonNull
  public final LinearLayout llBoardGame3;

  @NonNull
  public final LinearLayout llCard3x2;

  @NonNull
  public final LinearLayout llCard4x3;

  @NonNull
  public final LinearLayout llCard5x4;

  @NonNull
  public final LinearLayout llCard6x5;

  /**
   * llCard7X6 and llCard8X7 use a capital X, unlike the four before them; bind looks them up
   * through ResourceIds.id entries spelled the same way.
   */
  @NonNull
  public final LinearLayout llCard7X6;

  @NonNull
  public final LinearLayout llCard8X7;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * Private, so the only way to get an instance is through bind, which has already ensured that
   * none of these arguments is null.
   */
  private DialogOptionMemoryGamesOfModuleMemoryGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flAudioFalse, @NonNull RelativeLayout flAudioTrue,
      @NonNull RelativeLayout flBackGroundMusicOff, @NonNull RelativeLayout flBackGroundMusicOn,
      @NonNull RelativeLayout flExit, @NonNull LinearLayout llAudios,
      @NonNull LinearLayout llBackGroundMusic, @NonNull LinearLayout llBoardGame1,
      @NonNull LinearLayout llBoardGame2, @NonNull LinearLayout llBoardGame3,
      @NonNull LinearLayout llCard3x2, @NonNull LinearLayout llCard4x3,
      @NonNull LinearLayout llCard5x4, @NonNull LinearLayout llCard6x5,
      @NonNull LinearLayout llCard7X6, @NonNull LinearLayout llCard8X7,
      @NonNull RelativeLayout relativeLayout4) {
    this.rootView = rootView;
    this.flAudioFalse = flAudioFalse;
    this.flAudioTrue = flAudioTrue;
    this.flBackGroundMusicOff = flBackGroundMusicOff;
    this.flBackGroundMusicOn = flBackGroundMusicOn;
    this.flExit = flExit;
    this.llAudios = llAudios;
    this.llBackGroundMusic = llBackGroundMusic;
    this.llBoardGame1 = llBoardGame1;
    this.llBoardGame2 = llBoardGame2;
    this.llBoardGame3 = llBoardGame3;
    this.llCard3x2 = llCard3x2;
    this.llCard4x3 = llCard4x3;
    this.llCard5x4 = llCard5x4;
    this.llCard6x5 = llCard6x5;
    this.llCard7X6 = llCard7X6;
    this.llCard8X7 = llCard8X7;
    this.relativeLayout4 = relativeLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionMemoryGamesOfModuleMemoryGamesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionMemoryGamesOfModuleMemoryGamesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout params. Attaching happens below,
    // and attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(ResourceIds.layout.dialog_option_memory_games_of_module_memory_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws even after the root
    // has been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogOptionMemoryGamesOfModuleMemoryGamesBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that could not be found.
    int id;
    // Each step sets id before its lookup, so when a view is null the break leaves id holding
    // exactly that view's id. For example, if flExit is absent, the four views before it were
    // found and the error names flExit.
    missingId: {
      id = ResourceIds.id.flAudioFalse;
      RelativeLayout flAudioFalse = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAudioFalse == null) {
        break missingId;
      }

      id = ResourceIds.id.flAudioTrue;
      RelativeLayout flAudioTrue = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAudioTrue == null) {
        break missingId;
      }

      id = ResourceIds.id.flBackGroundMusicOff;
      RelativeLayout flBackGroundMusicOff = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBackGroundMusicOff == null) {
        break missingId;
      }

      id = ResourceIds.id.flBackGroundMusicOn;
      RelativeLayout flBackGroundMusicOn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBackGroundMusicOn == null) {
        break missingId;
      }

      id = ResourceIds.id.flExit;
      RelativeLayout flExit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flExit == null) {
        break missingId;
      }

      id = ResourceIds.id.llAudios;
      LinearLayout llAudios = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAudios == null) {
        break missingId;
      }

      id = ResourceIds.id.llBackGroundMusic;
      LinearLayout llBackGroundMusic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBackGroundMusic == null) {
        break missingId;
      }

      id = ResourceIds.id.llBoardGame1;
      LinearLayout llBoardGame1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBoardGame1 == null) {
        break missingId;
      }

      id = ResourceIds.id.llBoardGame2;
      LinearLayout llBoardGame2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBoardGame2 == null) {
        break missingId;
      }

      id = ResourceIds.id.llBoardGame3;
      LinearLayout llBoardGame3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBoardGame3 == null) {
        break missingId;
      }

      id = ResourceIds.id.llCard3x2;
      LinearLayout llCard3x2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard3x2 == null) {
        break missingId;
      }

      id = ResourceIds.id.llCard4x3;
      LinearLayout llCard4x3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard4x3 == null) {
        break missingId;
      }

      id = ResourceIds.id.llCard5x4;
      LinearLayout llCard5x4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard5x4 == null) {
        break missingId;
      }

      id = ResourceIds.id.llCard6x5;
      LinearLayout llCard6x5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard6x5 == null) {
        break missingId;
      }

      id = ResourceIds.id.llCard7X6;
      LinearLayout llCard7X6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard7X6 == null) {
        break missingId;
      }

      id = ResourceIds.id.llCard8X7;
      LinearLayout llCard8X7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard8X7 == null) {
        break missingId;
      }

      // relativeLayout4 is checked last, so it is reported only when all sixteen views before it
      // were found.
      id = ResourceIds.id.relativeLayout4;
      RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast needs a ConstraintLayout root,
      // and any other root gives ClassCastException instead of the missing-view error.
      return new DialogOptionMemoryGamesOfModuleMemoryGamesBinding((ConstraintLayout) rootView,
          flAudioFalse, flAudioTrue, flBackGroundMusicOff, flBackGroundMusicOn, flExit, llAudios,
          llBackGroundMusic, llBoardGame1, llBoardGame2, llBoardGame3, llCard3x2, llCard4x3,
          llCard5x4, llCard6x5, llCard7X6, llCard8X7, relativeLayout4);
    }
    // The name comes from the Resources of the view being bound, and the message names only the
    // first view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
