/*
 * Binds the fragment_present_vocabulary_of_module_present_vocabulary layout, whose root is a
 * ConstraintLayout, to eighteen typed public fields: the root itself as clRoot plus seventeen
 * children looked up by id. inflate builds the view tree and passes it to bind. bind checks the
 * children one by one in a fixed order and stops at the first that is missing, throwing
 * NullPointerException with that view's resource name. A binding therefore exists only when every
 * listed view is present and of the expected type.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding;

import androidx.viewbinding.ViewBindings;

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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.PresentVocabularyResources;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentPresentVocabularyOfModulePresentVocabularyBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot, because bind casts the one root view into both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the root view, so the root can be reached without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerPresentVocabularyFragment;

  @NonNull
  public final FrameLayout containerPresentVocabularyFragmentForDictionary;

  @NonNull
  public final FloatingActionButton faAutoScrollPages;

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
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind calls it, and only after every child lookup has returned non-null.
   */
  private FragmentPresentVocabularyOfModulePresentVocabularyBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerPresentVocabularyFragment,
      @NonNull FrameLayout containerPresentVocabularyFragmentForDictionary,
      @NonNull FloatingActionButton faAutoScrollPages,
      @NonNull FloatingActionButton floatingActionDictionary, @NonNull ImageButton imbAutoPlayAudio,
      @NonNull ImageButton imbFinish, @NonNull ImageButton imbShowHideChart,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds,
      @NonNull LottieAnimationView ltAnimation, @NonNull PieChart pieChart,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlChart,
      @NonNull RelativeLayout rlUpgrade, @NonNull TextView tvTopicTitle, @NonNull TextView tvUpgrade,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerPresentVocabularyFragment = containerPresentVocabularyFragment;
    this.containerPresentVocabularyFragmentForDictionary = containerPresentVocabularyFragmentForDictionary;
    this.faAutoScrollPages = faAutoScrollPages;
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
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance as clRoot.
    return rootView;
  }

  @NonNull
  public static FragmentPresentVocabularyOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentVocabularyOfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given. Passing true would make
    // inflate return the parent instead of the new root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(PresentVocabularyResources.layout.fragment_present_vocabulary_of_module_present_vocabulary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs on the new root right away, so a layout missing any required view fails at
    // inflation rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentPresentVocabularyOfModulePresentVocabularyBinding bind(
      @NonNull View rootView) {
    // The first child that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root is taken as clRoot with no id lookup, so it can never trigger the missing-id
      // path. A root of any other type fails this cast with ClassCastException before any child is
      // searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The lookups stop at the first null. If both container frames were absent, the error would
      // name only container_present_vocabulary_fragment.
      id = PresentVocabularyResources.id.container_present_vocabulary_fragment;
      // Each cast needs the found view to have the declared class. A view with the right id but a
      // different widget type throws ClassCastException instead of going through the missing-id
      // path.
      FrameLayout containerPresentVocabularyFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPresentVocabularyFragment == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.container_present_vocabulary_fragment_for_dictionary;
      FrameLayout containerPresentVocabularyFragmentForDictionary = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPresentVocabularyFragmentForDictionary == null) {
        break missingId;
      }

      // This id and those after it are camel-case resource names, unlike the two container ids
      // above. Each constant must exist in PresentVocabularyResources.id for this class to
      // compile.
      id = PresentVocabularyResources.id.faAutoScrollPages;
      FloatingActionButton faAutoScrollPages = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (faAutoScrollPages == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.floatingActionDictionary;
      FloatingActionButton floatingActionDictionary = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (floatingActionDictionary == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.imbAutoPlayAudio;
      ImageButton imbAutoPlayAudio = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imbAutoPlayAudio == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.imbFinish;
      ImageButton imbFinish = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.imbShowHideChart;
      ImageButton imbShowHideChart = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imbShowHideChart == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.ivBackGround;
      ImageView ivBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.llContentAds;
      LinearLayout llContentAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.ltAnimation;
      // Requires the Lottie animation widget in the layout. A plain ImageView with this id would
      // fail the cast.
      LottieAnimationView ltAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ltAnimation == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.pieChart;
      // Requires an MPAndroidChart PieChart under this id, and the same cast rule applies as for
      // the other children.
      PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.rlChart;
      RelativeLayout rlChart = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.rlUpgrade;
      RelativeLayout rlUpgrade = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvTopicTitle;
      TextView tvTopicTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.tvUpgrade;
      TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = PresentVocabularyResources.id.viewPager;
      // This is the last lookup, so once viewPager is found, control can only reach the return.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. It is the same object as clRoot, so
      // this cast cannot fail once the earlier one has succeeded.
      return new FragmentPresentVocabularyOfModulePresentVocabularyBinding((ConstraintLayout) rootView,
          clRoot, containerPresentVocabularyFragment, containerPresentVocabularyFragmentForDictionary,
          faAutoScrollPages, floatingActionDictionary, imbAutoPlayAudio, imbFinish, imbShowHideChart,
          ivBackGround, llContentAds, ltAnimation, pieChart, relativeLayout, rlChart, rlUpgrade,
          tvTopicTitle, tvUpgrade, viewPager);
    }
    // Reached only through a break, while id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in the form package:id/entry. For example, if
    // tvUpgrade were the first missing view, it would end in id/tvUpgrade.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
