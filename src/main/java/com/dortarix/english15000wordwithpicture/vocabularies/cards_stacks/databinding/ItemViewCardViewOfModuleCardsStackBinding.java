/*
 * Binds the word card layout to typed view fields: a ConstraintLayout root holding a front side
 * and a back side, a word image, two tap buttons, seven text views and a details section. inflate
 * loads the layout by its id from ModuleResourceIds, adds it to a parent only when asked, and then
 * always calls bind. bind resolves all thirteen children in a fixed order and returns a binding
 * only when every one exists. Otherwise it throws an exception that names the first missing id.
 * Callers then read or update these views through the public final fields.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A ViewBinding for R.layout.item_view_card_view_of_module_cards_stack.
 */
public final class ItemViewCardViewOfModuleCardsStackBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back face is a FrameLayout while the front face is a ConstraintLayout, so code that swaps
   * or animates the two faces must not assume they share a type.
   */
  @NonNull
  public final FrameLayout cardBack;

  @NonNull
  public final ConstraintLayout cardFront;

  /**
   * ShapeableImageView comes from the Material Components library, so shape or corner styling can
   * be applied to it beyond a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView imageViewWord;

  @NonNull
  public final ImageButton imbTapCardBack;

  @NonNull
  public final ImageButton imbTapCardFront;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final LinearLayout wordDetailsSection;

  /**
   * Private so that every field is guaranteed non-null; the only caller is bind, after all
   * thirteen lookups succeed.
   */
  private ItemViewCardViewOfModuleCardsStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardBack, @NonNull ConstraintLayout cardFront,
      @NonNull ShapeableImageView imageViewWord, @NonNull ImageButton imbTapCardBack,
      @NonNull ImageButton imbTapCardFront, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvExample,
      @NonNull TextView tvExampleTitle, @NonNull TextView tvPronounce,
      @NonNull TextView tvTranslate, @NonNull TextView tvWord,
      @NonNull LinearLayout wordDetailsSection) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.imageViewWord = imageViewWord;
    this.imbTapCardBack = imbTapCardBack;
    this.imbTapCardFront = imbTapCardFront;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvExample = tvExample;
    this.tvExampleTitle = tvExampleTitle;
    this.tvPronounce = tvPronounce;
    this.tvTranslate = tvTranslate;
    this.tvWord = tvWord;
    this.wordDetailsSection = wordDetailsSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCardViewOfModuleCardsStackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCardViewOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the returned view is the layout root that bind needs
    // rather than the parent.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_card_view_of_module_cards_stack, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCardViewOfModuleCardsStackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is set
    // before each search, it still holds the id that failed; for example, if tvExample is absent,
    // the exception names tvExample even when later views would also be missing.
    missingId: {
      id = ModuleResourceIds.id.cardBack;
      FrameLayout cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.cardFront;
      ConstraintLayout cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imageViewWord;
      ShapeableImageView imageViewWord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWord == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imbTapCardBack;
      ImageButton imbTapCardBack = ViewBindings.findChildViewById(rootView, id);
      if (imbTapCardBack == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imbTapCardFront;
      ImageButton imbTapCardFront = ViewBindings.findChildViewById(rootView, id);
      if (imbTapCardFront == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvExampleTitle;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.wordDetailsSection;
      LinearLayout wordDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailsSection == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root element would
      // throw ClassCastException instead of the missing-view error.
      return new ItemViewCardViewOfModuleCardsStackBinding((ConstraintLayout) rootView, cardBack,
          cardFront, imageViewWord, imbTapCardBack, imbTapCardFront, tvDescription,
          tvDescriptionTitle, tvExample, tvExampleTitle, tvPronounce, tvTranslate, tvWord,
          wordDetailsSection);
    }
    // getResourceName produces the package-qualified name of the id, which is easier to read in a
    // crash report than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
