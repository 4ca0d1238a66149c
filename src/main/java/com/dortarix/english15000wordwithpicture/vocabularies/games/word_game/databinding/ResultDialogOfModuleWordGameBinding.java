/*
 * Binds the word game's result-dialog layout, whose root is a CardView, to five required child
 * views: the answer row, two buttons and two text labels. Either inflate overload builds the tree
 * and passes it to bind, which looks the children up one by one and stops at the first missing
 * one. Callers reach the dialog's labels and buttons only through the returned object, so they
 * never search for views themselves.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.WordGameResources;

public final class ResultDialogOfModuleWordGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout answer;

  @NonNull
  public final AppCompatButton answers;

  @NonNull
  public final TextView coinsCount;

  @NonNull
  public final AppCompatButton continueGame;

  @NonNull
  public final TextView levelComplete;

  private ResultDialogOfModuleWordGameBinding(@NonNull CardView rootView,
      @NonNull LinearLayout answer, @NonNull AppCompatButton answers,
      @NonNull TextView coinsCount, @NonNull AppCompatButton continueGame,
      @NonNull TextView levelComplete) {
    this.rootView = rootView;
    this.answer = answer;
    this.answers = answers;
    this.coinsCount = coinsCount;
    this.continueGame = continueGame;
    this.levelComplete = levelComplete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultDialogOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultDialogOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; it is added to the parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(WordGameResources.layout.result_dialog_of_module_word_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultDialogOfModuleWordGameBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view is missing.
    int id;
    // Lookups run in the order answer, answers, coinsCount, continueGame, levelComplete; if both
    // answers and levelComplete are missing, the error names answers, because the first failure
    // ends the search.
    missingId: {
      // Each step overwrites id before searching, so on a break id always identifies the view that
      // failed.
      id = WordGameResources.id.answer;
      LinearLayout answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = WordGameResources.id.answers;
      AppCompatButton answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = WordGameResources.id.coinsCount;
      TextView coinsCount = ViewBindings.findChildViewById(rootView, id);
      if (coinsCount == null) {
        break missingId;
      }

      id = WordGameResources.id.continueGame;
      AppCompatButton continueGame = ViewBindings.findChildViewById(rootView, id);
      if (continueGame == null) {
        break missingId;
      }

      id = WordGameResources.id.levelComplete;
      TextView levelComplete = ViewBindings.findChildViewById(rootView, id);
      if (levelComplete == null) {
        break missingId;
      }

      // The CardView cast happens only after all five children are found, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new ResultDialogOfModuleWordGameBinding((CardView) rootView, answer, answers,
          coinsCount, continueGame, levelComplete);
    }
    // Converts the failing ID to its resource name for the message; the exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
