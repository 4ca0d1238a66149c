package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.AppResourceIds;

/**
 * Holds typed, non-null references to the 21 views of one word-of-the-day item layout. Callers
 * create it through inflate or bind, and both end in bind. bind checks each child id in a fixed
 * order and stops at the first one missing. The public final fields are set once in the
 * constructor and never change, so a binding always reflects the view tree it was built from.
 */
public final class ItemViewWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding implements ViewBinding {
  /**
   * This is the item's root view, returned by getRoot. Unlike the fragment binding, it is not also
   * exposed as a named field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The speaker buttons and the layout groups that follow are each found by their own id beneath
   * the root, never taken from the root itself.
   */
  @NonNull
  public final Button btnUKSpeaker;

  @NonNull
  public final Button btnUSSpeaker;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LinearLayout llPronounUK;

  @NonNull
  public final LinearLayout llPronounUS;

  @NonNull
  public final LinearLayout llPronunciation;

  @NonNull
  public final LinearLayout llSearchEnglish;

  @NonNull
  public final LinearLayout llSearchEnglishVietnameseLanguage;

  /**
   * The text views from here to tvWordTranslate are checked in this same order inside bind. That
   * order decides which id an error reports.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvIpaUK;

  @NonNull
  public final TextView tvIpaUS;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchEnglishVietnamese;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  /**
   * The constructor is private, so a binding exists only after bind has found all 21 views
   * non-null.
   */
  private ItemViewWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button btnUKSpeaker,
      @NonNull Button btnUSSpeaker, @NonNull ImageView ivIcon, @NonNull LinearLayout llOuter,
      @NonNull LinearLayout llPronounUK, @NonNull LinearLayout llPronounUS,
      @NonNull LinearLayout llPronunciation, @NonNull LinearLayout llSearchEnglish,
      @NonNull LinearLayout llSearchEnglishVietnameseLanguage, @NonNull TextView tvDescription,
      @NonNull TextView tvExample, @NonNull TextView tvIpaUK, @NonNull TextView tvIpaUS,
      @NonNull TextView tvPronounce, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchEnglishVietnamese, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDescription, @NonNull TextView tvTitleExample,
      @NonNull TextView tvWord, @NonNull TextView tvWordTranslate) {
    this.rootView = rootView;
    this.btnUKSpeaker = btnUKSpeaker;
    this.btnUSSpeaker = btnUSSpeaker;
    this.ivIcon = ivIcon;
    this.llOuter = llOuter;
    this.llPronounUK = llPronounUK;
    this.llPronounUS = llPronounUS;
    this.llPronunciation = llPronunciation;
    this.llSearchEnglish = llSearchEnglish;
    this.llSearchEnglishVietnameseLanguage = llSearchEnglishVietnameseLanguage;
    this.tvDescription = tvDescription;
    this.tvExample = tvExample;
    this.tvIpaUK = tvIpaUK;
    this.tvIpaUS = tvIpaUS;
    this.tvPronounce = tvPronounce;
    this.tvSearch = tvSearch;
    this.tvSearchEnglishVietnamese = tvSearchEnglishVietnamese;
    this.tvTitle = tvTitle;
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

  @NonNull
  public static ItemViewWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a root that is not attached to anything, so the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false, so it returns the item's own root. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(AppResourceIds.layout.item_view_word_of_the_day_dictionaries_of_module_word_of_the_day_dictionaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so an inflated tree gets the same missing-view check as a tree
    // passed in directly.
    return bind(root);
  }

  @NonNull
  public static ItemViewWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding bind(
      @NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the view that could not be
    // found.
    int id;
    // A break from this labeled block skips the return and falls through to the error at the end.
    missingId: {
      // The root is not cast first, as it is in the fragment binding, so lookups begin at once
      // with the first button.
      id = AppResourceIds.id.btnUKSpeaker;
      Button btnUKSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUKSpeaker == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnUSSpeaker;
      Button btnUSSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUSSpeaker == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      // The UK and US pronunciation groups are checked one after another. If both are missing,
      // only llPronounUK is reported, because bind stops at the first failure.
      id = AppResourceIds.id.llPronounUK;
      LinearLayout llPronounUK = ViewBindings.findChildViewById(rootView, id);
      if (llPronounUK == null) {
        break missingId;
      }

      id = AppResourceIds.id.llPronounUS;
      LinearLayout llPronounUS = ViewBindings.findChildViewById(rootView, id);
      if (llPronounUS == null) {
        break missingId;
      }

      id = AppResourceIds.id.llPronunciation;
      LinearLayout llPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciation == null) {
        break missingId;
      }

      id = AppResourceIds.id.llSearchEnglish;
      LinearLayout llSearchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEnglish == null) {
        break missingId;
      }

      id = AppResourceIds.id.llSearchEnglishVietnameseLanguage;
      LinearLayout llSearchEnglishVietnameseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEnglishVietnameseLanguage == null) {
        break missingId;
      }

      // The text views are checked after all the LinearLayouts. For example, a layout lacking both
      // llOuter and tvWord reports llOuter.
      id = AppResourceIds.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvIpaUK;
      TextView tvIpaUK = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUK == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvIpaUS;
      TextView tvIpaUS = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUS == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvSearchEnglishVietnamese;
      TextView tvSearchEnglishVietnamese = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEnglishVietnamese == null) {
        break missingId;
      }

      // The three title views are each checked separately. A missing tvTitleExample is reported
      // even when tvTitle and tvTitleDescription are present.
      id = AppResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // This is the last of the 21 checks. Passing it means every field given to the constructor
      // below is non-null.
      id = AppResourceIds.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup has passed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view error.
      return new ItemViewWordOfTheDayDictionariesOfModuleWordOfTheDayDictionariesBinding((ConstraintLayout) rootView, btnUKSpeaker,
          btnUSSpeaker, ivIcon, llOuter, llPronounUK, llPronounUS, llPronunciation, llSearchEnglish,
          llSearchEnglishVietnameseLanguage, tvDescription, tvExample, tvIpaUK, tvIpaUS, tvPronounce,
          tvSearch, tvSearchEnglishVietnamese, tvTitle, tvTitleDescription, tvTitleExample, tvWord,
          tvWordTranslate);
    }
    // For example, if tvTitle is missing, id still holds tvTitle's value, and the message ends
    // with the resource name "…:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown, rather than a binding holding a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
