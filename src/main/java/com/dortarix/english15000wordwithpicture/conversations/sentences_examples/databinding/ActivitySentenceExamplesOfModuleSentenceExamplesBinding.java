/*
 * Gives typed access to the views of the sentence-examples activity layout. Both inflate methods
 * inflate that layout without attaching it, optionally add the result to the parent, and hand the
 * root to bind. bind finds each of five child views by id and fails with a NullPointerException
 * naming the first id it cannot find; only when all five are present does it build the binding.
 * The root must be a ConstraintLayout, and it and the five views are kept in final fields.
 */
package com.dortarix.english15000wordwithpicture.conversations.sentences_examples.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.R;

public final class ActivitySentenceExamplesOfModuleSentenceExamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerSentenceExamplesActivity;

  @NonNull
  public final FrameLayout containerSentenceExamplesActivityForDictionary;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final ViewPager2 tabsViewpager;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySentenceExamplesOfModuleSentenceExamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerSentenceExamplesActivity,
      @NonNull FrameLayout containerSentenceExamplesActivityForDictionary,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds,
      @NonNull ViewPager2 tabsViewpager) {
    this.rootView = rootView;
    this.containerSentenceExamplesActivity = containerSentenceExamplesActivity;
    this.containerSentenceExamplesActivityForDictionary = containerSentenceExamplesActivityForDictionary;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.tabsViewpager = tabsViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentenceExamplesOfModuleSentenceExamplesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentenceExamplesOfModuleSentenceExamplesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout parameters,
    // and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sentence_examples_of_module_sentence_examples, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentenceExamplesOfModuleSentenceExamplesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block past the return, landing on the error code below
    // with id still set to that view's id.
    missingId: {
      id = R.id.container_sentence_examples_activity;
      FrameLayout containerSentenceExamplesActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerSentenceExamplesActivity == null) {
        break missingId;
      }

      id = R.id.container_sentence_examples_activity_for_dictionary;
      FrameLayout containerSentenceExamplesActivityForDictionary = ViewBindings.findChildViewById(rootView, id);
      if (containerSentenceExamplesActivityForDictionary == null) {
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

      id = R.id.tabs_viewpager;
      ViewPager2 tabsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // five children were found.
      return new ActivitySentenceExamplesOfModuleSentenceExamplesBinding((ConstraintLayout) rootView,
          containerSentenceExamplesActivity, containerSentenceExamplesActivityForDictionary,
          ivBackGround, llContentAds, tabsViewpager);
    }
    // For example, if llContentAds is absent, id was last set to R.id.llContentAds, so that id's
    // full resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
