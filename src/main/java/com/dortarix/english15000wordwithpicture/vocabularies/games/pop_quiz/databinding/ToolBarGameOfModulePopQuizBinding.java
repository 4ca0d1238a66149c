/*
 * Binds the pop-quiz toolbar layout to typed view references. Either inflate overload builds the
 * layout detached, adds it to a parent only on request, and hands the root to bind. bind finds
 * each required child by id and either returns a binding that holds them all or throws with the
 * resource name of the first one absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.R;

public final class ToolBarGameOfModulePopQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFinnishGame;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not a child lookup: bind fills this with the root view itself, so toolBar and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvPointGame;

  @NonNull
  public final TextView tvTimer;

  private ToolBarGameOfModulePopQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFinnishGame, @NonNull RelativeLayout relativeLayout,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvPointGame, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnFinnishGame = btnFinnishGame;
    this.relativeLayout = relativeLayout;
    this.toolBar = toolBar;
    this.tvPointGame = tvPointGame;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarGameOfModulePopQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is not part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarGameOfModulePopQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs; with attachment it would return the parent instead.
    View root = inflater.inflate(R.layout.tool_bar_game_of_module_pop_quiz, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarGameOfModulePopQuizBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnFinnishGame;
      ImageButton btnFinnishGame = ViewBindings.findChildViewById(rootView, id);
      if (btnFinnishGame == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout toolBar = (ConstraintLayout) rootView;

      id = R.id.tvPointGame;
      TextView tvPointGame = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGame == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new ToolBarGameOfModulePopQuizBinding((ConstraintLayout) rootView, btnFinnishGame,
          relativeLayout, toolBar, tvPointGame, tvTimer);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
