/*
 * Binds the flashcard layout: a root holding buttons, row containers, an image carousel, a scroll
 * host and many text views. It keeps each as a public final typed field. Inflation goes through
 * inflate, which calls bind, and bind looks up every required child one by one in a fixed order
 * before calling the private constructor with all of them. A holder exists only when every child
 * was found. The first missing child aborts the whole bind, and its resource name is reported in a
 * NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.ModuleResourceIds;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.NestedScrollableHost;

public final class ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its name with its type. Inside this class a bare NestedScrollableHost in an
   * expression means the field (or the local in bind), while in a declaration it still names the
   * type.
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
   * The parameter order here must match the argument order in bind's final call. Many parameters
   * share a type, so swapping two of the same type would still compile but assign views to the
   * wrong fields.
   */
  private ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding(
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollableHost NestedScrollableHost,
      @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn, @NonNull Button btnUKSpeaker,
      @NonNull Button btnUSSpeaker, @NonNull ImageCarousel carouselBasic,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llOuter,
      @NonNull LinearLayout llPronounUK, @NonNull LinearLayout llPronounUS,
      @NonNull TextView tvDescription, @NonNull TextView tvExample, @NonNull TextView tvIpaUK,
      @NonNull TextView tvIpaUS, @NonNull TextView tvPages, @NonNull TextView tvPronounce,
      @NonNull TextView tvSearch, @NonNull TextView tvTitleDescription,
      @NonNull TextView tvTitleExample, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate) {
    this.rootView = rootView;
    this.NestedScrollableHost = NestedScrollableHost;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.btnUKSpeaker = btnUKSpeaker;
    this.btnUSSpeaker = btnUSSpeaker;
    this.carouselBasic = carouselBasic;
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

  @NonNull
  public static ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get matching layout parameters. The root is attached below only
    // if attachToParent is true, and then parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_flashcards_english_data_of_module_notifications_on_lock_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding bind(
      @NonNull View rootView) {
    // id is declared outside the labelled block and reassigned before each lookup, so after any
    // break it still names the view that failed.
    int id;
    missingId: {
      // Lookups run top to bottom, and a break skips every lookup after it. If btnShouldLearn were
      // missing, the error would name btnShouldLearn and the later views would never be searched,
      // even if they are also absent.
      id = ModuleResourceIds.id.NestedScrollableHost;
      NestedScrollableHost NestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollableHost == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.btnAlreadyKnew;
      Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.btnShouldLearn;
      Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.btnUKSpeaker;
      Button btnUKSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUKSpeaker == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.btnUSSpeaker;
      Button btnUSSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUSSpeaker == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.carouselBasic;
      // The lookup returns the view cast to ImageCarousel, so a child with this id but another
      // view type would fail with ClassCastException rather than reach the null check.
      ImageCarousel carouselBasic = ViewBindings.findChildViewById(rootView, id);
      if (carouselBasic == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // The row containers are bound as plain LinearLayout fields, which is all a caller can rely
      // on when it adds or hides rows through them.
      id = ModuleResourceIds.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.llPronounUK;
      LinearLayout llPronounUK = ViewBindings.findChildViewById(rootView, id);
      if (llPronounUK == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.llPronounUS;
      LinearLayout llPronounUS = ViewBindings.findChildViewById(rootView, id);
      if (llPronounUS == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvIpaUK;
      TextView tvIpaUK = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUK == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvIpaUS;
      TextView tvIpaUS = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUS == null) {
        break missingId;
      }

      // Every text view below is required in the same way as the buttons; none is optional, so
      // removing any from the layout makes every bind fail at that point.
      id = ModuleResourceIds.id.tvPages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // This is the last lookup. Passing its null check means all 21 children were found, and the
      // constructor can be called with no null arguments.
      id = ModuleResourceIds.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that class or a
      // subclass.
      return new ItemViewFlashcardsEnglishDataOfModuleNotificationsOnLockFullscreenBinding((ConstraintLayout) rootView, NestedScrollableHost,
          btnAlreadyKnew, btnShouldLearn, btnUKSpeaker, btnUSSpeaker, carouselBasic, llButtons,
          llOuter, llPronounUK, llPronounUS, tvDescription, tvExample, tvIpaUK, tvIpaUS, tvPages,
          tvPronounce, tvSearch, tvTitleDescription, tvTitleExample, tvWord, tvWordTranslate);
    }
    // Reached only through a break. getResourceName turns the saved id into a name in
    // package:type/entry form, e.g. package:id/tvWord when tvWord was missing, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
