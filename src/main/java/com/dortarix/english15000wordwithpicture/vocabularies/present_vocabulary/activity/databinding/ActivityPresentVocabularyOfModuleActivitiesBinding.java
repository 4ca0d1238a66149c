/*
 * Holds typed references to the views of the activity_present_vocabulary_of_module_activities
 * layout, whose root must be a ConstraintLayout. Callers either inflate the layout with one of the
 * inflate overloads, which then calls bind, or call bind on a view tree they already have. bind
 * looks up each required child by resource id in a fixed order, and only when all are found does
 * it pass them to the private constructor. The first id not found ends the lookups with a
 * NullPointerException that names that id. All fields are final, so a binding keeps pointing at
 * the views it was built from.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity.ResourceIds;

public final class ActivityPresentVocabularyOfModuleActivitiesBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, exposed only through getRoot. bind casts it to
   * ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final FrameLayout containerPresentVocabularyActivity;

  @NonNull
  public final FrameLayout containerPresentVocabularyActivityForDictionary;

  @NonNull
  public final FrameLayout cvCollectionCard;

  @NonNull
  public final FrameLayout cvFlashCardItemAdvance;

  @NonNull
  public final FrameLayout cvFlashCardItemBasic;

  @NonNull
  public final FrameLayout cvItemCardStack;

  @NonNull
  public final FrameLayout cvItemSlider;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconCardStack;

  @NonNull
  public final ImageView ivIconCollectionCard;

  @NonNull
  public final ImageView ivIconSlider;

  @NonNull
  public final ImageView ivIconSub;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rVCardItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCardStack;

  @NonNull
  public final TextView tvTitleCollectionCard;

  @NonNull
  public final TextView tvTitleSlider;

  @NonNull
  public final TextView tvTitleSub;

  /**
   * Private, so bind is the only way to build an instance; every field therefore comes from a
   * successful lookup and none is null.
   */
  private ActivityPresentVocabularyOfModuleActivitiesBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageButton btnDismiss,
      @NonNull FrameLayout containerPresentVocabularyActivity,
      @NonNull FrameLayout containerPresentVocabularyActivityForDictionary,
      @NonNull FrameLayout cvCollectionCard, @NonNull FrameLayout cvFlashCardItemAdvance,
      @NonNull FrameLayout cvFlashCardItemBasic, @NonNull FrameLayout cvItemCardStack,
      @NonNull FrameLayout cvItemSlider, @NonNull CardView cvProgress,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconCardStack, @NonNull ImageView ivIconCollectionCard,
      @NonNull ImageView ivIconSlider, @NonNull ImageView ivIconSub,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llContentAds,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rVCardItem,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCardStack,
      @NonNull TextView tvTitleCollectionCard, @NonNull TextView tvTitleSlider,
      @NonNull TextView tvTitleSub) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.containerPresentVocabularyActivity = containerPresentVocabularyActivity;
    this.containerPresentVocabularyActivityForDictionary = containerPresentVocabularyActivityForDictionary;
    this.cvCollectionCard = cvCollectionCard;
    this.cvFlashCardItemAdvance = cvFlashCardItemAdvance;
    this.cvFlashCardItemBasic = cvFlashCardItemBasic;
    this.cvItemCardStack = cvItemCardStack;
    this.cvItemSlider = cvItemSlider;
    this.cvProgress = cvProgress;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.ivIcon = ivIcon;
    this.ivIconCardStack = ivIconCardStack;
    this.ivIconCollectionCard = ivIconCollectionCard;
    this.ivIconSlider = ivIconSlider;
    this.ivIconSub = ivIconSub;
    this.linearLayout = linearLayout;
    this.llContentAds = llContentAds;
    this.nestedScrollView = nestedScrollView;
    this.rVCardItem = rVCardItem;
    this.tvTitle = tvTitle;
    this.tvTitleCardStack = tvTitleCardStack;
    this.tvTitleCollectionCard = tvTitleCollectionCard;
    this.tvTitleSlider = tvTitleSlider;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was given to bind.
    return rootView;
  }


  @NonNull
  public static ActivityPresentVocabularyOfModuleActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresentVocabularyOfModuleActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater always receives false for attaching. A non-null parent is used only to build
    // the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(ResourceIds.layout.activity_present_vocabulary_of_module_activities, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Binds an existing tree without inflating it. ViewBindings.findChildViewById searches within
   * rootView's children, not rootView itself, and returns null when rootView is not a ViewGroup,
   * so in that case the very first lookup fails.
   */
  @NonNull
  public static ActivityPresentVocabularyOfModuleActivitiesBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    // Labelled block: each failed lookup breaks out to the throw after the block, while full
    // success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view just sought. For
      // example, if every view up to flWaiting exists but the Lottie view does not, id holds
      // ResourceIds.id.idLottieAnimationView when the block is left.
      id = ResourceIds.id.btnDismiss;
      // The result type is inferred from the variable. A view found under this id but of another
      // class makes the assignment throw ClassCastException instead of breaking.
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = ResourceIds.id.container_present_vocabulary_activity;
      FrameLayout containerPresentVocabularyActivity = ViewBindings.findChildViewById(rootView, id);
      if (containerPresentVocabularyActivity == null) {
        break missingId;
      }

      id = ResourceIds.id.container_present_vocabulary_activity_for_dictionary;
      FrameLayout containerPresentVocabularyActivityForDictionary = ViewBindings.findChildViewById(rootView, id);
      if (containerPresentVocabularyActivityForDictionary == null) {
        break missingId;
      }

      id = ResourceIds.id.cvCollectionCard;
      FrameLayout cvCollectionCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCollectionCard == null) {
        break missingId;
      }

      id = ResourceIds.id.cvFlashCardItemAdvance;
      FrameLayout cvFlashCardItemAdvance = ViewBindings.findChildViewById(rootView, id);
      if (cvFlashCardItemAdvance == null) {
        break missingId;
      }

      id = ResourceIds.id.cvFlashCardItemBasic;
      FrameLayout cvFlashCardItemBasic = ViewBindings.findChildViewById(rootView, id);
      if (cvFlashCardItemBasic == null) {
        break missingId;
      }

      id = ResourceIds.id.cvItemCardStack;
      FrameLayout cvItemCardStack = ViewBindings.findChildViewById(rootView, id);
      if (cvItemCardStack == null) {
        break missingId;
      }

      id = ResourceIds.id.cvItemSlider;
      FrameLayout cvItemSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvItemSlider == null) {
        break missingId;
      }

      id = ResourceIds.id.cvProgress;
      // Typed as CardView, unlike the cv* containers above, which are FrameLayouts; the view under
      // this id must be a CardView or a subclass of it.
      CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = ResourceIds.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = ResourceIds.id.idLottieAnimationView;
      // The view under this id must be a LottieAnimationView or a subclass, or the assignment
      // fails its cast.
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.id.ivIconCardStack;
      ImageView ivIconCardStack = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCardStack == null) {
        break missingId;
      }

      id = ResourceIds.id.ivIconCollectionCard;
      ImageView ivIconCollectionCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCollectionCard == null) {
        break missingId;
      }

      id = ResourceIds.id.ivIconSlider;
      ImageView ivIconSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSlider == null) {
        break missingId;
      }

      id = ResourceIds.id.ivIconSub;
      ImageView ivIconSub = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSub == null) {
        break missingId;
      }

      id = ResourceIds.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = ResourceIds.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ResourceIds.id.rVCardItem;
      // Only the RecyclerView reference is captured; this class sets no adapter or layout manager
      // on it.
      RecyclerView rVCardItem = ViewBindings.findChildViewById(rootView, id);
      if (rVCardItem == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleCardStack;
      TextView tvTitleCardStack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardStack == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleCollectionCard;
      TextView tvTitleCollectionCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollectionCard == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleSlider;
      TextView tvTitleSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSlider == null) {
        break missingId;
      }

      // Last lookup. Because lookups run in this order, when several views are missing only the
      // first one in this sequence is reported.
      id = ResourceIds.id.tvTitleSub;
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // Reached only when all 26 children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPresentVocabularyOfModuleActivitiesBinding((ConstraintLayout) rootView,
          btnDismiss, containerPresentVocabularyActivity,
          containerPresentVocabularyActivityForDictionary, cvCollectionCard, cvFlashCardItemAdvance,
          cvFlashCardItemBasic, cvItemCardStack, cvItemSlider, cvProgress, flWaiting,
          idLottieAnimationView, ivBackGround, ivIcon, ivIconCardStack, ivIconCollectionCard,
          ivIconSlider, ivIconSub, linearLayout, llContentAds, nestedScrollView, rVCardItem,
          tvTitle, tvTitleCardStack, tvTitleCollectionCard, tvTitleSlider, tvTitleSub);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the full resource name, for example
    // the name of btnDismiss if that lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
