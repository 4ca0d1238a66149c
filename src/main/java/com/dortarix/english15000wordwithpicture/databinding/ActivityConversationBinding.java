/*
 * Gives typed access to fifteen views of the activity_conversation layout, among them a
 * ViewPager2, a TabLayout and two LottieAnimationView instances. Either inflate overload builds
 * the tree from R.layout.activity_conversation and passes its root to bind. bind looks up fourteen
 * children in a fixed order and stops at the first one that is absent. When all are found, it
 * casts the root to ConstraintLayout and passes it twice, as both rootView and clRoot. Every field
 * is final and assigned once, so the references never change after construction.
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is not looked up by id. bind assigns it the root view itself, so clRoot and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerConversation;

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
  public final LinearLayout llOuter;

  @NonNull
  public final LottieAnimationView ltAnimation;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlUpgrade;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * The constructor is private, so every instance comes from bind after all null checks have
   * passed. The arguments must follow the field order exactly: several parameters share a type,
   * and swapping two FrameLayout or LinearLayout arguments would compile without error.
   */
  private ActivityConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerConversation,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageButton imbFinish, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llContentAds, @NonNull LinearLayout llOuter,
      @NonNull LottieAnimationView ltAnimation, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlUpgrade, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 tabsViewpager, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerConversation = containerConversation;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imbFinish = imbFinish;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.llOuter = llOuter;
    this.ltAnimation = ltAnimation;
    this.relativeLayout = relativeLayout;
    this.rlUpgrade = rlUpgrade;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and attachToParent false. The root is
    // therefore inflated with no parent-derived layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and is attached by addView only when asked.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The lookups run in this order, so when several views are absent the exception reports the
      // earliest in the sequence. For example, container_conversation is reported before
      // flWaiting.
      id = R.id.container_conversation;
      FrameLayout containerConversation = ViewBindings.findChildViewById(rootView, id);
      if (containerConversation == null) {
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

      id = R.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.ltAnimation;
      LottieAnimationView ltAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ltAnimation == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlUpgrade;
      RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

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

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already held as
      // clRoot.
      return new ActivityConversationBinding((ConstraintLayout) rootView, clRoot,
          containerConversation, flWaiting, idLottieAnimationView, imbFinish, ivBackGround,
          llContentAds, llOuter, ltAnimation, relativeLayout, rlUpgrade, tabLayout, tabsViewpager,
          tvTopicTitle, tvUpgrade);
    }
    // getResourceName turns the int left by the failing lookup into its full resource name in
    // package:type/entry form. A missing tab_layout, for example, yields a message ending in
    // id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
