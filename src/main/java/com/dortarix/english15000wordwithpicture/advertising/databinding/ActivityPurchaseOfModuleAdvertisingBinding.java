/*
 * Holds typed references to the thirteen views of the advertising purchase screen layout, found
 * once at bind time so callers use fields instead of repeated id lookups. Both inflate overloads
 * end in bind, which looks each child up by id in a fixed order and fails with the name of the
 * first id not found. bind can also be called directly on a view that is already inflated. getRoot
 * returns the root ConstraintLayout, which is also exposed as container.
 */
package com.dortarix.english15000wordwithpicture.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.advertising.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityPurchaseOfModuleAdvertisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvOuterVPAdsIntro;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAutomaticallyRenewed;

  @NonNull
  public final TextView tvLearnFasterWithPremium;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvUpgradeToday;

  @NonNull
  public final ViewPager2 vpAdsIntro;

  /**
   * Private so that instances come only from bind, after every required view has been found
   * non-null.
   */
  private ActivityPurchaseOfModuleAdvertisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView cvOuterVPAdsIntro,
      @NonNull ImageButton imbFinish, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvAutomaticallyRenewed,
      @NonNull TextView tvLearnFasterWithPremium, @NonNull TextView tvMembership,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRestorePurchase,
      @NonNull TextView tvTermsAndConditions, @NonNull TextView tvUpgradeToday,
      @NonNull ViewPager2 vpAdsIntro) {
    this.rootView = rootView;
    this.container = container;
    this.cvOuterVPAdsIntro = cvOuterVPAdsIntro;
    this.imbFinish = imbFinish;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.tvAutomaticallyRenewed = tvAutomaticallyRenewed;
    this.tvLearnFasterWithPremium = tvLearnFasterWithPremium;
    this.tvMembership = tvMembership;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvUpgradeToday = tvUpgradeToday;
    this.vpAdsIntro = vpAdsIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOfModuleAdvertisingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent ViewGroup and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOfModuleAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent still lets it build layout params for
    // the root, and the attach happens by hand below.
    View root = inflater.inflate(AppResources.layout.activity_purchase_of_module_advertising, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOfModuleAdvertisingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the first missing view's id for the message below.
    missingId: {
      // Casts the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here rather than the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppResources.id.cvOuterVPAdsIntro;
      // A null result jumps to the error path, and the views after this one are not looked up.
      CardView cvOuterVPAdsIntro = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvOuterVPAdsIntro == null) {
        break missingId;
      }

      id = AppResources.id.imbFinish;
      ImageButton imbFinish = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Layout ids mix snake_case and camelCase, while the field names are camelCase in both
      // cases.
      id = AppResources.id.tv_automatically_renewed;
      TextView tvAutomaticallyRenewed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticallyRenewed == null) {
        break missingId;
      }

      id = AppResources.id.tvLearnFasterWithPremium;
      TextView tvLearnFasterWithPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearnFasterWithPremium == null) {
        break missingId;
      }

      id = AppResources.id.tvMembership;
      TextView tvMembership = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = AppResources.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.tv_restore_purchase;
      TextView tvRestorePurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = AppResources.id.tv_terms_and_conditions;
      TextView tvTermsAndConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = AppResources.id.tvUpgradeToday;
      TextView tvUpgradeToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeToday == null) {
        break missingId;
      }

      id = AppResources.id.vpAdsIntro;
      ViewPager2 vpAdsIntro = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpAdsIntro == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null.
      return new ActivityPurchaseOfModuleAdvertisingBinding((ConstraintLayout) rootView, container,
          cvOuterVPAdsIntro, imbFinish, recyclerView, relativeLayout, tvAutomaticallyRenewed,
          tvLearnFasterWithPremium, tvMembership, tvPrivacyPolicy, tvRestorePurchase,
          tvTermsAndConditions, tvUpgradeToday, vpAdsIntro);
    }
    // getResourceName turns the numeric id into its full resource name, and can itself throw if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view. For example, if
    // tv_privacy_policy is absent, the checks before it pass and the message ends with that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
