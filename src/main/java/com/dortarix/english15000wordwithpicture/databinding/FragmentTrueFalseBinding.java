/*
 * Binds fragment_true_false: a root ConstraintLayout with FrameLayouts flTrue and flFalse, two
 * ImageViews for the data and correct images, an instruction TextView and a vocabulary TextView,
 * two LinearLayouts, a background image and an included toolbar. The included toolbar is the one
 * child wrapped in its own binding, ToolBarGameBinding, so its inner views are reached through
 * includeToolBarGame instead of through fields here. Both inflate overloads end in bind, which
 * checks children in a fixed order and stops at the first one that is missing.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentTrueFalseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flFalse;

  @NonNull
  public final FrameLayout flTrue;

  @NonNull
  public final ImageView imageViewData;

  @NonNull
  public final ImageView imgCorrectImageView;

  /**
   * Holds a nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final ToolBarGameBinding includeToolBarGame;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final TextView tvMethodToPlayLabel;

  @NonNull
  public final TextView tvVocabulary;

  /**
   * Private, so every instance comes from bind with every reference, including the nested binding,
   * already resolved.
   */
  private FragmentTrueFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flFalse, @NonNull FrameLayout flTrue,
      @NonNull ImageView imageViewData, @NonNull ImageView imgCorrectImageView,
      @NonNull ToolBarGameBinding includeToolBarGame, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llContentAds,
      @NonNull TextView tvMethodToPlayLabel, @NonNull TextView tvVocabulary) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flFalse = flFalse;
    this.flTrue = flTrue;
    this.imageViewData = imageViewData;
    this.imgCorrectImageView = imgCorrectImageView;
    this.includeToolBarGame = includeToolBarGame;
    this.ivBackGround = ivBackGround;
    this.linearLayout = linearLayout;
    this.llContentAds = llContentAds;
    this.tvMethodToPlayLabel = tvMethodToPlayLabel;
    this.tvVocabulary = tvVocabulary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrueFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens only through addView when
    // requested; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_true_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrueFalseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any
      // lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flFalse;
      FrameLayout flFalse = ViewBindings.findChildViewById(rootView, id);
      if (flFalse == null) {
        break missingId;
      }

      id = R.id.flTrue;
      FrameLayout flTrue = ViewBindings.findChildViewById(rootView, id);
      if (flTrue == null) {
        break missingId;
      }

      id = R.id.imageViewData;
      ImageView imageViewData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewData == null) {
        break missingId;
      }

      id = R.id.imgCorrectImageView;
      ImageView imgCorrectImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrectImageView == null) {
        break missingId;
      }

      id = R.id.includeToolBarGame;
      // Looked up as a plain View because its concrete type belongs to the included layout.
      View includeToolBarGame = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBarGame == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookups and is not guarded here; if it throws,
      // that exception leaves this method directly, skipping the missing-id message, and the views
      // after it are never checked.
      ToolBarGameBinding binding_includeToolBarGame = ToolBarGameBinding.bind(includeToolBarGame);

      // id is reassigned before each lookup, so a missing view after the toolbar still reports its
      // own id rather than the toolbar's.
      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.tvMethodToPlayLabel;
      TextView tvMethodToPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodToPlayLabel == null) {
        break missingId;
      }

      id = R.id.tvVocabulary;
      TextView tvVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabulary == null) {
        break missingId;
      }

      return new FragmentTrueFalseBinding((ConstraintLayout) rootView, clRoot, flFalse, flTrue,
          imageViewData, imgCorrectImageView, binding_includeToolBarGame, ivBackGround, linearLayout,
          llContentAds, tvMethodToPlayLabel, tvVocabulary);
    }
    // For example, if flFalse, flTrue and imageViewData are found but imgCorrectImageView is not,
    // id is R.id.imgCorrectImageView and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
