/*
 * Gives typed access to sixteen views of the item_flashcard_language_datasets_advances card under
 * a LinearLayout root. inflate inflates the layout and passes it to bind, which looks each id up
 * with View.findViewById in the order of the fields and returns a binding only when all sixteen
 * are found. The first absent id stops the search and is reported by resource name in a
 * NullPointerException, so later ids are not checked. The constructor stores each reference once
 * in a final field; nothing else is kept.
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
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds item_flashcard_language_datasets_advances: an advanced word card (language dataset) with its result tabs.
 */
public final class ItemFlashcardLanguageDatasetsAdvancesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so another root class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of seven TextView fields; because they share a type, bind and the constructor can mix them
   * up without a compile error, so keep argument and parameter order aligned.
   */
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

  /**
   * btnAlreadyKnew and btnShouldLearn are Button, while imbAudioEnUs and the two navigation
   * buttons are ImageButton; bind fails with ClassCastException if the layout declares another
   * class under any of these ids.
   */
  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final ImageButton imbAudioEnUs;

  @NonNull
  public final LinearLayout llDescriptionContainerItem;

  @NonNull
  public final ImageButton btnGotoNext;

  @NonNull
  public final ImageButton btnGotoPrevious;

  /**
   * Typed as the ImageCarousel from the settings helpers package; bind needs the view under
   * carousel to be that class.
   */
  @NonNull
  public final ImageCarousel carousel;

  /**
   * Material TabLayout, found independently of vpResults; this binding does not connect the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpResults;

  /**
   * Seventeen parameters in the same order as bind's lookups; btnGotoNext and btnGotoPrevious are
   * both ImageButton, so swapping them compiles and binds each to the other's view.
   */
  private ItemFlashcardLanguageDatasetsAdvancesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate, @NonNull TextView tvIpaUS, @NonNull TextView tvPages, @NonNull TextView tvSearch, @NonNull TextView tvDescription, @NonNull TextView tvExample, @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn, @NonNull ImageButton imbAudioEnUs, @NonNull LinearLayout llDescriptionContainerItem, @NonNull ImageButton btnGotoNext, @NonNull ImageButton btnGotoPrevious, @NonNull ImageCarousel carousel, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpResults) {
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
    this.imbAudioEnUs = imbAudioEnUs;
    this.llDescriptionContainerItem = llDescriptionContainerItem;
    this.btnGotoNext = btnGotoNext;
    this.btnGotoPrevious = btnGotoPrevious;
    this.carousel = carousel;
    this.tabLayout = tabLayout;
    this.vpResults = vpResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashcardLanguageDatasetsAdvancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashcardLanguageDatasetsAdvancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters during inflation; attachment follows when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flashcard_language_datasets_advances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashcardLanguageDatasetsAdvancesBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so after a break it names the missing view; if tvExample
    // and vpResults are both absent, the message names tvExample, the earlier one.
    missingId: {
      id = R.id.tvWord;
      // View.findViewById also checks rootView itself, not only its descendants.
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

      id = R.id.imbAudioEnUs;
      ImageButton imbAudioEnUs = rootView.findViewById(id);
      if (imbAudioEnUs == null) {
        break missingId;
      }

      id = R.id.llDescriptionContainerItem;
      LinearLayout llDescriptionContainerItem = rootView.findViewById(id);
      if (llDescriptionContainerItem == null) {
        break missingId;
      }

      id = R.id.btnGotoNext;
      ImageButton btnGotoNext = rootView.findViewById(id);
      if (btnGotoNext == null) {
        break missingId;
      }

      id = R.id.btnGotoPrevious;
      ImageButton btnGotoPrevious = rootView.findViewById(id);
      if (btnGotoPrevious == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpResults;
      ViewPager2 vpResults = rootView.findViewById(id);
      if (vpResults == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new ItemFlashcardLanguageDatasetsAdvancesBinding((LinearLayout) rootView, tvWord, tvWordTranslate, tvIpaUS, tvPages, tvSearch, tvDescription, tvExample, btnAlreadyKnew, btnShouldLearn, imbAudioEnUs, llDescriptionContainerItem, btnGotoNext, btnGotoPrevious, carousel, tabLayout, vpResults);
    }
    // Reached only by a break; maps the failing id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
