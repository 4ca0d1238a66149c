/*
 * Turns the lesson screen's layout into typed view references: inflate builds the tree and passes
 * its root to bind. bind fetches each required view by id and throws an exception naming the first
 * one it cannot find. A successful bind fills every public field, so callers can use them without
 * null checks for the life of the binding. The root appears twice, as the private rootView behind
 * getRoot and as the public clRoot, and both are the same ConstraintLayout.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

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
import com.google.android.material.tabs.TabLayout;

import com.dortarix.english15000wordwithpicture.conversations.common.R;

/**
 * Binding for the module's lesson screen: title bar, tabs over their pager, loading overlay, banner row and the dictionary's container.
 */
public final class ActivityEllloConversationsOfModuleCommonBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. The cast in bind assumes the layout's root is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerEllloConversationsActivity;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final RelativeLayout rlUpgrade;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Private, so an instance comes only from bind, after every lookup has succeeded.
   */
  private ActivityEllloConversationsOfModuleCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerEllloConversationsActivity, @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageButton imbFinish, @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds, @NonNull RelativeLayout rlUpgrade, @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabsViewpager, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerEllloConversationsActivity = containerEllloConversationsActivity;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imbFinish = imbFinish;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.rlUpgrade = rlUpgrade;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEllloConversationsOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEllloConversationsOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so it gets layout params from parent, then added to parent
    // only when attachToParent is true. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_elllo_conversations_of_module_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEllloConversationsOfModuleCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing id ends the block. If flWaiting and
    // tabLayout were both absent, the error would name flWaiting.
    missingId: {
      // The root itself carries this id.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_elllo_conversations_activity;
      // findChildViewById searches the root's descendants but not the root itself. That is why
      // clRoot above is a cast rather than a lookup.
      FrameLayout containerEllloConversationsActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerEllloConversationsActivity == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      // The result is assigned to Lottie's view class, so the layout must declare that class for
      // this id; any other class fails with a ClassCastException.
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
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

      id = R.id.rlUpgrade;
      RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

      // Field names follow the layout's ids, so the id tab_layout becomes the field tabLayout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs_viewpager;
      ViewPager2 tabsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewpager == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as clRoot.
      return new ActivityEllloConversationsOfModuleCommonBinding((ConstraintLayout) rootView, clRoot, containerEllloConversationsActivity, flWaiting, idLottieAnimationView, imbFinish, ivBackGround, llContentAds, rlUpgrade, tabLayout, tabsViewpager, tvTopicTitle);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
