/*
 * Holds references to the eighteen required child views of the basic word-card layout so adapters
 * or screens can fill them directly. Whether the layout is inflated here or elsewhere, control
 * always reaches bind. bind resolves each id in order, stops at the first one it cannot find, and
 * otherwise passes all results to the private constructor. An instance therefore exists only when
 * the whole set of views is present and the root is a LinearLayout. A missing view surfaces as a
 * NullPointerException carrying its resource name.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel;

/**
 * Binds item_flashcards_object_api_basic: a basic word card (word API entry): headword, translation, IPA and speakers, description, example, image carousel, learning marks.
 */
public final class ItemFlashcardsObjectApiBasicBinding implements ViewBinding {
  /**
   * Root of the inflated card; the public fields all point into this one tree, so this binding
   * must not be reused for a different inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  @NonNull
  public final TextView tvIpaUS;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final TextView tvIpaUK;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final Button btnUSSpeaker;

  @NonNull
  public final Button btnUKSpeaker;

  @NonNull
  public final LinearLayout llPronounUK;

  @NonNull
  public final ImageButton imbAutoImageSlider;

  @NonNull
  public final ImageCarousel carouselBasic;

  /**
   * Only bind calls this, after every argument has passed its null check, which is what makes the
   * NonNull markings hold.
   */
  private ItemFlashcardsObjectApiBasicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate, @NonNull TextView tvIpaUS, @NonNull TextView tvPages, @NonNull TextView tvSearch, @NonNull TextView tvDescription, @NonNull TextView tvExample, @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn, @NonNull TextView tvIpaUK, @NonNull TextView tvPronounce, @NonNull TextView tvTitleDescription, @NonNull TextView tvTitleExample, @NonNull Button btnUSSpeaker, @NonNull Button btnUKSpeaker, @NonNull LinearLayout llPronounUK, @NonNull ImageButton imbAutoImageSlider, @NonNull ImageCarousel carouselBasic) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
    this.tvIpaUS = tvIpaUS;
    this.tvPages = tvPages;
    this.tvSearch = tvSearch;
    this.tvDescription = tvDescription;
    this.tvExample = tvExample;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.tvIpaUK = tvIpaUK;
    this.tvPronounce = tvPronounce;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleExample = tvTitleExample;
    this.btnUSSpeaker = btnUSSpeaker;
    this.btnUKSpeaker = btnUKSpeaker;
    this.llPronounUK = llPronounUK;
    this.imbAutoImageSlider = imbAutoImageSlider;
    this.carouselBasic = carouselBasic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind was given, returned as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemFlashcardsObjectApiBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashcardsObjectApiBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent; the parent is still used to build the
    // root's layout params when given.
    View root = inflater.inflate(R.layout.item_flashcards_object_api_basic, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; requires a non-null parent whenever attachToParent is true,
      // otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashcardsObjectApiBasicBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can report the id that failed.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the throw; only a
    // clean pass through all lookups reaches the return.
    missingId: {
      // Order matters for diagnostics: e.g. with both tvPages and carouselBasic absent, the loop
      // breaks at tvPages and the message never mentions carouselBasic.
      id = R.id.tvWord;
      // findViewById searches the root and its descendants, and the assignment casts to the field
      // type, so a mismatched view class under this id throws ClassCastException.
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordTranslate;
      TextView tvWordTranslate = rootView.findViewById(id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      id = R.id.tvIpaUS;
      TextView tvIpaUS = rootView.findViewById(id);
      if (tvIpaUS == null) {
        break missingId;
      }

      id = R.id.tvPages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = rootView.findViewById(id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.btnAlreadyKnew;
      Button btnAlreadyKnew = rootView.findViewById(id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = R.id.btnShouldLearn;
      Button btnShouldLearn = rootView.findViewById(id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = R.id.tvIpaUK;
      TextView tvIpaUK = rootView.findViewById(id);
      if (tvIpaUK == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = rootView.findViewById(id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = rootView.findViewById(id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleExample;
      TextView tvTitleExample = rootView.findViewById(id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = R.id.btnUSSpeaker;
      Button btnUSSpeaker = rootView.findViewById(id);
      if (btnUSSpeaker == null) {
        break missingId;
      }

      id = R.id.btnUKSpeaker;
      Button btnUKSpeaker = rootView.findViewById(id);
      if (btnUKSpeaker == null) {
        break missingId;
      }

      id = R.id.llPronounUK;
      LinearLayout llPronounUK = rootView.findViewById(id);
      if (llPronounUK == null) {
        break missingId;
      }

      id = R.id.imbAutoImageSlider;
      ImageButton imbAutoImageSlider = rootView.findViewById(id);
      if (imbAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.carouselBasic;
      ImageCarousel carouselBasic = rootView.findViewById(id);
      if (carouselBasic == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new ItemFlashcardsObjectApiBasicBinding((LinearLayout) rootView, tvWord, tvWordTranslate, tvIpaUS, tvPages, tvSearch, tvDescription, tvExample, btnAlreadyKnew, btnShouldLearn, tvIpaUK, tvPronounce, tvTitleDescription, tvTitleExample, btnUSSpeaker, btnUKSpeaker, llPronounUK, imbAutoImageSlider, carouselBasic);
    }
    // Converts the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly so no caller ever sees a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
