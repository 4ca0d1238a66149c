/*
 * Binds the flashcard advertising layout, whose root is a ConstraintLayout with one child found by
 * the ads id. bind finds that child, passes it to AdUnifiedOfModulePresentVocabularyBinding.bind,
 * and keeps the nested binding as ads. The inflate overloads create the view tree and also end in
 * bind.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.R;

/**
 * A view binding class which provides direct and type-safe access
 * to the views in the layout resource.
 */
public final class ItemViewFlashcardAdsOfModulePresentVocabularyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdUnifiedOfModulePresentVocabularyBinding ads;

  private ItemViewFlashcardAdsOfModulePresentVocabularyBinding(
      @NonNull ConstraintLayout rootView, @NonNull AdUnifiedOfModulePresentVocabularyBinding ads) {
    this.rootView = rootView;
    this.ads = ads;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlashcardAdsOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlashcardAdsOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, and not the parent, reaches bind; addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_flashcard_ads_of_module_present_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlashcardAdsOfModulePresentVocabularyBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // This is the only id checked here; if it is missing, the block ends and a
      // NullPointerException names this id.
      id = R.id.ads;
      View ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }
      // Only the child found under the ads id is handed on, so the nested binding looks up its
      // views beneath that child rather than beneath this root.
      AdUnifiedOfModulePresentVocabularyBinding binding_ads = AdUnifiedOfModulePresentVocabularyBinding.bind(ads);

      return new ItemViewFlashcardAdsOfModulePresentVocabularyBinding((ConstraintLayout) rootView,
          binding_ads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
