/*
 * Turns the screen's view tree into twelve final view fields plus the root. inflate inflates
 * detached, optionally attaches, and calls bind. bind looks each view up in a fixed order and
 * either builds the binding or throws, naming the first missing id. Unlike the other bindings in
 * this package, the lookups use View.findViewById, which also checks the root itself.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds activity_topic_vocabulary: study-mode cards, the game grid, the fragment container and the waiting overlay.
 */
public final class ActivityTopicVocabularyBinding implements ViewBinding {
  /**
   * Must be a FrameLayout for the cast in bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageButton btnDismiss;

  /**
   * This is the first of five CardView fields, each with its own id, and bind requires all five.
   */
  @NonNull
  public final CardView cvFlashCardItemBasic;

  @NonNull
  public final CardView cvFlashCardItemAdvance;

  @NonNull
  public final CardView cvCollectionCard;

  @NonNull
  public final CardView cvItemCardStack;

  @NonNull
  public final CardView cvItemSlider;

  @NonNull
  public final RecyclerView rVCardItem;

  @NonNull
  public final FrameLayout containerTopicVocabularyActivity;

  /**
   * Bound apart from idLottieAnimationView, so either can be reached without searching the other's
   * subtree.
   */
  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  /**
   * Private; only bind calls it, passing the views in the same order as the fields.
   */
  private ActivityTopicVocabularyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackGround,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageButton btnDismiss,
      @NonNull CardView cvFlashCardItemBasic,
      @NonNull CardView cvFlashCardItemAdvance,
      @NonNull CardView cvCollectionCard,
      @NonNull CardView cvItemCardStack,
      @NonNull CardView cvItemSlider,
      @NonNull RecyclerView rVCardItem,
      @NonNull FrameLayout containerTopicVocabularyActivity,
      @NonNull FrameLayout flWaiting,
      @NonNull LottieAnimationView idLottieAnimationView) {
    this.rootView = rootView;
    this.ivBackGround = ivBackGround;
    this.nestedScrollView = nestedScrollView;
    this.btnDismiss = btnDismiss;
    this.cvFlashCardItemBasic = cvFlashCardItemBasic;
    this.cvFlashCardItemAdvance = cvFlashCardItemAdvance;
    this.cvCollectionCard = cvCollectionCard;
    this.cvItemCardStack = cvItemCardStack;
    this.cvItemSlider = cvItemSlider;
    this.rVCardItem = rVCardItem;
    this.containerTopicVocabularyActivity = containerTopicVocabularyActivity;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater, because inflating with attach true returns the
    // parent instead of the new root; attaching separately keeps bind working on the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_topic_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicVocabularyBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, and the error path reads it after a break.
    int id;
    missingId: {
      id = R.id.ivBackGround;
      // findViewById also matches the root, so an id placed on the root itself satisfies this
      // lookup, unlike findChildViewById, which searches children only.
      ImageView ivBackGround = rootView.findViewById(id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      ImageButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.cvFlashCardItemBasic;
      CardView cvFlashCardItemBasic = rootView.findViewById(id);
      if (cvFlashCardItemBasic == null) {
        break missingId;
      }

      id = R.id.cvFlashCardItemAdvance;
      CardView cvFlashCardItemAdvance = rootView.findViewById(id);
      if (cvFlashCardItemAdvance == null) {
        break missingId;
      }

      id = R.id.cvCollectionCard;
      CardView cvCollectionCard = rootView.findViewById(id);
      if (cvCollectionCard == null) {
        break missingId;
      }

      id = R.id.cvItemCardStack;
      CardView cvItemCardStack = rootView.findViewById(id);
      if (cvItemCardStack == null) {
        break missingId;
      }

      id = R.id.cvItemSlider;
      CardView cvItemSlider = rootView.findViewById(id);
      if (cvItemSlider == null) {
        break missingId;
      }

      id = R.id.rVCardItem;
      RecyclerView rVCardItem = rootView.findViewById(id);
      if (rVCardItem == null) {
        break missingId;
      }

      id = R.id.container_topic_vocabulary_activity;
      // A view of another type under this id makes the generic findViewById result fail the
      // assignment with ClassCastException.
      FrameLayout containerTopicVocabularyActivity = rootView.findViewById(id);
      if (containerTopicVocabularyActivity == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = rootView.findViewById(id);
      if (flWaiting == null) {
        break missingId;
      }

      // This is the last of twelve checks, so reaching the return means every field is non-null,
      // as the NonNull annotations require.
      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = rootView.findViewById(id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      return new ActivityTopicVocabularyBinding((FrameLayout) rootView, ivBackGround, nestedScrollView, btnDismiss, cvFlashCardItemBasic, cvFlashCardItemAdvance, cvCollectionCard, cvItemCardStack, cvItemSlider, rVCardItem, containerTopicVocabularyActivity, flWaiting, idLottieAnimationView);
    }
    // Example: with flWaiting present but idLottieAnimationView absent, eleven checks pass, id
    // stays R.id.idLottieAnimationView, and getResourceName turns it into the package-qualified
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
