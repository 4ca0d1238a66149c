/*
 * Finds and stores typed references to the twenty-two named child views of a flashcard item
 * layout: text views, buttons, linear layouts, an image carousel and a scrollable host. It sets no
 * text, listeners or state; callers fill the views through the public final fields. inflate loads
 * the layout and passes its root to bind, which looks up each child in a fixed order and stops at
 * the first missing one. The private constructor is reachable only from bind, so a returned
 * instance has every field set and none change later.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.NestedScrollableHost;
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.PresentVocabularyResources;

import androidx.viewbinding.ViewBindings;

public final class ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; unlike the child views it is private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field has the same name as its type, and so does the constructor parameter, so the
   * constructor needs this. to reach the field.
   */
  @NonNull
  public final NestedScrollableHost NestedScrollableHost;

  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final Button btnUKSpeaker;

  @NonNull
  public final Button btnUSSpeaker;

  /**
   * Must be declared in the layout as this project class, or the cast in bind throws.
   */
  @NonNull
  public final ImageCarousel carouselBasic;

  @NonNull
  public final ImageButton imbAutoImageSlider;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LinearLayout llPronounUK;

  @NonNull
  public final LinearLayout llPronounUS;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvIpaUK;

  @NonNull
  public final TextView tvIpaUS;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  @NonNull
  public static ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(PresentVocabularyResources.layout.item_view_multiple_language_flashcards_basic_of_module_present_vocabulary, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root and then the twenty-two child views in the same order as the fields and the
   * lookups in bind.
   */
  private ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding(
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollableHost NestedScrollableHost,
      @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn, @NonNull Button btnUKSpeaker,
      @NonNull Button btnUSSpeaker, @NonNull ImageCarousel carouselBasic,
      @NonNull ImageButton imbAutoImageSlider, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llOuter, @NonNull LinearLayout llPronounUK,
      @NonNull LinearLayout llPronounUS, @NonNull TextView tvDescription,
      @NonNull TextView tvExample, @NonNull TextView tvIpaUK, @NonNull TextView tvIpaUS,
      @NonNull TextView tvPages, @NonNull TextView tvPronounce, @NonNull TextView tvSearch,
      @NonNull TextView tvTitleDescription, @NonNull TextView tvTitleExample,
      @NonNull TextView tvWord, @NonNull TextView tvWordTranslate) {
    this.rootView = rootView;
    this.NestedScrollableHost = NestedScrollableHost;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.btnUKSpeaker = btnUKSpeaker;
    this.btnUSSpeaker = btnUSSpeaker;
    this.carouselBasic = carouselBasic;
    this.imbAutoImageSlider = imbAutoImageSlider;
    this.llButtons = llButtons;
    this.llOuter = llOuter;
    this.llPronounUK = llPronounUK;
    this.llPronounUS = llPronounUS;
    this.tvDescription = tvDescription;
    this.tvExample = tvExample;
    this.tvIpaUK = tvIpaUK;
    this.tvIpaUS = tvIpaUS;
    this.tvPages = tvPages;
    this.tvPronounce = tvPronounce;
    this.tvSearch = tvSearch;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleExample = tvTitleExample;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
  }

  @NonNull
  public static ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding bind(
      @NonNull View rootView) {
    // Needs no initial value: the block assigns it before any break can run.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the view that was not
      // found.
      id = PresentVocabularyResources.id.NestedScrollableHost;
      // findChildViewById returns null when no view under rootView has the id; a view with the id
      // but of another class throws ClassCastException here instead of reaching the missing-view
      // error.
      NestedScrollableHost NestedScrollableHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollableHost == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.btnAlreadyKnew;
      Button btnAlreadyKnew = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.btnShouldLearn;
      Button btnShouldLearn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.btnUKSpeaker;
      Button btnUKSpeaker = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUKSpeaker == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.btnUSSpeaker;
      Button btnUSSpeaker = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUSSpeaker == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.carouselBasic;
      ImageCarousel carouselBasic = (ImageCarousel) ViewBindings.findChildViewById(rootView, id);
      if (carouselBasic == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.imbAutoImageSlider;
      ImageButton imbAutoImageSlider = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imbAutoImageSlider == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.llButtons;
      LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.llOuter;
      LinearLayout llOuter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.llPronounUK;
      LinearLayout llPronounUK = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPronounUK == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.llPronounUS;
      LinearLayout llPronounUS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPronounUS == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvExample;
      TextView tvExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvIpaUK;
      TextView tvIpaUK = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUK == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvIpaUS;
      TextView tvIpaUS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUS == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvPages;
      TextView tvPages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvPronounce;
      TextView tvPronounce = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvSearch;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvTitleDescription;
      TextView tvTitleDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvTitleExample;
      TextView tvTitleExample = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvWord;
      TextView tvWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvWordTranslate;
      TextView tvWordTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; rootView must be a ConstraintLayout
      // or the cast throws.
      return new ItemViewMultipleLanguageFlashcardsBasicOfModulePresentVocabularyBinding((ConstraintLayout) rootView, NestedScrollableHost, btnAlreadyKnew, btnShouldLearn, btnUKSpeaker, btnUSSpeaker, carouselBasic, imbAutoImageSlider, llButtons, llOuter, llPronounUK, llPronounUS, tvDescription, tvExample, tvIpaUK, tvIpaUS, tvPages, tvPronounce, tvSearch, tvTitleDescription, tvTitleExample, tvWord, tvWordTranslate);
    }
    // Example: if tvPages is absent, the first fifteen lookups succeed, id holds the tvPages id,
    // and the message ends with a resource name of the form package:id/tvPages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
