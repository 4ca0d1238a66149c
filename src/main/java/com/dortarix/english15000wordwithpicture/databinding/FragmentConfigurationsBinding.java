/*
 * Binds fragment_configurations under a FrameLayout root and holds 53 child views: a
 * ConstraintLayout, a background image, a finish button, LinearLayout rows, five SwitchCompat
 * toggles, two font buttons and many TextView labels. inflate builds the tree and hands it to
 * bind, which resolves each id through ViewBindings.findChildViewById in declaration order. Only
 * when all 53 are found does bind pass them with the root to the private constructor. A missing id
 * stops the search at that view and raises a NullPointerException naming it; the binding holds
 * nothing but these final references.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Every field below is final and set once by the constructor, so a binding instance always refers
 * to the same view tree.
 */
public final class FragmentConfigurationsBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; getRoot hands it back with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * clRoot and ivBackGround are the first two lookups in bind, so if either is absent that is
   * reported before any other view is checked.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final TextView tvOptions;

  /**
   * llAbout through llWidgets are 13 LinearLayout rows, declared, searched and passed to the
   * constructor in the same alphabetical order of id name. Because they share a type, the compiler
   * cannot catch two of them swapped.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAmericanAccent;

  @NonNull
  public final LinearLayout llBritishAccentt;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llInAppPurchase;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llSetLanguage;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTermOfUse;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final LinearLayout llWidgets;

  /**
   * The five switches are appcompat SwitchCompat views. A platform Switch at one of these ids is
   * not a SwitchCompat and would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat swNightMode;

  @NonNull
  public final SwitchCompat swAmericanAccent;

  @NonNull
  public final SwitchCompat swBritishAccent;

  @NonNull
  public final SwitchCompat swLockScreenNotifications;

  @NonNull
  public final SwitchCompat swNotificationsOnTop;

  /**
   * ibDecrease and ibIncreaseFont are the two ImageButtons searched after the switches and before
   * the TextViews.
   */
  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibIncreaseFont;

  /**
   * tvAbout through tvYourLanguage are 29 TextViews, kept in the same order bind searches them and
   * the constructor receives them.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAmericanAccent;

  @NonNull
  public final TextView tvBritishAccent;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInAppPurchase;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLockScreenNotifications;

  @NonNull
  public final TextView tvLockScreenNotificationsDetail;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvNightModeDetail;

  @NonNull
  public final TextView tvNotificationsOnTop;

  @NonNull
  public final TextView tvNotificationsOnTopDetail;

  @NonNull
  public final TextView tvPlaySound;

  @NonNull
  public final TextView tvPreferences;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSetLanguage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTermOfUse;

  @NonNull
  public final TextView tvTitleFontSize;

  @NonNull
  public final TextView tvWallpaper;

  @NonNull
  public final TextView tvWallpaperDetail;

  @NonNull
  public final TextView tvWidgets;

  @NonNull
  public final TextView tvWidgetsDetail;

  @NonNull
  public final TextView tvYourLanguage;

  /**
   * Takes 54 positional arguments, the root plus 53 views, in exactly field order. Long runs of
   * neighbours share a type, so a misplaced argument compiles and stores the wrong view; being
   * private, it is called only from bind.
   */
  private FragmentConfigurationsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackGround, @NonNull ImageButton imbFinish, @NonNull TextView tvOptions, @NonNull LinearLayout llAbout, @NonNull LinearLayout llAmericanAccent, @NonNull LinearLayout llBritishAccentt, @NonNull LinearLayout llFeedBack, @NonNull LinearLayout llInAppPurchase, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llRate, @NonNull LinearLayout llSetLanguage, @NonNull LinearLayout llShare, @NonNull LinearLayout llStore, @NonNull LinearLayout llTermOfUse, @NonNull LinearLayout llTheme, @NonNull LinearLayout llWidgets, @NonNull SwitchCompat swNightMode, @NonNull SwitchCompat swAmericanAccent, @NonNull SwitchCompat swBritishAccent, @NonNull SwitchCompat swLockScreenNotifications, @NonNull SwitchCompat swNotificationsOnTop, @NonNull ImageButton ibDecrease, @NonNull ImageButton ibIncreaseFont, @NonNull TextView tvAbout, @NonNull TextView tvAmericanAccent, @NonNull TextView tvBritishAccent, @NonNull TextView tvFeedback, @NonNull TextView tvFontSize, @NonNull TextView tvHelp, @NonNull TextView tvInAppPurchase, @NonNull TextView tvLanguage, @NonNull TextView tvLockScreenNotifications, @NonNull TextView tvLockScreenNotificationsDetail, @NonNull TextView tvMembership, @NonNull TextView tvNightMode, @NonNull TextView tvNightModeDetail, @NonNull TextView tvNotificationsOnTop, @NonNull TextView tvNotificationsOnTopDetail, @NonNull TextView tvPlaySound, @NonNull TextView tvPreferences, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRate, @NonNull TextView tvSetLanguage, @NonNull TextView tvShare, @NonNull TextView tvStore, @NonNull TextView tvTermOfUse, @NonNull TextView tvTitleFontSize, @NonNull TextView tvWallpaper, @NonNull TextView tvWallpaperDetail, @NonNull TextView tvWidgets, @NonNull TextView tvWidgetsDetail, @NonNull TextView tvYourLanguage) {
    // Only assigns; every argument was already checked non-null in bind before this runs.
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.imbFinish = imbFinish;
    this.tvOptions = tvOptions;
    this.llAbout = llAbout;
    this.llAmericanAccent = llAmericanAccent;
    this.llBritishAccentt = llBritishAccentt;
    this.llFeedBack = llFeedBack;
    this.llInAppPurchase = llInAppPurchase;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRate = llRate;
    this.llSetLanguage = llSetLanguage;
    this.llShare = llShare;
    this.llStore = llStore;
    this.llTermOfUse = llTermOfUse;
    this.llTheme = llTheme;
    this.llWidgets = llWidgets;
    this.swNightMode = swNightMode;
    this.swAmericanAccent = swAmericanAccent;
    this.swBritishAccent = swBritishAccent;
    this.swLockScreenNotifications = swLockScreenNotifications;
    this.swNotificationsOnTop = swNotificationsOnTop;
    this.ibDecrease = ibDecrease;
    this.ibIncreaseFont = ibIncreaseFont;
    this.tvAbout = tvAbout;
    this.tvAmericanAccent = tvAmericanAccent;
    this.tvBritishAccent = tvBritishAccent;
    this.tvFeedback = tvFeedback;
    this.tvFontSize = tvFontSize;
    this.tvHelp = tvHelp;
    this.tvInAppPurchase = tvInAppPurchase;
    this.tvLanguage = tvLanguage;
    this.tvLockScreenNotifications = tvLockScreenNotifications;
    this.tvLockScreenNotificationsDetail = tvLockScreenNotificationsDetail;
    this.tvMembership = tvMembership;
    this.tvNightMode = tvNightMode;
    this.tvNightModeDetail = tvNightModeDetail;
    this.tvNotificationsOnTop = tvNotificationsOnTop;
    this.tvNotificationsOnTopDetail = tvNotificationsOnTopDetail;
    this.tvPlaySound = tvPlaySound;
    this.tvPreferences = tvPreferences;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRate = tvRate;
    this.tvSetLanguage = tvSetLanguage;
    this.tvShare = tvShare;
    this.tvStore = tvStore;
    this.tvTermOfUse = tvTermOfUse;
    this.tvTitleFontSize = tvTitleFontSize;
    this.tvWallpaper = tvWallpaper;
    this.tvWallpaperDetail = tvWallpaperDetail;
    this.tvWidgets = tvWidgets;
    this.tvWidgetsDetail = tvWidgetsDetail;
    this.tvYourLanguage = tvYourLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes null and false, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigurationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching applies the parent's layout params to the root. addView
    // then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_configurations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups finish before anything is constructed, so bind either returns a complete binding
   * or throws; no partly filled binding is ever returned.
   */
  @NonNull
  public static FragmentConfigurationsBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, and a break carries it to the message after the
    // block.
    int id;
    missingId: {
      id = R.id.clRoot;
      // Each lookup goes through ViewBindings.findChildViewById from the viewbinding library
      // instead of rootView.findViewById, which the other bindings here use. Its result is
      // generic, so the cast to ConstraintLayout happens on assignment, and a view of another
      // class throws ClassCastException.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // The 13 row lookups start here, in the same alphabetical order of id name as the field
      // declarations.
      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAmericanAccent;
      LinearLayout llAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (llAmericanAccent == null) {
        break missingId;
      }

      id = R.id.llBritishAccentt;
      LinearLayout llBritishAccentt = ViewBindings.findChildViewById(rootView, id);
      if (llBritishAccentt == null) {
        break missingId;
      }

      id = R.id.llFeedBack;
      LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.llInAppPurchase;
      LinearLayout llInAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llInAppPurchase == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llSetLanguage;
      LinearLayout llSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSetLanguage == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.llTermOfUse;
      LinearLayout llTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (llTermOfUse == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.llWidgets;
      LinearLayout llWidgets = ViewBindings.findChildViewById(rootView, id);
      if (llWidgets == null) {
        break missingId;
      }

      // From here the five switches are searched; each must be a SwitchCompat, or its assignment
      // throws ClassCastException.
      id = R.id.swNightMode;
      SwitchCompat swNightMode = ViewBindings.findChildViewById(rootView, id);
      if (swNightMode == null) {
        break missingId;
      }

      id = R.id.swAmericanAccent;
      SwitchCompat swAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (swAmericanAccent == null) {
        break missingId;
      }

      id = R.id.swBritishAccent;
      SwitchCompat swBritishAccent = ViewBindings.findChildViewById(rootView, id);
      if (swBritishAccent == null) {
        break missingId;
      }

      id = R.id.swLockScreenNotifications;
      SwitchCompat swLockScreenNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swLockScreenNotifications == null) {
        break missingId;
      }

      id = R.id.swNotificationsOnTop;
      SwitchCompat swNotificationsOnTop = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationsOnTop == null) {
        break missingId;
      }

      // The two ImageButtons follow the switches, so a missing ibDecrease is reported only after
      // every row and switch was found.
      id = R.id.ibDecrease;
      ImageButton ibDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ibDecrease == null) {
        break missingId;
      }

      id = R.id.ibIncreaseFont;
      ImageButton ibIncreaseFont = ViewBindings.findChildViewById(rootView, id);
      if (ibIncreaseFont == null) {
        break missingId;
      }

      // The remaining 29 lookups are TextViews in alphabetical order of id name, matching the
      // field and constructor order.
      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAmericanAccent;
      TextView tvAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (tvAmericanAccent == null) {
        break missingId;
      }

      id = R.id.tvBritishAccent;
      TextView tvBritishAccent = ViewBindings.findChildViewById(rootView, id);
      if (tvBritishAccent == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvInAppPurchase;
      TextView tvInAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppPurchase == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // tvLockScreenNotifications and tvLockScreenNotificationsDetail are separate ids searched
      // one after the other. If only the Detail view is absent, id is
      // R.id.tvLockScreenNotificationsDetail at the break, and the message names that one.
      id = R.id.tvLockScreenNotifications;
      TextView tvLockScreenNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreenNotifications == null) {
        break missingId;
      }

      id = R.id.tvLockScreenNotificationsDetail;
      TextView tvLockScreenNotificationsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreenNotificationsDetail == null) {
        break missingId;
      }

      id = R.id.tvMembership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tvNightMode;
      TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tvNightModeDetail;
      TextView tvNightModeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModeDetail == null) {
        break missingId;
      }

      id = R.id.tvNotificationsOnTop;
      TextView tvNotificationsOnTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsOnTop == null) {
        break missingId;
      }

      id = R.id.tvNotificationsOnTopDetail;
      TextView tvNotificationsOnTopDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsOnTopDetail == null) {
        break missingId;
      }

      id = R.id.tvPlaySound;
      TextView tvPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySound == null) {
        break missingId;
      }

      id = R.id.tvPreferences;
      TextView tvPreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferences == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSetLanguage;
      TextView tvSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLanguage == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTermOfUse;
      TextView tvTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfUse == null) {
        break missingId;
      }

      id = R.id.tvTitleFontSize;
      TextView tvTitleFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFontSize == null) {
        break missingId;
      }

      id = R.id.tvWallpaper;
      TextView tvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaper == null) {
        break missingId;
      }

      id = R.id.tvWallpaperDetail;
      TextView tvWallpaperDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperDetail == null) {
        break missingId;
      }

      id = R.id.tvWidgets;
      TextView tvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgets == null) {
        break missingId;
      }

      id = R.id.tvWidgetsDetail;
      TextView tvWidgetsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetsDetail == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every one of the 53 views was found.
      id = R.id.tvYourLanguage;
      TextView tvYourLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLanguage == null) {
        break missingId;
      }

      // This argument list must mirror the constructor's parameter order exactly. The cast throws
      // ClassCastException when the layout root is not a FrameLayout.
      return new FragmentConfigurationsBinding((FrameLayout) rootView, clRoot, ivBackGround, imbFinish, tvOptions, llAbout, llAmericanAccent, llBritishAccentt, llFeedBack, llInAppPurchase, llPrivacyPolicy, llRate, llSetLanguage, llShare, llStore, llTermOfUse, llTheme, llWidgets, swNightMode, swAmericanAccent, swBritishAccent, swLockScreenNotifications, swNotificationsOnTop, ibDecrease, ibIncreaseFont, tvAbout, tvAmericanAccent, tvBritishAccent, tvFeedback, tvFontSize, tvHelp, tvInAppPurchase, tvLanguage, tvLockScreenNotifications, tvLockScreenNotificationsDetail, tvMembership, tvNightMode, tvNightModeDetail, tvNotificationsOnTop, tvNotificationsOnTopDetail, tvPlaySound, tvPreferences, tvPrivacyPolicy, tvRate, tvSetLanguage, tvShare, tvStore, tvTermOfUse, tvTitleFontSize, tvWallpaper, tvWallpaperDetail, tvWidgets, tvWidgetsDetail, tvYourLanguage);
    }
    // getResourceName turns id into its full resource name, so the exception text names the one
    // view that was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
