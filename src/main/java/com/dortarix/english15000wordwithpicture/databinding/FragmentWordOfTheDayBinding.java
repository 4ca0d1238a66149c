/*
 * Wraps the inflated word of the day layout in an object that holds typed references to its
 * children, including third-party widgets for an animation, a pie chart and a pager. Both inflate
 * overloads inflate the layout and then go through bind; bind checks each required child in the
 * order listed and only then builds the instance. Unlike the word game binding, the root cast is
 * the first step here, so a root that is not a ConstraintLayout fails before any child lookup. Any
 * missing child aborts with a NullPointerException that names that resource.
 */
package com.dortarix.english15000wordwithpicture.databinding;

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
import com.dortarix.english15000wordwithpicture.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is final and non-null once built. The binding holds view references only, so it
 * should not outlive the views it was bound to.
 */
public final class FragmentWordOfTheDayBinding implements ViewBinding {
  /**
   * The same object as clRoot; kept private and exposed through getRoot for the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerWordOfTheDay;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final FloatingActionButton floatingActionButton;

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

  /**
   * Private, so bind is the only way to get an instance; every argument reaching it has already
   * passed its null check.
   */
  private FragmentWordOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerWordOfTheDay,
      @NonNull FrameLayout flWaiting, @NonNull FloatingActionButton floatingActionButton,
      @NonNull RelativeLayout frameLayout, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageButton imbAutoPlayAudio, @NonNull ImageButton imbShowHideChart,
      @NonNull ImageButton imgReviewKnowledgeMap, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llContentAds, @NonNull LinearLayout llKnowledgeMap,
      @NonNull PieChart pieChart, @NonNull RelativeLayout rlChart, @NonNull TextView tvDateTime,
      @NonNull TextView tvWordOfTheDay, @NonNull ViewPager2 viewPagerFlashCard) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerWordOfTheDay = containerWordOfTheDay;
    this.flWaiting = flWaiting;
    this.floatingActionButton = floatingActionButton;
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

  /**
   * Returns the ConstraintLayout given to bind, the same instance stored in clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller is responsible for placing the returned
   * root in a container.
   */
  @NonNull
  public static FragmentWordOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a supplied parent only shapes the LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_word_of_the_day, parent, false);
    // A true flag with a null parent makes addView throw. The view is added before bind runs, so
    // if bind then fails, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants by id; a view that exists but has a different
   * class than declared throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static FragmentWordOfTheDayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out of this block, skipping the return, with id still set to the
    // failed lookup. For example, if pieChart and tvDateTime are both absent, only pieChart's name
    // is reported, because it is checked first.
    missingId: {
      // This cast comes before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even when every child is present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_word_of_the_day;
      FrameLayout containerWordOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (containerWordOfTheDay == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imbAutoPlayAudio;
      ImageButton imbAutoPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoPlayAudio == null) {
        break missingId;
      }

      id = R.id.imbShowHideChart;
      ImageButton imbShowHideChart = ViewBindings.findChildViewById(rootView, id);
      if (imbShowHideChart == null) {
        break missingId;
      }

      id = R.id.imgReviewKnowledgeMap;
      ImageButton imgReviewKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewKnowledgeMap == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.llKnowledgeMap;
      LinearLayout llKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeMap == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rlChart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvWordOfTheDay;
      TextView tvWordOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWordOfTheDay == null) {
        break missingId;
      }

      id = R.id.viewPagerFlashCard;
      ViewPager2 viewPagerFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFlashCard == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clRoot, so both fields hold the same object.
      return new FragmentWordOfTheDayBinding((ConstraintLayout) rootView, clRoot,
          containerWordOfTheDay, flWaiting, floatingActionButton, frameLayout, idLottieAnimationView,
          imbAutoPlayAudio, imbShowHideChart, imgReviewKnowledgeMap, ivBackGround, llContentAds,
          llKnowledgeMap, pieChart, rlChart, tvDateTime, tvWordOfTheDay, viewPagerFlashCard);
    }
    // getResourceName returns the full "package:type/entry" form. An id absent from the resources
    // throws Resources.NotFoundException here, before the NullPointerException can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
