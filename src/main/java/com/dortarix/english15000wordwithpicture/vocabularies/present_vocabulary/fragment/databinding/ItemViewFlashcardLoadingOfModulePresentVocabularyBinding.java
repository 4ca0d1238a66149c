/*
 * Binds the flashcard loading layout, whose root is a CardView holding one TextView with the id
 * loading. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so any instance has both views set.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.PresentVocabularyResources;

import androidx.viewbinding.ViewBindings;

public final class ItemViewFlashcardLoadingOfModulePresentVocabularyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loading;

  @NonNull
  public static ItemViewFlashcardLoadingOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlashcardLoadingOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout's own root and
    // not the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(PresentVocabularyResources.layout.item_view_flashcard_loading_of_module_present_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ItemViewFlashcardLoadingOfModulePresentVocabularyBinding(@NonNull CardView rootView,
      @NonNull TextView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @NonNull
  public static ItemViewFlashcardLoadingOfModulePresentVocabularyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and keeps in id the id that was not found.
    missingId: {
      id = PresentVocabularyResources.id.loading;
      TextView loading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemViewFlashcardLoadingOfModulePresentVocabularyBinding((CardView) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
