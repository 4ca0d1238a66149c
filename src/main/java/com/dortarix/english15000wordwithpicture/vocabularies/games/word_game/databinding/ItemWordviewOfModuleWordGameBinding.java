/*
 * Binds the word game's word-view item layout to typed fields. Either inflate overload builds the
 * view tree and passes its root to bind, which looks up the one required child by ID and throws if
 * it is absent. The root LinearLayout is exposed twice, through getRoot and as containerWordview,
 * because the root itself fills the container role.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.WordGameResources;
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.GameWordView;

public final class ItemWordviewOfModuleWordGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerWordview;

  @NonNull
  public final GameWordView gamewordview;

  private ItemWordviewOfModuleWordGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerWordview, @NonNull GameWordView gamewordview) {
    this.rootView = rootView;
    this.containerWordview = containerWordview;
    this.gamewordview = gamewordview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordviewOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordviewOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent still supply layout
    // params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(WordGameResources.layout.item_wordview_of_module_word_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordviewOfModuleWordGameBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view is missing.
    int id;
    // The labeled block sends every failed lookup to one shared error path, where id still holds
    // the ID that was being searched.
    missingId: {
      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, before the child lookup runs.
      LinearLayout containerWordview = (LinearLayout) rootView;

      id = WordGameResources.id.gamewordview;
      GameWordView gamewordview = ViewBindings.findChildViewById(rootView, id);
      if (gamewordview == null) {
        break missingId;
      }

      return new ItemWordviewOfModuleWordGameBinding((LinearLayout) rootView, containerWordview,
          gamewordview);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
