/*
 * Wraps one inflated tool bar layout of the true-or-false game and hands its child views out as
 * final fields. Callers either use one of the two inflate methods, which both end in bind, or call
 * bind on a view tree they already have. bind resolves four views by id under the root and treats
 * the root itself as the toolBar field. If any lookup fails, it throws instead of returning a
 * partial object.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.databinding;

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

import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.R;

public final class ToolBarGameOfModuleTrueOrFalseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFinnishGame;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so the two
   * references are always equal.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvPointGame;

  @NonNull
  public final TextView tvTimer;

  private ToolBarGameOfModuleTrueOrFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFinnishGame, @NonNull RelativeLayout relativeLayout,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvPointGame,
      @NonNull TextView tvTimer) {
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

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ToolBarGameOfModuleTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarGameOfModuleTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.tool_bar_game_of_module_true_or_false, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarGameOfModuleTrueOrFalseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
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

      // The root is cast, not looked up, because findChildViewById searches only beneath the root;
      // a root that is not a ConstraintLayout throws ClassCastException here.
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

      return new ToolBarGameOfModuleTrueOrFalseBinding((ConstraintLayout) rootView, btnFinnishGame,
          relativeLayout, toolBar, tvPointGame, tvTimer);
    }
    // Reached only through a break, so id holds the first id that failed; for example, if
    // tvPointGame is absent after the two earlier views were found, the message ends with the
    // resource name for tvPointGame in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
