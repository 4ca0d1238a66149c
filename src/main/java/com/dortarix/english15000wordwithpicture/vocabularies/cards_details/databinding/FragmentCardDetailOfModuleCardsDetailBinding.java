/*
 * Binds the card-detail layout: a ConstraintLayout root with 17 required child views, which are
 * nine TextViews, two LinearLayouts, a nested ConstraintLayout, two TButtons, a Button, an
 * ImageView and a ShapeableImageView. inflate builds the view tree and hands it to bind. bind
 * checks each child by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws with the name of the first missing id. The root is exposed twice, through
 * getRoot and as clRoot.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.dortarix.english15000wordwithpicture.vocabularies.cards_details.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCardDetailOfModuleCardsDetailBinding implements ViewBinding {
  /**
   * The same object as clRoot, kept separately so that getRoot satisfies ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  /**
   * Not a looked-up child: bind sets it to the root view itself, so it can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A nested ConstraintLayout found below the root, distinct from clRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The view under this id must be a TButton, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TButton ibPlayAudio;

  @NonNull
  public final TButton ibPlayAudioSlow;

  @NonNull
  public final ShapeableImageView imageViewWord;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LinearLayout llPlayAudio;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvPronounceUK;

  @NonNull
  public final TextView tvPronounceUS;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWord;

  /**
   * Stores the views without checks; being private, it is reached only from bind, which has
   * already rejected every null.
   */
  private FragmentCardDetailOfModuleCardsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDismiss, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout constraintLayout, @NonNull TButton ibPlayAudio,
      @NonNull TButton ibPlayAudioSlow, @NonNull ShapeableImageView imageViewWord,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llOuter,
      @NonNull LinearLayout llPlayAudio, @NonNull TextView tvDescription,
      @NonNull TextView tvExample, @NonNull TextView tvPronounce, @NonNull TextView tvPronounceUK,
      @NonNull TextView tvPronounceUS, @NonNull TextView tvTitleDescription,
      @NonNull TextView tvTitleExample, @NonNull TextView tvTranslate, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.constraintLayout = constraintLayout;
    this.ibPlayAudio = ibPlayAudio;
    this.ibPlayAudioSlow = ibPlayAudioSlow;
    this.imageViewWord = imageViewWord;
    this.ivBackGround = ivBackGround;
    this.llOuter = llOuter;
    this.llPlayAudio = llPlayAudio;
    this.tvDescription = tvDescription;
    this.tvExample = tvExample;
    this.tvPronounce = tvPronounce;
    this.tvPronounceUK = tvPronounceUK;
    this.tvPronounceUS = tvPronounceUS;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleExample = tvTitleExample;
    this.tvTranslate = tvTranslate;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailOfModuleCardsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailOfModuleCardsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; a given parent only supplies layout params, and the
    // view is added by hand next.
    View root = inflater.inflate(R.layout.fragment_card_detail_of_module_cards_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so after a break id names exactly the
   * missing view. Of the 17 child lookups, the first absent one in this order is the one reported.
   */
  @NonNull
  public static FragmentCardDetailOfModuleCardsDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so the root itself is taken directly. This cast
      // runs before the remaining lookups and fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ibPlayAudio;
      TButton ibPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayAudio == null) {
        break missingId;
      }

      id = R.id.ibPlayAudioSlow;
      TButton ibPlayAudioSlow = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayAudioSlow == null) {
        break missingId;
      }

      id = R.id.imageViewWord;
      // The view under this id must be a ShapeableImageView; a plain ImageView here would fail the
      // implicit cast.
      ShapeableImageView imageViewWord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWord == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.llPlayAudio;
      LinearLayout llPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAudio == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.tvPronounceUK;
      TextView tvPronounceUK = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounceUK == null) {
        break missingId;
      }

      id = R.id.tvPronounceUS;
      TextView tvPronounceUS = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounceUS == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; rootView is passed both as the root and as
      // clRoot.
      return new FragmentCardDetailOfModuleCardsDetailBinding((ConstraintLayout) rootView,
          btnDismiss, clRoot, constraintLayout, ibPlayAudio, ibPlayAudioSlow, imageViewWord,
          ivBackGround, llOuter, llPlayAudio, tvDescription, tvExample, tvPronounce, tvPronounceUK,
          tvPronounceUS, tvTitleDescription, tvTitleExample, tvTranslate, tvWord);
    }
    // Example: if tvPronounceUS is absent while every earlier view exists, id still holds
    // R.id.tvPronounceUS and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
