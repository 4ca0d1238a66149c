/*
 * View binding of the word card for other-language data in the lock full-screen pager: the word,
 * its translation, pronunciation, description and example, the image carousel and the answer
 * buttons.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.ModuleResourceIds;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.NestedScrollableHost;

/**
 * Gives typed, non-null access to the card's views. Instances come only from inflate or bind,
 * since the constructor is private. No listeners or contents are set here.
 */
public final class ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding implements ViewBinding {
  /**
   * The card's outermost view. bind casts the given root to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its name with its type. Java tells them apart by position: as an expression
   * the name means this view, and as a type it means the class.
   */
  @NonNull
  public final NestedScrollableHost NestedScrollableHost;

  /**
   * btnAlreadyKnew and btnShouldLearn are only exposed here; this class gives them no click
   * handling.
   */
  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final Button btnSpeaker;

  /**
   * This is system_configuration's carousel class, as imported above, not the settings alias that
   * carries the same simple name.
   */
  @NonNull
  public final ImageCarousel carouselBasic;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvIpa;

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
   * Only bind calls this, and only after every view was found, so no argument is null.
   */
  private ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollableHost NestedScrollableHost, @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn, @NonNull Button btnSpeaker, @NonNull ImageCarousel carouselBasic, @NonNull LinearLayout llButtons, @NonNull LinearLayout llOuter, @NonNull TextView tvDescription, @NonNull TextView tvExample, @NonNull TextView tvIpa, @NonNull TextView tvPages, @NonNull TextView tvPronounce, @NonNull TextView tvSearch, @NonNull TextView tvTitleDescription, @NonNull TextView tvTitleExample, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate) {
    this.rootView = rootView;
    this.NestedScrollableHost = NestedScrollableHost;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.btnSpeaker = btnSpeaker;
    this.carouselBasic = carouselBasic;
    this.llButtons = llButtons;
    this.llOuter = llOuter;
    this.tvDescription = tvDescription;
    this.tvExample = tvExample;
    this.tvIpa = tvIpa;
    this.tvPages = tvPages;
    this.tvPronounce = tvPronounce;
    this.tvSearch = tvSearch;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleExample = tvTitleExample;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
  }

  /**
   * Declared as ConstraintLayout rather than View, so callers get the root's real type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes from the XML have no parent to
   * apply to; callers set layout params themselves when adding the view.
   */
  @NonNull
  public static ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand. Attaching inside inflate would
    // return the parent, and bind must receive the card's own root.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_flashcards_multi_language_data_of_module_notifications_on_lock_fullscreen, parent, false);
    // With attachToParent true and a null parent, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView by id, in field order, and stops at the first one
   * missing. It either returns a full binding or throws.
   */
  @NonNull
  public static ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    // This is a labeled block: break missingId skips the return and falls through to the error
    // after the block.
    missingId: {
      id = ModuleResourceIds.id.NestedScrollableHost;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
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

      id = ModuleResourceIds.id.btnSpeaker;
      Button btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      // The generic result is assigned to the declared type. If a view of another class carries
      // this id, a ClassCastException is thrown here instead of the missing-view error.
      id = ModuleResourceIds.id.carouselBasic;
      ImageCarousel carouselBasic = ViewBindings.findChildViewById(rootView, id);
      if (carouselBasic == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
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

      id = ModuleResourceIds.id.tvIpa;
      TextView tvIpa = ViewBindings.findChildViewById(rootView, id);
      if (tvIpa == null) {
        break missingId;
      }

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

      id = ModuleResourceIds.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast to ConstraintLayout fails with ClassCastException if the
      // root is any other kind of view.
      return new ItemViewFlashcardsMultiLanguageDataOfModuleNotificationsOnLockFullscreenBinding((ConstraintLayout) rootView, NestedScrollableHost, btnAlreadyKnew, btnShouldLearn, btnSpeaker, carouselBasic, llButtons, llOuter, tvDescription, tvExample, tvIpa, tvPages, tvPronounce, tvSearch, tvTitleDescription, tvTitleExample, tvWord, tvWordTranslate);
    }
    // getResourceName gives a "package:id/name" string for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // If tvIpa were absent from the layout, for example, the message would end in id/tvIpa.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
