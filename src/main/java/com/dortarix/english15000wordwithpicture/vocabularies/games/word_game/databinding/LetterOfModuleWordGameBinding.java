/*
 * Binds the word game's letter-tile layout to typed fields. Either inflate overload builds the
 * tree and passes its root to bind, which requires one TextView child, txtLetter, and throws when
 * it cannot be found. The root LinearLayout is also exposed as containerBackground, so callers
 * style the tile through the root itself.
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
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.WordGameResources;

public final class LetterOfModuleWordGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerBackground;

  @NonNull
  public final TextView txtLetter;

  private LetterOfModuleWordGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBackground, @NonNull TextView txtLetter) {
    this.rootView = rootView;
    this.containerBackground = containerBackground;
    this.txtLetter = txtLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller must add the root to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater; a true
    // attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(WordGameResources.layout.letter_of_module_word_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterOfModuleWordGameBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view is missing.
    int id;
    missingId: {
      // The root is cast without a check, so a layout whose root is not a LinearLayout fails with
      // ClassCastException before txtLetter is searched.
      LinearLayout containerBackground = (LinearLayout) rootView;

      id = WordGameResources.id.txt_letter;
      TextView txtLetter = ViewBindings.findChildViewById(rootView, id);
      if (txtLetter == null) {
        break missingId;
      }

      return new LetterOfModuleWordGameBinding((LinearLayout) rootView, containerBackground,
          txtLetter);
    }
    // Reached only through the break, with id equal to the txt_letter ID, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
