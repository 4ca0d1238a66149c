/*
 * Binds the basic flashcard layout: it keeps the root ConstraintLayout and 22 named child views as
 * final fields, so that code using the card can set text and listeners on them directly. The two
 * inflate overloads create the view tree from the layout resource and both end in bind, which
 * callers can also use on a tree they inflated themselves. bind looks up each id beneath the root
 * in a fixed order, and stops at the first one that is missing, throwing a NullPointerException
 * that carries the resource name of that id. It has the same fields for the word, translation,
 * pages, buttons and carousel as the advanced card, but it has speaker buttons, pronunciation rows
 * and text views for the description and example, and no pager, tabs or flag images.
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
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.NestedScrollableHost;
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.R;

/**
 * A view binding class which provides direct and type-safe access
 * to the views in the layout resource.
 */
public final class ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and constraintLayout
   * holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is the same as its type name; in expressions Java takes the name as this field,
   * so static members of the NestedScrollableHost type need the fully qualified name here.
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

  @NonNull
  public final ImageCarousel carouselBasic;

  /**
   * This is the root view itself, assigned in bind without an id lookup, and not a child of the
   * root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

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

  /**
   * Private, so instances are made only through bind, after it has confirmed that every view is
   * present.
   */
  private ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost NestedScrollableHost, @NonNull Button btnAlreadyKnew,
      @NonNull Button btnShouldLearn, @NonNull Button btnUKSpeaker, @NonNull Button btnUSSpeaker,
      @NonNull ImageCarousel carouselBasic, @NonNull ConstraintLayout constraintLayout,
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
    this.constraintLayout = constraintLayout;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, so the root has no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the inflater uses the parent only to create layout
   * params for the root and leaves it detached.
   */
  @NonNull
  public static ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the returned view is always the layout root and
    // never the parent. Attaching is done afterwards by addView when it is requested.
    View root = inflater.inflate(R.layout.item_view_english_flashcards_basic_of_module_present_vocabulary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view that is found is cast to its field's type, so a view of the wrong type at an id
   * throws ClassCastException, while an absent id takes the NullPointerException path.
   */
  @NonNull
  public static ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding bind(
      @NonNull View rootView) {
    // Records the id of each lookup before it is tried, so the throw after the block reports
    // exactly the first id that was not found.
    int id;
    // A break from any check leaves this labeled block without reaching the return. For example,
    // if the layout had no tvExample, the lookups through tvDescription succeed, id equals
    // R.id.tvExample, and the exception names that id.
    missingId:
    {
      id = R.id.NestedScrollableHost;
      NestedScrollableHost NestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.btnAlreadyKnew;
      Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = R.id.btnShouldLearn;
      Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = R.id.btnUKSpeaker;
      Button btnUKSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUKSpeaker == null) {
        break missingId;
      }

      id = R.id.btnUSSpeaker;
      Button btnUSSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUSSpeaker == null) {
        break missingId;
      }

      id = R.id.carouselBasic;
      ImageCarousel carouselBasic = ViewBindings.findChildViewById(rootView, id);
      if (carouselBasic == null) {
        break missingId;
      }

      // Assumes that the root of the layout is a ConstraintLayout; any other root fails this cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imbAutoImageSlider;
      ImageButton imbAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.llPronounUK;
      LinearLayout llPronounUK = ViewBindings.findChildViewById(rootView, id);
      if (llPronounUK == null) {
        break missingId;
      }

      id = R.id.llPronounUS;
      LinearLayout llPronounUS = ViewBindings.findChildViewById(rootView, id);
      if (llPronounUS == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvIpaUK;
      TextView tvIpaUK = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUK == null) {
        break missingId;
      }

      id = R.id.tvIpaUS;
      TextView tvIpaUS = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUS == null) {
        break missingId;
      }

      id = R.id.tvPages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have returned views; the arguments are listed in the
      // order of the constructor's parameters.
      return new ItemViewEnglishFlashcardsBasicOfModulePresentVocabularyBinding((ConstraintLayout) rootView, NestedScrollableHost,
          btnAlreadyKnew, btnShouldLearn, btnUKSpeaker, btnUSSpeaker, carouselBasic, constraintLayout,
          imbAutoImageSlider, llButtons, llOuter, llPronounUK, llPronounUS, tvDescription, tvExample,
          tvIpaUK, tvIpaUS, tvPages, tvPronounce, tvSearch, tvTitleDescription, tvTitleExample,
          tvWord, tvWordTranslate);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows a
    // readable id such as one ending in id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
