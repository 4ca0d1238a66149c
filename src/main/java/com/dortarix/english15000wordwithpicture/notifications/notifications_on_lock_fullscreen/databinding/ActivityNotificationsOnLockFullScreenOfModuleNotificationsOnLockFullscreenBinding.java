/*
 * Binds the full-screen lock activity layout, a ConstraintLayout root, to fourteen typed child
 * fields: a button, image buttons, frame, linear and relative layouts, a TextClock and a
 * ViewPager2. inflate inflates that layout and passes its root to bind, and bind can also wrap a
 * view inflated by other means. Every child is looked up before the private constructor runs, so
 * any instance has all fields non-null, and a layout missing a child fails with an exception
 * naming it. The binding only holds references and attaches no listeners or adapters.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding;

import androidx.viewbinding.ViewBindings;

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
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.ModuleResourceIds;

public final class ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  /**
   * Looked up by the id container_lock_full_screen; the field name differs from the id, so search
   * the layout by the id when tracing this view.
   */
  @NonNull
  public final FrameLayout containerLockFullScreen;

  @NonNull
  public final ImageButton imbAutoPageSlider;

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

  /**
   * Named after its own id and separate from rlTool and rlUnlock, which are also RelativeLayouts;
   * the three are bound independently.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final RelativeLayout rlUnlock;

  @NonNull
  public final TextClock tcClock;

  /**
   * ViewPager2 comes from the androidx viewpager2 library, so the layout's view under this id must
   * be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button btnFinish,
      @NonNull FrameLayout containerLockFullScreen, @NonNull ImageButton imbAutoPageSlider,
      @NonNull ImageButton imbBackPage, @NonNull ImageButton imbCamera,
      @NonNull ImageButton imbFlashLight, @NonNull ImageButton imbNextPage,
      @NonNull ImageButton imbUpgrade, @NonNull LinearLayout llContentAds,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlTool,
      @NonNull RelativeLayout rlUnlock, @NonNull TextClock tcClock,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.containerLockFullScreen = containerLockFullScreen;
    this.imbAutoPageSlider = imbAutoPageSlider;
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
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root rather than parent; bind
    // needs that root for its lookups and its cast.
    View root = inflater.inflate(ModuleResourceIds.layout.activity_notifications_on_lock_full_screen_of_module_notifications_on_lock_fullscreen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Fourteen lookups run in sequence inside this labeled block; any null breaks to the throw,
    // and the return is reached only when all of them succeed.
    missingId: {
      id = ModuleResourceIds.id.btnFinish;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared type, so a child with this id but a different class throws ClassCastException
      // instead of being reported missing.
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.container_lock_full_screen;
      FrameLayout containerLockFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerLockFullScreen == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imbAutoPageSlider;
      ImageButton imbAutoPageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoPageSlider == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imbBackPage;
      ImageButton imbBackPage = ViewBindings.findChildViewById(rootView, id);
      if (imbBackPage == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imbCamera;
      ImageButton imbCamera = ViewBindings.findChildViewById(rootView, id);
      // Order matters when diagnosing: with imbCamera and tcClock both absent, the error names
      // imbCamera, since the search stops at the first null.
      if (imbCamera == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imbFlashLight;
      ImageButton imbFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (imbFlashLight == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imbNextPage;
      ImageButton imbNextPage = ViewBindings.findChildViewById(rootView, id);
      if (imbNextPage == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.imbUpgrade;
      ImageButton imbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imbUpgrade == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.rlTool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.rlUnlock;
      RelativeLayout rlUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlock == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.tcClock;
      TextClock tcClock = ViewBindings.findChildViewById(rootView, id);
      if (tcClock == null) {
        break missingId;
      }

      // Last lookup; reaching past it means every child was found.
      id = ModuleResourceIds.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found, so a wrong root
      // type throws ClassCastException at this point.
      return new ActivityNotificationsOnLockFullScreenOfModuleNotificationsOnLockFullscreenBinding(
          (ConstraintLayout) rootView, btnFinish, containerLockFullScreen, imbAutoPageSlider,
          imbBackPage, imbCamera, imbFlashLight, imbNextPage, imbUpgrade, llContentAds,
          relativeLayout, rlTool, rlUnlock, tcClock, viewPager);
    }
    // id holds the last assigned value, the one whose lookup returned null; getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
