/*
 * Holds typed references to the views of the advanced flashcard layout so that callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind, or a caller that already has the tree calls bind directly.
 * bind looks up 22 child ids beneath the root in a fixed order and also keeps the root itself,
 * cast to ConstraintLayout. It builds an instance only when every lookup succeeds; the first id
 * that is not found stops the lookups and raises a NullPointerException naming that id. All fields
 * are final, so an instance keeps the same views for its whole life.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.NestedScrollableHost;
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class which provides direct and type-safe access
 * to the views in the layout resource.
 */
public final class ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object stored in constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field has the same name as its type, and where a bare name could mean either, Java reads
   * it as the variable, so static members of the NestedScrollableHost class must be reached
   * through the fully qualified name inside this class.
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
   * bind does not look this up by id; it assigns the root view itself, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvPages;

  /**
   * Typed as Button although its name starts with imb; the lookup result is checked against Button
   * when assigned, so the layout must declare a Button or a subclass at this id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button imbAudioEnGb;

  @NonNull
  public final Button imbAudioEnUs;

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
  public final TextView tvPages;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  @NonNull
  public final ViewPager2 vpResults;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling it.
   */
  private ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost NestedScrollableHost, @NonNull Button btnAlreadyKnew,
      @NonNull Button btnShouldLearn, @NonNull ImageCarousel carouselBasic,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvPages,
      @NonNull Button imbAudioEnGb, @NonNull Button imbAudioEnUs,
      @NonNull ImageButton imbAutoImageSlider, @NonNull ImageView ivFlagEnGb,
      @NonNull ImageView ivFlagEnUS, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llOuter, @NonNull LinearLayout llPronunciation,
      @NonNull LinearLayout llPronunciationEnGb, @NonNull LinearLayout llPronunciationEnUS,
      @NonNull TabLayout tabLayout, @NonNull TextView tvIpaEnGb, @NonNull TextView tvIpaUS,
      @NonNull TextView tvPages, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate,
      @NonNull ViewPager2 vpResults) {
    this.rootView = rootView;
    this.NestedScrollableHost = NestedScrollableHost;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnShouldLearn = btnShouldLearn;
    this.carouselBasic = carouselBasic;
    this.constraintLayout = constraintLayout;
    this.cvPages = cvPages;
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
    this.tvPages = tvPages;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
    this.vpResults = vpResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater gives the root no layout params from a container and
   * attaches it nowhere; the caller must add the root to a view group itself.
   */
  @NonNull
  public static ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the layout's root. Attaching is done in the next step, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_view_english_flashcards_advances_of_module_present_vocabulary, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Cannot be called with a view tree of a different shape: each found view is cast to its field's
   * type, and any wrong type throws ClassCastException rather than the NullPointerException used
   * for a missing id.
   */
  @NonNull
  public static ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding bind(
      @NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below. For example, if tvPages is absent, every lookup up to tvIpaUS succeeds, id
    // holds R.id.tvPages at the break, and the message ends with the resource name of that id.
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

      id = R.id.carouselBasic;
      ImageCarousel carouselBasic = ViewBindings.findChildViewById(rootView, id);
      if (carouselBasic == null) {
        break missingId;
      }

      // Assumes that the root of the layout is a ConstraintLayout; any other root type fails this
      // cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cvPages;
      CardView cvPages = ViewBindings.findChildViewById(rootView, id);
      if (cvPages == null) {
        break missingId;
      }

      id = R.id.imbAudioEnGb;
      Button imbAudioEnGb = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnGb == null) {
        break missingId;
      }

      id = R.id.imbAudioEnUs;
      Button imbAudioEnUs = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnUs == null) {
        break missingId;
      }

      id = R.id.imbAutoImageSlider;
      ImageButton imbAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.ivFlagEnGb;
      ImageView ivFlagEnGb = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagEnGb == null) {
        break missingId;
      }

      id = R.id.ivFlagEnUS;
      ImageView ivFlagEnUS = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagEnUS == null) {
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

      id = R.id.llPronunciation;
      LinearLayout llPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciation == null) {
        break missingId;
      }

      id = R.id.llPronunciationEnGb;
      LinearLayout llPronunciationEnGb = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciationEnGb == null) {
        break missingId;
      }

      id = R.id.llPronunciationEnUS;
      LinearLayout llPronunciationEnUS = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciationEnUS == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvIpaEnGb;
      TextView tvIpaEnGb = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaEnGb == null) {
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

      id = R.id.vpResults;
      ViewPager2 vpResults = ViewBindings.findChildViewById(rootView, id);
      if (vpResults == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have returned non-null views. The constructor arguments
      // follow the order of its parameters, not the order of the lookups above.
      return new ItemViewEnglishFlashcardsAdvancesOfModulePresentVocabularyBinding((ConstraintLayout) rootView, NestedScrollableHost,
          btnAlreadyKnew, btnShouldLearn, carouselBasic, constraintLayout, cvPages, imbAudioEnGb,
          imbAudioEnUs, imbAutoImageSlider, ivFlagEnGb, ivFlagEnUS, llButtons, llOuter,
          llPronunciation, llPronunciationEnGb, llPronunciationEnUS, tabLayout, tvIpaEnGb,
          tvIpaUS, tvPages, tvWord, tvWordTranslate, vpResults);
    }
    // getResourceName gives the name of the id in the package:type/entry form, for example a name
    // ending in id/vpResults, which makes the missing view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
