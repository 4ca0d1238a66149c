/*
 * Holds typed references to every view in the fragment_profile layout that the rest of the program
 * needs, so callers use fields instead of repeated findViewById calls and casts. An instance comes
 * only from inflate or from bind. inflate inflates the layout, attaches it on request, and hands
 * the root to bind; bind can also be called directly on a root inflated elsewhere. bind looks up
 * each required id in a fixed order below the root and stops at the first absent one, reporting
 * its resource name. When every id is found, it passes the views positionally to the private
 * constructor. The instance keeps no state beyond these final references, and getRoot returns the
 * top view for the host to attach or return.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, whose only requirement here is getRoot; every other member is a field or
 * a static factory, and the private constructor means instances come only from bind.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed through getRoot. When bind builds the
   * instance, this is the very object also stored in clRoot under a different name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  /**
   * Typed as the androidx CardView, so the view under card_view_outer must be that class or a
   * subclass. A view of another class under the id makes bind fail with ClassCastException rather
   * than the missing-id exception.
   */
  @NonNull
  public final CardView cardViewOuter;

  /**
   * Chart view from the com.github.mikephil.charting library; the binding only locates it and sets
   * no data, axes or styling on it.
   */
  @NonNull
  public final BarChart chartBar;

  /**
   * Never searched for: bind fills it by casting the root itself, because findChildViewById looks
   * only below the root. It is therefore the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * FrameLayout found under container_profile; the binding holds the reference only and puts
   * nothing into it.
   */
  @NonNull
  public final FrameLayout containerProfile;

  /**
   * Four ImageButton fields follow. imbSettings and imgReview are declared ImageButton as well, so
   * the layout must supply ImageButton or a subclass under all four ids, not a plain ImageView.
   */
  @NonNull
  public final ImageButton ibDecrease;

  @NonNull
  public final ImageButton ibIncreaseFont;

  @NonNull
  public final ImageButton imbSettings;

  @NonNull
  public final ImageButton imgReview;

  /**
   * ImageView fields; an ImageButton placed under these ids would also bind, since ImageButton
   * extends ImageView.
   */
  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageView ivTopic;

  /**
   * Start of the 21 LinearLayout fields. Each is looked up independently from the root, so how
   * they nest inside one another is not recorded here. A layout can move them freely as long as
   * every id stays somewhere below the root with this type.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAmericanAccent;

  /**
   * Field, constructor parameter and R.id entry all share the spelling llBritishAccentt, so
   * callers must use exactly that name.
   */
  @NonNull
  public final LinearLayout llBritishAccentt;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llInAppPurchase;

  @NonNull
  public final LinearLayout llLockScreenNotifications;

  /**
   * Looked up separately from llLockScreenNotifications; the binding never checks that one
   * contains the other, and each must be present on its own.
   */
  @NonNull
  public final LinearLayout llLockScreenNotificationsOuter;

  @NonNull
  public final LinearLayout llNightMode;

  @NonNull
  public final LinearLayout llNotificationsOnTop;

  @NonNull
  public final LinearLayout llNotificationsOnTopOuter;

  @NonNull
  public final LinearLayout llOuterTheme;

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

  @NonNull
  public final LinearLayout llWidgetsOuter;

  /**
   * Named after its class rather than a role; it binds to R.id.relativeLayout like any other
   * RelativeLayout field below.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * RelativeLayout fields. As with every field, a view of a different layout class under one of
   * these ids fails the implicit cast in bind.
   */
  @NonNull
  public final RelativeLayout rlKnew;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlToLearn;

  @NonNull
  public final RelativeLayout rlVocabularyReview;

  /**
   * Seven framework Switch fields. The binding neither reads nor sets their checked state or
   * listeners. A view under these ids that is not android.widget.Switch or a subclass cannot be
   * bound.
   */
  @NonNull
  public final Switch swAmericanAccent;

  @NonNull
  public final Switch swBritishAccent;

  @NonNull
  public final Switch swLockScreenNotifications;

  @NonNull
  public final Switch swNightMode;

  @NonNull
  public final Switch swNotificationsOnTop;

  @NonNull
  public final Switch swPlaySound;

  @NonNull
  public final Switch swWidgets;

  /**
   * TabLayout and the ViewPager2 below are found independently. Nothing here links tabs to pages,
   * so any pairing between them must be done by whoever uses the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * ViewPager2 found under tabs_viewpager; no adapter is set here, so it shows no pages until a
   * caller supplies one.
   */
  @NonNull
  public final ViewPager2 tabsViewpager;

  /**
   * Start of the TextView fields, each a plain lookup. The binding sets no text, so every label
   * keeps what the layout declares until callers change it.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAmericanAccent;

  @NonNull
  public final TextView tvApproximationKnowledge;

  @NonNull
  public final TextView tvBritishAccent;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInAppPurchase;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvLearning;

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
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProgress;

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
  public final TextView tvTitleLearning;

  @NonNull
  public final TextView tvTitleValueShouldLearn;

  @NonNull
  public final TextView tvValueAlreadyKnew;

  @NonNull
  public final TextView tvValueShouldLearn;

  @NonNull
  public final TextView tvVocabularyReview;

  @NonNull
  public final TextView tvWallpaper;

  @NonNull
  public final TextView tvWallpaperDetail;

  @NonNull
  public final TextView tvWidgets;

  @NonNull
  public final TextView tvWidgetsDetail;

  @NonNull
  public final TextView tvWordsCount;

  @NonNull
  public final TextView tvYourLanguage;

  /**
   * Three fields typed only as View, so only View methods are available without a further cast; a
   * view of any class under these ids binds.
   */
  @NonNull
  public final View viewGreen;

  @NonNull
  public final View viewOrange;

  @NonNull
  public final View viewRed;

  /**
   * Private so that only bind can build an instance. Arguments are positional and many share a
   * type, so this parameter order, the field assignments and the call in bind must stay aligned.
   * Swapping two TextView arguments would still compile, yet each view would land in the other's
   * field.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpgrade,
      @NonNull CardView cardViewOuter, @NonNull BarChart chartBar,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerProfile,
      @NonNull ImageButton ibDecrease, @NonNull ImageButton ibIncreaseFont,
      @NonNull ImageButton imbSettings, @NonNull ImageButton imgReview,
      @NonNull ImageView ivBackGround, @NonNull ImageView ivTopic, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llAmericanAccent,
      @NonNull LinearLayout llBritishAccentt, @NonNull LinearLayout llFeedBack,
      @NonNull LinearLayout llInAppPurchase, @NonNull LinearLayout llLockScreenNotifications,
      @NonNull LinearLayout llLockScreenNotificationsOuter, @NonNull LinearLayout llNightMode,
      @NonNull LinearLayout llNotificationsOnTop, @NonNull LinearLayout llNotificationsOnTopOuter,
      @NonNull LinearLayout llOuterTheme, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llSetLanguage,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llTermOfUse, @NonNull LinearLayout llTheme,
      @NonNull LinearLayout llWidgets, @NonNull LinearLayout llWidgetsOuter,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlKnew,
      @NonNull RelativeLayout rlProfile, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlToLearn, @NonNull RelativeLayout rlVocabularyReview,
      @NonNull Switch swAmericanAccent, @NonNull Switch swBritishAccent,
      @NonNull Switch swLockScreenNotifications, @NonNull Switch swNightMode,
      @NonNull Switch swNotificationsOnTop, @NonNull Switch swPlaySound,
      @NonNull Switch swWidgets, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 tabsViewpager, @NonNull TextView tvAbout,
      @NonNull TextView tvAmericanAccent, @NonNull TextView tvApproximationKnowledge,
      @NonNull TextView tvBritishAccent, @NonNull TextView tvFeedback,
      @NonNull TextView tvFontSize, @NonNull TextView tvGoal, @NonNull TextView tvHelp,
      @NonNull TextView tvInAppPurchase, @NonNull TextView tvLanguage, @NonNull TextView tvLearned,
      @NonNull TextView tvLearning, @NonNull TextView tvLockScreenNotifications,
      @NonNull TextView tvLockScreenNotificationsDetail, @NonNull TextView tvMembership,
      @NonNull TextView tvNightMode, @NonNull TextView tvNightModeDetail,
      @NonNull TextView tvNotificationsOnTop, @NonNull TextView tvNotificationsOnTopDetail,
      @NonNull TextView tvPlaySound, @NonNull TextView tvPreferences,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvProfile, @NonNull TextView tvProgress,
      @NonNull TextView tvRate, @NonNull TextView tvSetLanguage, @NonNull TextView tvShare,
      @NonNull TextView tvStore, @NonNull TextView tvTermOfUse, @NonNull TextView tvTitleFontSize,
      @NonNull TextView tvTitleLearning, @NonNull TextView tvTitleValueShouldLearn,
      @NonNull TextView tvValueAlreadyKnew, @NonNull TextView tvValueShouldLearn,
      @NonNull TextView tvVocabularyReview, @NonNull TextView tvWallpaper,
      @NonNull TextView tvWallpaperDetail, @NonNull TextView tvWidgets,
      @NonNull TextView tvWidgetsDetail, @NonNull TextView tvWordsCount,
      @NonNull TextView tvYourLanguage, @NonNull View viewGreen, @NonNull View viewOrange,
      @NonNull View viewRed) {
    // bind passes the same root object here and as clRoot, so for any instance it creates the two
    // fields are identical.
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.cardViewOuter = cardViewOuter;
    this.chartBar = chartBar;
    this.clRoot = clRoot;
    this.containerProfile = containerProfile;
    this.ibDecrease = ibDecrease;
    this.ibIncreaseFont = ibIncreaseFont;
    this.imbSettings = imbSettings;
    this.imgReview = imgReview;
    this.ivBackGround = ivBackGround;
    this.ivTopic = ivTopic;
    this.llAbout = llAbout;
    this.llAll = llAll;
    this.llAmericanAccent = llAmericanAccent;
    this.llBritishAccentt = llBritishAccentt;
    this.llFeedBack = llFeedBack;
    this.llInAppPurchase = llInAppPurchase;
    this.llLockScreenNotifications = llLockScreenNotifications;
    this.llLockScreenNotificationsOuter = llLockScreenNotificationsOuter;
    this.llNightMode = llNightMode;
    this.llNotificationsOnTop = llNotificationsOnTop;
    this.llNotificationsOnTopOuter = llNotificationsOnTopOuter;
    this.llOuterTheme = llOuterTheme;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRate = llRate;
    this.llSetLanguage = llSetLanguage;
    this.llShare = llShare;
    this.llStore = llStore;
    this.llTermOfUse = llTermOfUse;
    this.llTheme = llTheme;
    this.llWidgets = llWidgets;
    this.llWidgetsOuter = llWidgetsOuter;
    this.relativeLayout = relativeLayout;
    this.rlKnew = rlKnew;
    this.rlProfile = rlProfile;
    this.rlProgress = rlProgress;
    this.rlToLearn = rlToLearn;
    this.rlVocabularyReview = rlVocabularyReview;
    this.swAmericanAccent = swAmericanAccent;
    this.swBritishAccent = swBritishAccent;
    this.swLockScreenNotifications = swLockScreenNotifications;
    this.swNightMode = swNightMode;
    this.swNotificationsOnTop = swNotificationsOnTop;
    this.swPlaySound = swPlaySound;
    this.swWidgets = swWidgets;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
    this.tvAbout = tvAbout;
    this.tvAmericanAccent = tvAmericanAccent;
    this.tvApproximationKnowledge = tvApproximationKnowledge;
    this.tvBritishAccent = tvBritishAccent;
    this.tvFeedback = tvFeedback;
    this.tvFontSize = tvFontSize;
    this.tvGoal = tvGoal;
    this.tvHelp = tvHelp;
    this.tvInAppPurchase = tvInAppPurchase;
    this.tvLanguage = tvLanguage;
    this.tvLearned = tvLearned;
    this.tvLearning = tvLearning;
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
    this.tvProfile = tvProfile;
    this.tvProgress = tvProgress;
    this.tvRate = tvRate;
    this.tvSetLanguage = tvSetLanguage;
    this.tvShare = tvShare;
    this.tvStore = tvStore;
    this.tvTermOfUse = tvTermOfUse;
    this.tvTitleFontSize = tvTitleFontSize;
    this.tvTitleLearning = tvTitleLearning;
    this.tvTitleValueShouldLearn = tvTitleValueShouldLearn;
    this.tvValueAlreadyKnew = tvValueAlreadyKnew;
    this.tvValueShouldLearn = tvValueShouldLearn;
    this.tvVocabularyReview = tvVocabularyReview;
    this.tvWallpaper = tvWallpaper;
    this.tvWallpaperDetail = tvWallpaperDetail;
    this.tvWidgets = tvWidgets;
    this.tvWidgetsDetail = tvWidgetsDetail;
    this.tvWordsCount = tvWordsCount;
    this.tvYourLanguage = tvYourLanguage;
    this.viewGreen = viewGreen;
    this.viewOrange = viewOrange;
    // After this last assignment every field is set. The constructor does no checks of its own and
    // relies on bind's null tests for the @NonNull guarantee.
    this.viewRed = viewRed;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference each time rather than looking it up again. Holding the binding
    // keeps the whole view hierarchy reachable.
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is inflated standalone and not attached, so no
   * parent's layout parameters are applied at inflation and the caller must add the view itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise parent may be null, and is
   * then simply not used for layout parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the inflater
    // returns the layout's own root rather than parent. A non-null parent still lets it build
    // LayoutParams suited to that parent for the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attachment is done afterward with addView, which appends root as the last child. A null
    // parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing the exception propagates with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing hierarchy. rootView must be a ConstraintLayout whose
   * descendants include every id below with a compatible class. Each successful call returns a new
   * instance, so binding the same root twice yields two bindings over the same views.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be named in the exception.
    int id;
    // Labeled block: each failed lookup does break missingId, which jumps past the return to the
    // error path after the block. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btnUpgrade;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast to the declared type at this assignment. A view of the
      // wrong class therefore throws ClassCastException instead of breaking out.
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // The resource entry card_view_outer differs from the field name, so a failure here shows
      // card_view_outer in the exception message.
      id = R.id.card_view_outer;
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.chartBar;
      BarChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      // Casts the root itself instead of searching. A root that is not a ConstraintLayout throws
      // ClassCastException here, but a missing btnUpgrade, card_view_outer or chartBar is reported
      // first, since those lookups come earlier.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups continue in field order, and the first missing id ends the search. Example: if
      // tvGoal were absent but everything before it present, id would be R.id.tvGoal at the break.
      // Later ids such as tvHelp would never be checked, so only one problem is reported per call.
      id = R.id.container_profile;
      FrameLayout containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }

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

      id = R.id.imbSettings;
      ImageButton imbSettings = ViewBindings.findChildViewById(rootView, id);
      if (imbSettings == null) {
        break missingId;
      }

      id = R.id.imgReview;
      ImageButton imgReview = ViewBindings.findChildViewById(rootView, id);
      if (imgReview == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.ivTopic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      // When an id appears more than once below the root, the lookup returns the first match. It
      // searches the root's children in order and each child's subtree depth-first, so later
      // duplicates are never bound.
      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llAmericanAccent;
      LinearLayout llAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (llAmericanAccent == null) {
        break missingId;
      }

      // Looked up with R.id.llBritishAccentt; a layout that spells the id any other way fails
      // here, with that entry name in the message.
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

      id = R.id.llLockScreenNotifications;
      LinearLayout llLockScreenNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llLockScreenNotifications == null) {
        break missingId;
      }

      id = R.id.llLockScreenNotificationsOuter;
      LinearLayout llLockScreenNotificationsOuter = ViewBindings.findChildViewById(rootView, id);
      if (llLockScreenNotificationsOuter == null) {
        break missingId;
      }

      id = R.id.llNightMode;
      LinearLayout llNightMode = ViewBindings.findChildViewById(rootView, id);
      if (llNightMode == null) {
        break missingId;
      }

      id = R.id.llNotificationsOnTop;
      LinearLayout llNotificationsOnTop = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsOnTop == null) {
        break missingId;
      }

      id = R.id.llNotificationsOnTopOuter;
      LinearLayout llNotificationsOnTopOuter = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsOnTopOuter == null) {
        break missingId;
      }

      id = R.id.llOuterTheme;
      LinearLayout llOuterTheme = ViewBindings.findChildViewById(rootView, id);
      if (llOuterTheme == null) {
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

      id = R.id.llWidgetsOuter;
      LinearLayout llWidgetsOuter = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetsOuter == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlKnew;
      RelativeLayout rlKnew = ViewBindings.findChildViewById(rootView, id);
      if (rlKnew == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlToLearn;
      RelativeLayout rlToLearn = ViewBindings.findChildViewById(rootView, id);
      if (rlToLearn == null) {
        break missingId;
      }

      id = R.id.rlVocabularyReview;
      RelativeLayout rlVocabularyReview = ViewBindings.findChildViewById(rootView, id);
      if (rlVocabularyReview == null) {
        break missingId;
      }

      id = R.id.swAmericanAccent;
      Switch swAmericanAccent = ViewBindings.findChildViewById(rootView, id);
      if (swAmericanAccent == null) {
        break missingId;
      }

      id = R.id.swBritishAccent;
      Switch swBritishAccent = ViewBindings.findChildViewById(rootView, id);
      if (swBritishAccent == null) {
        break missingId;
      }

      id = R.id.swLockScreenNotifications;
      Switch swLockScreenNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swLockScreenNotifications == null) {
        break missingId;
      }

      id = R.id.swNightMode;
      Switch swNightMode = ViewBindings.findChildViewById(rootView, id);
      if (swNightMode == null) {
        break missingId;
      }

      id = R.id.swNotificationsOnTop;
      Switch swNotificationsOnTop = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationsOnTop == null) {
        break missingId;
      }

      id = R.id.swPlaySound;
      Switch swPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (swPlaySound == null) {
        break missingId;
      }

      id = R.id.swWidgets;
      Switch swWidgets = ViewBindings.findChildViewById(rootView, id);
      if (swWidgets == null) {
        break missingId;
      }

      // tab_layout and tabs_viewpager use underscored entries, so a failure message shows those
      // entry names, not tabLayout or tabsViewpager.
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

      id = R.id.tvApproximationKnowledge;
      TextView tvApproximationKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvApproximationKnowledge == null) {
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

      id = R.id.tvGoal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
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

      id = R.id.tvLearned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = R.id.tvLearning;
      TextView tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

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

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      id = R.id.tvTitleLearning;
      TextView tvTitleLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLearning == null) {
        break missingId;
      }

      id = R.id.tvTitleValueShouldLearn;
      TextView tvTitleValueShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValueShouldLearn == null) {
        break missingId;
      }

      id = R.id.tvValueAlreadyKnew;
      TextView tvValueAlreadyKnew = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAlreadyKnew == null) {
        break missingId;
      }

      id = R.id.tvValueShouldLearn;
      TextView tvValueShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvValueShouldLearn == null) {
        break missingId;
      }

      id = R.id.tvVocabularyReview;
      TextView tvVocabularyReview = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyReview == null) {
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

      id = R.id.tvWordsCount;
      TextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.tvYourLanguage;
      TextView tvYourLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLanguage == null) {
        break missingId;
      }

      // viewGreen, viewOrange and viewRed are requested as View, so a view of any class under
      // these ids passes; only absence can fail them.
      id = R.id.viewGreen;
      View viewGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewGreen == null) {
        break missingId;
      }

      id = R.id.viewOrange;
      View viewOrange = ViewBindings.findChildViewById(rootView, id);
      if (viewOrange == null) {
        break missingId;
      }

      // Last lookup. Falling through it means every local is non-null, which is what makes the
      // @NonNull field annotations hold.
      id = R.id.viewRed;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field. The cast succeeds because the
      // identical cast already succeeded for clRoot.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnUpgrade, cardViewOuter,
          chartBar, clRoot, containerProfile, ibDecrease, ibIncreaseFont, imbSettings, imgReview,
          ivBackGround, ivTopic, llAbout, llAll, llAmericanAccent, llBritishAccentt, llFeedBack,
          llInAppPurchase, llLockScreenNotifications, llLockScreenNotificationsOuter, llNightMode,
          llNotificationsOnTop, llNotificationsOnTopOuter, llOuterTheme, llPrivacyPolicy, llRate,
          llSetLanguage, llShare, llStore, llTermOfUse, llTheme, llWidgets, llWidgetsOuter,
          relativeLayout, rlKnew, rlProfile, rlProgress, rlToLearn, rlVocabularyReview,
          swAmericanAccent, swBritishAccent, swLockScreenNotifications, swNightMode,
          swNotificationsOnTop, swPlaySound, swWidgets, tabLayout, tabsViewpager, tvAbout,
          tvAmericanAccent, tvApproximationKnowledge, tvBritishAccent, tvFeedback, tvFontSize,
          tvGoal, tvHelp, tvInAppPurchase, tvLanguage, tvLearned, tvLearning,
          tvLockScreenNotifications, tvLockScreenNotificationsDetail, tvMembership, tvNightMode,
          tvNightModeDetail, tvNotificationsOnTop, tvNotificationsOnTopDetail, tvPlaySound,
          tvPreferences, tvPrivacyPolicy, tvProfile, tvProgress, tvRate, tvSetLanguage, tvShare,
          tvStore, tvTermOfUse, tvTitleFontSize, tvTitleLearning, tvTitleValueShouldLearn,
          tvValueAlreadyKnew, tvValueShouldLearn, tvVocabularyReview, tvWallpaper,
          tvWallpaperDetail, tvWidgets, tvWidgetsDetail, tvWordsCount, tvYourLanguage, viewGreen,
          viewOrange, viewRed);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, ending in id/tvGoal for the example above, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. A view of the wrong class was already
    // reported as ClassCastException by the typed assignments, so a caller catching only one of
    // these sees only that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
