/*
 * Binds fragment_vocabulary: a root ConstraintLayout with a container FrameLayout, a
 * FloatingActionButton, a chart RelativeLayout with its PieChart and show/hide ImageButton, a
 * background image, an ads LinearLayout, a NestedScrollableHost and a ViewPager2. Both inflate
 * overloads funnel into bind. bind looks each child up once in a fixed order and builds the
 * binding only when all nine are found. The result is that every public field is non-null, and a
 * layout missing any of these ids fails at bind time, naming the first absent id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.system_configuration.utils.NestedScrollableHost;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentVocabularyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the cast root itself, so it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerVocabularyConversation;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageButton imbShowHideChart;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  /**
   * Its type is a class of this app, matched only by id and by the cast at assignment in bind.
   */
  @NonNull
  public final NestedScrollableHost nestedViewPagerHost;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final ViewPager2 viewPagerConversationVocabulary;

  /**
   * Private; several arguments share no type, but the order must still match the call in bind
   * exactly.
   */
  private FragmentVocabularyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerVocabularyConversation,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageButton imbShowHideChart,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds,
      @NonNull NestedScrollableHost nestedViewPagerHost, @NonNull PieChart pieChart,
      @NonNull RelativeLayout rlChart, @NonNull ViewPager2 viewPagerConversationVocabulary) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerVocabularyConversation = containerVocabularyConversation;
    this.floatingActionButton = floatingActionButton;
    this.imbShowHideChart = imbShowHideChart;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.nestedViewPagerHost = nestedViewPagerHost;
    this.pieChart = pieChart;
    this.rlChart = rlChart;
    this.viewPagerConversationVocabulary = viewPagerConversationVocabulary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and addView does it only on request; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVocabularyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_vocabulary_conversation;
      FrameLayout containerVocabularyConversation = ViewBindings.findChildViewById(rootView, id);
      if (containerVocabularyConversation == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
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

      id = R.id.nestedViewPagerHost;
      // A view under this id of any other class fails the generic cast at this assignment with
      // ClassCastException, not with the missing-view error.
      NestedScrollableHost nestedViewPagerHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedViewPagerHost == null) {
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

      // This is the last lookup; passing it is the only route to the constructor.
      id = R.id.viewPagerConversationVocabulary;
      ViewPager2 viewPagerConversationVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerConversationVocabulary == null) {
        break missingId;
      }

      return new FragmentVocabularyBinding((ConstraintLayout) rootView, clRoot,
          containerVocabularyConversation, floatingActionButton, imbShowHideChart, ivBackGround,
          llContentAds, nestedViewPagerHost, pieChart, rlChart, viewPagerConversationVocabulary);
    }
    // id holds the lookup that broke out; for example, if every view through llContentAds exists
    // but nestedViewPagerHost does not, the message ends with the resource name of
    // R.id.nestedViewPagerHost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
