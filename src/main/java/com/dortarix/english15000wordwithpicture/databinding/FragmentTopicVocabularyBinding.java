/*
 * Binds the fragment_topic_vocabulary layout: a root ConstraintLayout and sixteen required
 * children. These are a ViewPager2, a PieChart with its chart RelativeLayout and show/hide
 * ImageButton, two FloatingActionButtons, auto-play and finish ImageButtons, an upgrade
 * RelativeLayout with its TextView, an ads LinearLayout, a Lottie view, a title TextView, a
 * background image, a container FrameLayout and one more RelativeLayout. Both inflate overloads
 * funnel into bind. bind either returns a fully populated binding or throws, so no field is ever
 * null. The fixed lookup order in bind decides which id is reported when several views are missing
 * at once.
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

public final class FragmentTopicVocabularyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this from the cast root view itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerTopicVocabulary;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FloatingActionButton floatingActionDictionary;

  @NonNull
  public final ImageButton imbAutoPlayAudio;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ImageButton imbShowHideChart;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final LottieAnimationView ltAnimation;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlUpgrade;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final ViewPager2 viewPagerTopicVocabulary;

  /**
   * Only stores references. Several parameters share a type (two FloatingActionButtons, three
   * ImageButtons, three RelativeLayouts, two TextViews), so reordering them here or in the call
   * from bind would still compile but would silently attach fields to the wrong views.
   */
  private FragmentTopicVocabularyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerTopicVocabulary,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull FloatingActionButton floatingActionDictionary,
      @NonNull ImageButton imbAutoPlayAudio, @NonNull ImageButton imbFinish,
      @NonNull ImageButton imbShowHideChart, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llContentAds, @NonNull LottieAnimationView ltAnimation,
      @NonNull PieChart pieChart, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlChart, @NonNull RelativeLayout rlUpgrade,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvUpgrade,
      @NonNull ViewPager2 viewPagerTopicVocabulary) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerTopicVocabulary = containerTopicVocabulary;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionDictionary = floatingActionDictionary;
    this.imbAutoPlayAudio = imbAutoPlayAudio;
    this.imbFinish = imbFinish;
    this.imbShowHideChart = imbShowHideChart;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.ltAnimation = ltAnimation;
    this.pieChart = pieChart;
    this.relativeLayout = relativeLayout;
    this.rlChart = rlChart;
    this.rlUpgrade = rlUpgrade;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUpgrade = tvUpgrade;
    this.viewPagerTopicVocabulary = viewPagerTopicVocabulary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds or returns it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), and attachment happens only through addView below; bind
    // then runs on the detached or attached root alike.
    View root = inflater.inflate(R.layout.fragment_topic_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicVocabularyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups go in a fixed order; only the first missing id is reported, even if later ones are
      // absent too.
      id = R.id.container_topic_vocabulary;
      FrameLayout containerTopicVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (containerTopicVocabulary == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      // findChildViewById is generic, so the type is checked at this assignment; a view with this
      // id that is not a FloatingActionButton throws ClassCastException here, not the missing-view
      // error.
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floatingActionDictionary;
      FloatingActionButton floatingActionDictionary = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionDictionary == null) {
        break missingId;
      }

      id = R.id.imbAutoPlayAudio;
      ImageButton imbAutoPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoPlayAudio == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.imbShowHideChart;
      ImageButton imbShowHideChart = ViewBindings.findChildViewById(rootView, id);
      if (imbShowHideChart == null) {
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

      id = R.id.ltAnimation;
      LottieAnimationView ltAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ltAnimation == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // PieChart comes from the MPAndroidChart library; like every lookup here, a view of another
      // class under this id fails the cast at assignment.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlChart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.rlUpgrade;
      RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // This is the last lookup, and only after it succeeds is the binding built.
      id = R.id.viewPagerTopicVocabulary;
      ViewPager2 viewPagerTopicVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTopicVocabulary == null) {
        break missingId;
      }

      return new FragmentTopicVocabularyBinding((ConstraintLayout) rootView, clRoot,
          containerTopicVocabulary, floatingActionButton, floatingActionDictionary,
          imbAutoPlayAudio, imbFinish, imbShowHideChart, ivBackGround, llContentAds, ltAnimation,
          pieChart, relativeLayout, rlChart, rlUpgrade, tvTopicTitle, tvUpgrade,
          viewPagerTopicVocabulary);
    }
    // id names the lookup that broke out; for example, if every view up to imbFinish is present
    // but imbShowHideChart is not, the message ends with the resource name of
    // R.id.imbShowHideChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
