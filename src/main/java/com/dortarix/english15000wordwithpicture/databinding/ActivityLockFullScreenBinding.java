/*
 * Gives typed access to fifteen views of the activity_lock_full_screen layout, among them seven
 * ImageButtons, a TextClock and a ViewPager2. Either inflate overload inflates
 * R.layout.activity_lock_full_screen detached, optionally adds it to a parent, and passes the root
 * to bind. bind looks up every child in a fixed order, from btnFinish to viewPagerLockFullScreen.
 * Only after all fifteen are found does it cast the root to ConstraintLayout and build the
 * binding. A failed lookup ends in a NullPointerException naming that id, so every id looked up
 * here must exist under the inflated root.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivityLockFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final FrameLayout containerLockFullScreen;

  @NonNull
  public final ImageButton imbAutoPageSlider;

  @NonNull
  public final ImageButton imbAutoPlayAudio;

  @NonNull
  public final ImageButton imbBackPage;

  @NonNull
  public final ImageButton imbCamera;

  @NonNull
  public final ImageButton imbFlashLight;

  @NonNull
  public final ImageButton imbNextPage;

  @NonNull
  public final ImageButton imbUpgrade;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final RelativeLayout rlUnlock;

  @NonNull
  public final TextClock tcClock;

  @NonNull
  public final ViewPager2 viewPagerLockFullScreen;

  /**
   * The constructor is private, so every instance comes from bind after all fifteen null checks.
   * The seven ImageButton and three RelativeLayout parameters sit in runs of the same type. The
   * call in bind must keep this exact order, since swapped arguments of the same type would not be
   * caught by the compiler.
   */
  private ActivityLockFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull FrameLayout containerLockFullScreen,
      @NonNull ImageButton imbAutoPageSlider, @NonNull ImageButton imbAutoPlayAudio,
      @NonNull ImageButton imbBackPage, @NonNull ImageButton imbCamera,
      @NonNull ImageButton imbFlashLight, @NonNull ImageButton imbNextPage,
      @NonNull ImageButton imbUpgrade, @NonNull LinearLayout llContentAds,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlTool,
      @NonNull RelativeLayout rlUnlock, @NonNull TextClock tcClock,
      @NonNull ViewPager2 viewPagerLockFullScreen) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.containerLockFullScreen = containerLockFullScreen;
    this.imbAutoPageSlider = imbAutoPageSlider;
    this.imbAutoPlayAudio = imbAutoPlayAudio;
    this.imbBackPage = imbBackPage;
    this.imbCamera = imbCamera;
    this.imbFlashLight = imbFlashLight;
    this.imbNextPage = imbNextPage;
    this.imbUpgrade = imbUpgrade;
    this.llContentAds = llContentAds;
    this.relativeLayout = relativeLayout;
    this.rlTool = rlTool;
    this.rlUnlock = rlUnlock;
    this.tcClock = tcClock;
    this.viewPagerLockFullScreen = viewPagerLockFullScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a root with no parent-derived layout
    // params, attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and addView is used only when attachToParent is true.
    // That case needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lock_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, and the first missing view ends the block. Which view is
      // reported depends on this sequence, not on the layout's own order.
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.container_lock_full_screen;
      FrameLayout containerLockFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerLockFullScreen == null) {
        break missingId;
      }

      id = R.id.imbAutoPageSlider;
      ImageButton imbAutoPageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoPageSlider == null) {
        break missingId;
      }

      id = R.id.imbAutoPlayAudio;
      ImageButton imbAutoPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoPlayAudio == null) {
        break missingId;
      }

      id = R.id.imbBackPage;
      ImageButton imbBackPage = ViewBindings.findChildViewById(rootView, id);
      if (imbBackPage == null) {
        break missingId;
      }

      id = R.id.imbCamera;
      ImageButton imbCamera = ViewBindings.findChildViewById(rootView, id);
      if (imbCamera == null) {
        break missingId;
      }

      id = R.id.imbFlashLight;
      ImageButton imbFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (imbFlashLight == null) {
        break missingId;
      }

      id = R.id.imbNextPage;
      ImageButton imbNextPage = ViewBindings.findChildViewById(rootView, id);
      if (imbNextPage == null) {
        break missingId;
      }

      id = R.id.imbUpgrade;
      ImageButton imbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imbUpgrade == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlTool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.rlUnlock;
      RelativeLayout rlUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlock == null) {
        break missingId;
      }

      id = R.id.tcClock;
      TextClock tcClock = ViewBindings.findChildViewById(rootView, id);
      if (tcClock == null) {
        break missingId;
      }

      // This is the last lookup. The constructor is reached only if it and all earlier lookups
      // found a view.
      id = R.id.viewPagerLockFullScreen;
      ViewPager2 viewPagerLockFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLockFullScreen == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityLockFullScreenBinding((ConstraintLayout) rootView, btnFinish,
          containerLockFullScreen, imbAutoPageSlider, imbAutoPlayAudio, imbBackPage, imbCamera,
          imbFlashLight, imbNextPage, imbUpgrade, llContentAds, relativeLayout, rlTool, rlUnlock,
          tcClock, viewPagerLockFullScreen);
    }
    // id keeps the value of the failed lookup. If both rlTool and tcClock are absent, the message
    // names rlTool, since it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
