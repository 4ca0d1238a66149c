/*
 * Binds the word item layout to typed view references. inflate builds the view tree and passes its
 * root to bind, which looks up twenty-one required descendants by id in a fixed order and stores
 * them, with the root, in final fields. The descendants include two buttons, an image carousel, a
 * tab layout and a ViewPager2, and matched EnGb and EnUS groups, each made of an audio button, a
 * flag image, an IPA text view and a row layout. Unlike the fragment binding, the root
 * ConstraintLayout is reachable only through getRoot. A missing view stops bind with a
 * NullPointerException naming its id.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.NestedScrollableHost;
import com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.ModuleResources;
import com.google.android.material.tabs.TabLayout;

public final class ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding implements ViewBinding {
  /**
   * This field is held privately and returned by getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its type's name. Where both readings are possible, Java takes the simple name
   * as the field, so inside this class NestedScrollableHost in an expression means this view, not
   * the class.
   */
  @NonNull
  public final NestedScrollableHost NestedScrollableHost;

  @NonNull
  public final Button btnAlreadyKnew;

  @NonNull
  public final Button btnShouldLearn;

  @NonNull
  public final ImageCarousel carouselBasic;

  /**
   * This is a descendant found by id, distinct from the root even though both are
   * ConstraintLayouts, because the id lookup in bind never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton imbAudioEnGb;

  @NonNull
  public final ImageButton imbAudioEnUs;

  @NonNull
  public final ImageButton imbAutoImageSlider;

  @NonNull
  public final ImageView ivFlagEnGb;

  @NonNull
  public final ImageView ivFlagEnUS;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LinearLayout llPronunciation;

  @NonNull
  public final LinearLayout llPronunciationEnGb;

  @NonNull
  public final LinearLayout llPronunciationEnUS;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvIpaEnGb;

  @NonNull
  public final TextView tvIpaUS;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  @NonNull
  public final ViewPager2 vpResults;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding(
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollableHost NestedScrollableHost,
      @NonNull Button btnAlreadyKnew, @NonNull Button btnShouldLearn,
      @NonNull ImageCarousel carouselBasic, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageButton imbAudioEnGb, @NonNull ImageButton imbAudioEnUs,
      @NonNull ImageButton imbAutoImageSlider, @NonNull ImageView ivFlagEnGb,
      @NonNull ImageView ivFlagEnUS, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llOuter, @NonNull LinearLayout llPronunciation,
      @NonNull LinearLayout llPronunciationEnGb, @NonNull LinearLayout llPronunciationEnUS,
      @NonNull TabLayout tabLayout, @NonNull TextView tvIpaEnGb, @NonNull TextView tvIpaUS,
      @NonNull TextView tvWord, @NonNull TextView tvWordTranslate, @NonNull ViewPager2 vpResults) {
    // These are plain assignments; no view is checked or changed here.
    this.rootView = rootView;
    this.NestedScrollableHost = NestedScrollableHost;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.carouselBasic = carouselBasic;
    this.constraintLayout = constraintLayout;
    this.imbAudioEnGb = imbAudioEnGb;
    this.imbAudioEnUs = imbAudioEnUs;
    this.imbAutoImageSlider = imbAutoImageSlider;
    this.ivFlagEnGb = ivFlagEnGb;
    this.ivFlagEnUS = ivFlagEnUS;
    this.llButtons = llButtons;
    this.llOuter = llOuter;
    this.llPronunciation = llPronunciation;
    this.llPronunciationEnGb = llPronunciationEnGb;
    this.llPronunciationEnUS = llPronunciationEnUS;
    this.tabLayout = tabLayout;
    this.tvIpaEnGb = tvIpaEnGb;
    this.tvIpaUS = tvIpaUS;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
    this.vpResults = vpResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-derived LayoutParams, so
    // whoever adds it to a container must size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams. Passing false makes the inflater return this
    // layout's own root instead of the parent, so bind always receives the right view. Attaching
    // is left to the addView below.
    View root = inflater.inflate(ModuleResources.layout.item_view_object_word_dictionary_manager_of_module_object_word_dictionary_manager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding bind(
      @NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    // Checks run in field order, so when several views are missing only the earliest is reported.
    // For example, if tvWord and vpResults are both absent, the block exits with id holding
    // tvWord's value, and the error names tvWord.
    missingId: {
      id = ModuleResources.id.NestedScrollableHost;
      // The local variable reuses the type's name; after this declaration, the simple name means
      // the variable for the rest of bind.
      NestedScrollableHost NestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollableHost == null) {
        break missingId;
      }
      id = ModuleResources.id.btnAlreadyKnew;
      Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }
      id = ModuleResources.id.btnShouldLearn;
      Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }
      id = ModuleResources.id.carouselBasic;
      // The generic result is cast on assignment, so a view with this id that is not an
      // ImageCarousel throws a ClassCastException rather than being reported as missing.
      ImageCarousel carouselBasic = ViewBindings.findChildViewById(rootView, id);
      if (carouselBasic == null) {
        break missingId;
      }
      id = ModuleResources.id.constraintLayout;
      // The lookup searches only below rootView, so this finds an inner ConstraintLayout, never
      // the root.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = ModuleResources.id.imbAudioEnGb;
      ImageButton imbAudioEnGb = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnGb == null) {
        break missingId;
      }
      id = ModuleResources.id.imbAudioEnUs;
      ImageButton imbAudioEnUs = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnUs == null) {
        break missingId;
      }
      id = ModuleResources.id.imbAutoImageSlider;
      ImageButton imbAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoImageSlider == null) {
        break missingId;
      }
      id = ModuleResources.id.ivFlagEnGb;
      ImageView ivFlagEnGb = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagEnGb == null) {
        break missingId;
      }
      id = ModuleResources.id.ivFlagEnUS;
      ImageView ivFlagEnUS = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagEnUS == null) {
        break missingId;
      }
      id = ModuleResources.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }
      id = ModuleResources.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }
      id = ModuleResources.id.llPronunciation;
      LinearLayout llPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciation == null) {
        break missingId;
      }
      id = ModuleResources.id.llPronunciationEnGb;
      LinearLayout llPronunciationEnGb = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciationEnGb == null) {
        break missingId;
      }
      id = ModuleResources.id.llPronunciationEnUS;
      LinearLayout llPronunciationEnUS = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciationEnUS == null) {
        break missingId;
      }
      id = ModuleResources.id.tabLayout;
      // tabLayout and vpResults are looked up independently; bind sets up no connection between
      // them.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = ModuleResources.id.tvIpaEnGb;
      TextView tvIpaEnGb = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaEnGb == null) {
        break missingId;
      }
      id = ModuleResources.id.tvIpaUS;
      TextView tvIpaUS = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUS == null) {
        break missingId;
      }
      id = ModuleResources.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }
      id = ModuleResources.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }
      id = ModuleResources.id.vpResults;
      ViewPager2 vpResults = ViewBindings.findChildViewById(rootView, id);
      if (vpResults == null) {
        break missingId;
      }
      // The unchecked cast of rootView runs only after all lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException, unlike the fragment
      // binding, which casts its root first.
      return new ItemViewObjectWordDictionaryManagerOfModuleObjectWordDictionaryManagerBinding((ConstraintLayout) rootView, NestedScrollableHost, btnAlreadyKnew, btnShouldLearn, carouselBasic, constraintLayout, imbAudioEnGb, imbAudioEnUs, imbAutoImageSlider, ivFlagEnGb, ivFlagEnUS, llButtons, llOuter, llPronunciation, llPronunciationEnGb, llPronunciationEnUS, tabLayout, tvIpaEnGb, tvIpaUS, tvWord, tvWordTranslate, vpResults);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the message; an
    // id unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
