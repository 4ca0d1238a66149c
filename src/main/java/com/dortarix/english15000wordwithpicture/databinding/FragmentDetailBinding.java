/*
 * Holds direct references to the required views of the fragment_detail layout, so callers reach
 * them without repeated lookups. The static inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds each child by id, checks that it is present, and
 * only then calls the private constructor. Because of that order, a returned binding always has
 * every public field filled. A layout that lacks any of these ids fails at bind time with an
 * exception naming the first missing id, not later through a null field.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.settings.helpers.whynotimagecarousel.ImageCarousel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. It is the same object as
   * clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotoNext;

  @NonNull
  public final MaterialButton btnGotoPrevious;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageCarousel carousel;

  /**
   * This field is not found by a lookup. bind fills it by casting the root view itself, so clRoot
   * and getRoot() always return the same view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerDetail;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  /**
   * The audio buttons, flags, IPA text views and pronunciation layouts come in Gb/US pairs that
   * bind checks separately, so either half of a pair being absent fails the whole binding.
   */
  @NonNull
  public final ImageButton imbAudioEnGb;

  @NonNull
  public final ImageButton imbAudioEnUs;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ImageButton imbSettings;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageView ivFlagEnGb;

  @NonNull
  public final ImageView ivFlagEnUS;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPronunciation;

  @NonNull
  public final LinearLayout llPronunciationEnGb;

  @NonNull
  public final LinearLayout llPronunciationEnUS;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlImageSlider;

  @NonNull
  public final ScrollView scrollViewDetailFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvIpaEnGb;

  @NonNull
  public final TextView tvIpaEnUS;

  @NonNull
  public final TextView tvWordVocabulary;

  @NonNull
  public final TextView tvWordVocabularyTranslate;

  @NonNull
  public final ViewPager2 vpResults;

  /**
   * Private, so only bind can create instances. It just stores the references it receives and does
   * no checking of its own; it relies on bind having already rejected any null.
   */
  private FragmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotoNext, @NonNull MaterialButton btnGotoPrevious,
      @NonNull Button btnUpgrade, @NonNull ImageCarousel carousel, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerDetail, @NonNull FrameLayout flWaiting,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageButton imbAudioEnGb,
      @NonNull ImageButton imbAudioEnUs, @NonNull ImageButton imbFinish,
      @NonNull ImageButton imbSettings, @NonNull ImageView ivBackGround,
      @NonNull ImageView ivFlagEnGb, @NonNull ImageView ivFlagEnUS, @NonNull ImageView ivTranslate,
      @NonNull LinearLayout llContentAds, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llPronunciation, @NonNull LinearLayout llPronunciationEnGb,
      @NonNull LinearLayout llPronunciationEnUS, @NonNull LinearLayout llWord,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlImageSlider,
      @NonNull ScrollView scrollViewDetailFragment, @NonNull TabLayout tabLayout,
      @NonNull TextView tvIpaEnGb, @NonNull TextView tvIpaEnUS,
      @NonNull TextView tvWordVocabulary, @NonNull TextView tvWordVocabularyTranslate,
      @NonNull ViewPager2 vpResults) {
    this.rootView = rootView;
    this.btnGotoNext = btnGotoNext;
    this.btnGotoPrevious = btnGotoPrevious;
    this.btnUpgrade = btnUpgrade;
    this.carousel = carousel;
    this.clRoot = clRoot;
    this.containerDetail = containerDetail;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imbAudioEnGb = imbAudioEnGb;
    this.imbAudioEnUs = imbAudioEnUs;
    this.imbFinish = imbFinish;
    this.imbSettings = imbSettings;
    this.ivBackGround = ivBackGround;
    this.ivFlagEnGb = ivFlagEnGb;
    this.ivFlagEnUS = ivFlagEnUS;
    this.ivTranslate = ivTranslate;
    this.llContentAds = llContentAds;
    this.llParent = llParent;
    this.llPronunciation = llPronunciation;
    this.llPronunciationEnGb = llPronunciationEnGb;
    this.llPronunciationEnUS = llPronunciationEnUS;
    this.llWord = llWord;
    this.relativeLayout = relativeLayout;
    this.rlImageSlider = rlImageSlider;
    this.scrollViewDetailFragment = scrollViewDetailFragment;
    this.tabLayout = tabLayout;
    this.tvIpaEnGb = tvIpaEnGb;
    this.tvIpaEnUS = tvIpaEnUS;
    this.tvWordVocabulary = tvWordVocabulary;
    this.tvWordVocabularyTranslate = tvWordVocabularyTranslate;
    this.vpResults = vpResults;
  }

  /**
   * Returns the stored root, which the cast in bind guarantees is a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params built for any
   * container.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent is still passed so the root's layout params are built for that container, and
    // any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails the same way whether it
    // is freshly inflated or an existing view is bound.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere. That view must be a ConstraintLayout
   * containing every required id, or this method throws.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one so that after a break it holds
      // the id that failed. For example, if btn_goto_next exists but btn_goto_previous does not,
      // id is R.id.btn_goto_previous when the exception is built.
      id = R.id.btn_goto_next;
      MaterialButton btnGotoNext = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView, and breaking out skips
      // every remaining lookup.
      if (btnGotoNext == null) {
        break missingId;
      }

      id = R.id.btn_goto_previous;
      MaterialButton btnGotoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPrevious == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // The root cast happens here, partway through the lookups. A root of another type therefore
      // throws ClassCastException before the later checks run, even if one of those later ids is
      // also missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_detail;
      FrameLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imbAudioEnGb;
      ImageButton imbAudioEnGb = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnGb == null) {
        break missingId;
      }

      id = R.id.imbAudioEnUs;
      ImageButton imbAudioEnUs = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnUs == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.imbSettings;
      ImageButton imbSettings = ViewBindings.findChildViewById(rootView, id);
      if (imbSettings == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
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

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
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

      id = R.id.llWord;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlImageSlider;
      RelativeLayout rlImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSlider == null) {
        break missingId;
      }

      id = R.id.scrollViewDetailFragment;
      ScrollView scrollViewDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDetailFragment == null) {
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

      id = R.id.tvIpaEnUS;
      TextView tvIpaEnUS = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaEnUS == null) {
        break missingId;
      }

      id = R.id.tvWordVocabulary;
      TextView tvWordVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (tvWordVocabulary == null) {
        break missingId;
      }

      id = R.id.tvWordVocabularyTranslate;
      TextView tvWordVocabularyTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordVocabularyTranslate == null) {
        break missingId;
      }

      id = R.id.vpResults;
      ViewPager2 vpResults = ViewBindings.findChildViewById(rootView, id);
      if (vpResults == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The root is passed twice, once as
      // rootView and once as clRoot.
      return new FragmentDetailBinding((ConstraintLayout) rootView, btnGotoNext, btnGotoPrevious,
          btnUpgrade, carousel, clRoot, containerDetail, flWaiting, idLottieAnimationView,
          imbAudioEnGb, imbAudioEnUs, imbFinish, imbSettings, ivBackGround, ivFlagEnGb, ivFlagEnUS,
          ivTranslate, llContentAds, llParent, llPronunciation, llPronunciationEnGb,
          llPronunciationEnUS, llWord, relativeLayout, rlImageSlider, scrollViewDetailFragment,
          tabLayout, tvIpaEnGb, tvIpaEnUS, tvWordVocabulary, tvWordVocabularyTranslate, vpResults);
    }
    // getResourceName turns the numeric id into its package:type/entry name, resolved through the
    // root's resources, so the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because later ids are never checked once the block
    // has been left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
