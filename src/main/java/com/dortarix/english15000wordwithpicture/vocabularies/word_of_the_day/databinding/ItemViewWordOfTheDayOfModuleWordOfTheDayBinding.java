/*
 * Gives typed access to 24 views found under a ConstraintLayout-rooted item layout, among them
 * plain and Material buttons, an ImageCarousel, pronunciation rows, a TabLayout and a ViewPager2.
 * inflate builds the layout and passes its root to bind. bind resolves each id in the written
 * order and constructs the binding only when every view is present. All fields are final and set
 * once by the private constructor, so callers get instances only through inflate or bind and never
 * see a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.ImageCarousel;
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.WordOfTheDayResourceIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ItemViewWordOfTheDayOfModuleWordOfTheDayBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is a different view from the constraintLayout field, even though
   * both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAlreadyKnew;

  /**
   * Typed as MaterialButton, unlike btnAlreadyKnew and btnShouldLearn, which are plain Buttons.
   * The layout views at the goto ids must therefore be MaterialButton instances or subclasses, or
   * bind throws.
   */
  @NonNull
  public final MaterialButton btnGotoNext;

  @NonNull
  public final MaterialButton btnGotoPrevious;

  @NonNull
  public final Button btnShouldLearn;

  /**
   * ImageCarousel is a view type from the app's helpers package; the layout must declare this
   * class or a subclass at the carousel id.
   */
  @NonNull
  public final ImageCarousel carousel;

  /**
   * A nested ConstraintLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvPages;

  @NonNull
  public final ImageButton imbAudioEnGb;

  @NonNull
  public final ImageButton imbAudioEnUs;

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
  public final RelativeLayout rlImageSlider;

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

  /**
   * Looked up last in bind, so a missing vpResults is reported only after all 23 earlier views
   * were found.
   */
  @NonNull
  public final ViewPager2 vpResults;

  /**
   * Private, so bind is the only way to build a binding. It takes the root and 24 views in the
   * same order as the fields and stores them without checks, relying on bind to pass non-null
   * values of the right types.
   */
  private ItemViewWordOfTheDayOfModuleWordOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAlreadyKnew, @NonNull MaterialButton btnGotoNext,
      @NonNull MaterialButton btnGotoPrevious, @NonNull Button btnShouldLearn,
      @NonNull ImageCarousel carousel, @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView cvPages, @NonNull ImageButton imbAudioEnGb,
      @NonNull ImageButton imbAudioEnUs, @NonNull ImageView ivFlagEnGb, @NonNull ImageView ivFlagEnUS,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llOuter,
      @NonNull LinearLayout llPronunciation, @NonNull LinearLayout llPronunciationEnGb,
      @NonNull LinearLayout llPronunciationEnUS, @NonNull RelativeLayout rlImageSlider,
      @NonNull TabLayout tabLayout, @NonNull TextView tvIpaEnGb, @NonNull TextView tvIpaUS,
      @NonNull TextView tvPages, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate,
      @NonNull ViewPager2 vpResults) {
    this.rootView = rootView;
    this.btnAlreadyKnew = btnAlreadyKnew;
    this.btnGotoNext = btnGotoNext;
    this.btnGotoPrevious = btnGotoPrevious;
    this.btnShouldLearn = btnShouldLearn;
    this.carousel = carousel;
    this.constraintLayout = constraintLayout;
    this.cvPages = cvPages;
    this.imbAudioEnGb = imbAudioEnGb;
    this.imbAudioEnUs = imbAudioEnUs;
    this.ivFlagEnGb = ivFlagEnGb;
    this.ivFlagEnUS = ivFlagEnUS;
    this.llButtons = llButtons;
    this.llOuter = llOuter;
    this.llPronunciation = llPronunciation;
    this.llPronunciationEnGb = llPronunciationEnGb;
    this.llPronunciationEnUS = llPronunciationEnUS;
    this.rlImageSlider = rlImageSlider;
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
    return this.rootView;
  }

  @NonNull
  public static ItemViewWordOfTheDayOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is created detached, and with no
    // parent the inflater sets no layout params from the root's layout attributes. A container
    // that adds it later supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWordOfTheDayOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // bind needs as its rootView. When attachToParent is true, the root is added to parent
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(WordOfTheDayResourceIds.layout.item_view_word_of_the_day_of_module_word_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWordOfTheDayOfModuleWordOfTheDayBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id of that view for the error message.
    int id;
    // Every failed lookup breaks to the shared throw below, so the first absent view in this
    // sequence decides the error. For example, if the layout lacks both cvPages and tvWord, the
    // search passes the six views before cvPages and stops at cvPages, and the message names
    // cvPages; tvWord is never searched. Fixing that layout and rebinding could then report tvWord
    // next.
    missingId: {
      id = WordOfTheDayResourceIds.id.btnAlreadyKnew;
      Button btnAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyKnew == null) {
        break missingId;
      }

      // The resource id is btn_goto_next while the field is btnGotoNext. Renaming the id in the
      // layout means changing this reference, and the same holds for btn_goto_previous below.
      id = WordOfTheDayResourceIds.id.btn_goto_next;
      MaterialButton btnGotoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoNext == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.btn_goto_previous;
      MaterialButton btnGotoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPrevious == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.btnShouldLearn;
      Button btnShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnShouldLearn == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.carousel;
      // The lookup result is cast to ImageCarousel at this assignment. If the view at this id has
      // another type, bind fails with ClassCastException, not with the missing-view
      // NullPointerException.
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.cvPages;
      CardView cvPages = ViewBindings.findChildViewById(rootView, id);
      if (cvPages == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.imbAudioEnGb;
      ImageButton imbAudioEnGb = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnGb == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.imbAudioEnUs;
      ImageButton imbAudioEnUs = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnUs == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.ivFlagEnGb;
      ImageView ivFlagEnGb = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagEnGb == null) {
        break missingId;
      }

      // The id and field keep the mixed casing ivFlagEnUS, unlike imbAudioEnUs, so references must
      // match each spelling exactly.
      id = WordOfTheDayResourceIds.id.ivFlagEnUS;
      ImageView ivFlagEnUS = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagEnUS == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.llPronunciation;
      LinearLayout llPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciation == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.llPronunciationEnGb;
      LinearLayout llPronunciationEnGb = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciationEnGb == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.llPronunciationEnUS;
      LinearLayout llPronunciationEnUS = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciationEnUS == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.rlImageSlider;
      RelativeLayout rlImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSlider == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvIpaEnGb;
      TextView tvIpaEnGb = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaEnGb == null) {
        break missingId;
      }

      // Bound from the id tvIpaUS, not a name of the EnGb pattern; the field and id share that
      // exact name.
      id = WordOfTheDayResourceIds.id.tvIpaUS;
      TextView tvIpaUS = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUS == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvPages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.vpResults;
      ViewPager2 vpResults = ViewBindings.findChildViewById(rootView, id);
      if (vpResults == null) {
        break missingId;
      }

      // Each argument is non-null here because any null lookup left the block before this line.
      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemViewWordOfTheDayOfModuleWordOfTheDayBinding((ConstraintLayout) rootView,
          btnAlreadyKnew, btnGotoNext, btnGotoPrevious, btnShouldLearn, carousel, constraintLayout,
          cvPages, imbAudioEnGb, imbAudioEnUs, ivFlagEnGb, ivFlagEnUS, llButtons, llOuter,
          llPronunciation, llPronunciationEnGb, llPronunciationEnUS, rlImageSlider, tabLayout,
          tvIpaEnGb, tvIpaUS, tvPages, tvWord, tvWordTranslate, vpResults);
    }
    // getResourceName converts id into its full resource name of the form package:type/entry. The
    // thrown message is therefore the fixed prefix followed by that name, for example the cvPages
    // entry in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
