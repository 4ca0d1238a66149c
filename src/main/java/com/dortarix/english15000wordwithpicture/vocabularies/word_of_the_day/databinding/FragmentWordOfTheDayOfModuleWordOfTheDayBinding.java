/*
 * Binds the main word-of-the-day fragment layout: a ConstraintLayout root holding a flash-card
 * ViewPager2, a PieChart, date and word TextViews, several Frame, Relative and Linear layouts, a
 * background image, three image buttons and a Lottie animation view. inflate creates the tree and
 * passes the root to bind, which resolves fifteen children in a fixed order and throws naming the
 * first absent one. Unlike the other views, clRoot is not looked up: it is the root itself, so
 * getRoot() and clRoot return the same object.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.WordOfTheDayResourceIds;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentWordOfTheDayOfModuleWordOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same instance as rootView, taken from bind's argument rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerWordOfTheDay;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imbAutoPlayAudio;

  @NonNull
  public final ImageButton imbShowHideChart;

  @NonNull
  public final ImageButton imgReviewKnowledgeMap;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final LinearLayout llKnowledgeMap;

  /**
   * PieChart comes from the MPAndroidChart library, so the layout must declare that class under
   * the pieChart id for the lookup's cast to succeed.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvWordOfTheDay;

  @NonNull
  public final ViewPager2 viewPagerFlashCard;

  @SuppressWarnings("unused")
  @NonNull
  public static FragmentWordOfTheDayOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // No parent is given, so the XML root's layout_* attributes are dropped and the caller
    // attaches the view.
    return inflate(layoutInflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static FragmentWordOfTheDayOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only provides layout params; the inflater is not asked to attach, so it
    // returns this layout's root, which bind requires.
    View root = layoutInflater.inflate(WordOfTheDayResourceIds.layout.fragment_word_of_the_day_of_module_word_of_the_day, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unused")
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentWordOfTheDayOfModuleWordOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerWordOfTheDay,
      @NonNull FrameLayout flWaiting, @NonNull RelativeLayout frameLayout,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageButton imbAutoPlayAudio,
      @NonNull ImageButton imbShowHideChart, @NonNull ImageButton imgReviewKnowledgeMap,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds,
      @NonNull LinearLayout llKnowledgeMap, @NonNull PieChart pieChart,
      @NonNull RelativeLayout rlChart, @NonNull TextView tvDateTime,
      @NonNull TextView tvWordOfTheDay, @NonNull ViewPager2 viewPagerFlashCard) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerWordOfTheDay = containerWordOfTheDay;
    this.flWaiting = flWaiting;
    this.frameLayout = frameLayout;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imbAutoPlayAudio = imbAutoPlayAudio;
    this.imbShowHideChart = imbShowHideChart;
    this.imgReviewKnowledgeMap = imgReviewKnowledgeMap;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.llKnowledgeMap = llKnowledgeMap;
    this.pieChart = pieChart;
    this.rlChart = rlChart;
    this.tvDateTime = tvDateTime;
    this.tvWordOfTheDay = tvWordOfTheDay;
    this.viewPagerFlashCard = viewPagerFlashCard;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static FragmentWordOfTheDayOfModuleWordOfTheDayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // clRoot gets no lookup and no null check: it is the root cast directly, so a
      // non-ConstraintLayout root throws ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The id constant is container_word_of_the_day while the field is containerWordOfTheDay; the
      // name in any error message follows the resource id.
      id = WordOfTheDayResourceIds.id.container_word_of_the_day;
      FrameLayout containerWordOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (containerWordOfTheDay == null) {
        break missingId;
      }

      // flWaiting and idLottieAnimationView use the same id constants as the knowledge-map
      // binding, but each bind searches only below its own root.
      id = WordOfTheDayResourceIds.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.imbAutoPlayAudio;
      ImageButton imbAutoPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoPlayAudio == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.imbShowHideChart;
      ImageButton imbShowHideChart = ViewBindings.findChildViewById(rootView, id);
      if (imbShowHideChart == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.imgReviewKnowledgeMap;
      ImageButton imgReviewKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewKnowledgeMap == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.llKnowledgeMap;
      LinearLayout llKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeMap == null) {
        break missingId;
      }

      // The PieChart assignment is a checked cast, so a different view type under this id throws
      // ClassCastException instead of breaking.
      id = WordOfTheDayResourceIds.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.rlChart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvWordOfTheDay;
      TextView tvWordOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWordOfTheDay == null) {
        break missingId;
      }

      // This is the last of the fifteen lookups; if only viewPagerFlashCard is missing, the
      // fourteen earlier views are found and then discarded before the exception.
      id = WordOfTheDayResourceIds.id.viewPagerFlashCard;
      ViewPager2 viewPagerFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFlashCard == null) {
        break missingId;
      }

      // rootView and clRoot are passed as the same object, filling both the private root field and
      // the public clRoot field.
      return new FragmentWordOfTheDayOfModuleWordOfTheDayBinding((ConstraintLayout) rootView, clRoot,
          containerWordOfTheDay, flWaiting, frameLayout, idLottieAnimationView, imbAutoPlayAudio,
          imbShowHideChart, imgReviewKnowledgeMap, ivBackGround, llContentAds, llKnowledgeMap,
          pieChart, rlChart, tvDateTime, tvWordOfTheDay, viewPagerFlashCard);
    }
    // Reached only through a break; for example, if tvDateTime were absent, id equals its resource
    // id and the message names it in the package-qualified form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
