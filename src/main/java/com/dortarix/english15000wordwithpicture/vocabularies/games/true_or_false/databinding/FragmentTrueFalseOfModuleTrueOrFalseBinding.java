/*
 * Binds the true-or-false game screen. Its ConstraintLayout root holds true and false frames, the
 * picture and correct-answer images, a background image, the vocabulary and how-to-play texts, an
 * ads container, and an included toolbar that gets its own nested binding. The inflate overloads
 * build the tree and pass it to bind. bind takes the root directly, checks each child id in order
 * and throws with the first absent id's name, so a returned instance has every field set.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.ResourceIds;

public final class FragmentTrueFalseOfModuleTrueOrFalseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view object as rootView: bind assigns it from the root cast, not from an id lookup,
   * so clRoot and getRoot() return one view.
   */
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
   * Not a view but a binding for the included toolbar layout; its children are reached through
   * this object.
   */
  @NonNull
  public final ToolBarGameOfModuleTrueOrFalseBinding includeToolBarGame;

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

  private FragmentTrueFalseOfModuleTrueOrFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flFalse, @NonNull FrameLayout flTrue,
      @NonNull ImageView imageViewData, @NonNull ImageView imgCorrectImageView,
      @NonNull ToolBarGameOfModuleTrueOrFalseBinding includeToolBarGame,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llContentAds, @NonNull TextView tvMethodToPlayLabel,
      @NonNull TextView tvVocabulary) {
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
  public static FragmentTrueFalseOfModuleTrueOrFalseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrueFalseOfModuleTrueOrFalseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater uses parent only for layout params; the view is added
    // explicitly, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(ResourceIds.layout.fragment_true_false_of_module_true_or_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrueFalseOfModuleTrueOrFalseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view checks.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ResourceIds.id.flFalse;
      FrameLayout flFalse = ViewBindings.findChildViewById(rootView, id);
      if (flFalse == null) {
        break missingId;
      }

      id = ResourceIds.id.flTrue;
      FrameLayout flTrue = ViewBindings.findChildViewById(rootView, id);
      if (flTrue == null) {
        break missingId;
      }

      id = ResourceIds.id.imageViewData;
      ImageView imageViewData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewData == null) {
        break missingId;
      }

      id = ResourceIds.id.imgCorrectImageView;
      ImageView imgCorrectImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrectImageView == null) {
        break missingId;
      }

      id = ResourceIds.id.includeToolBarGame;
      // Read as a plain View because it is the top of an included layout; its typed children come
      // from the nested bind call below.
      View includeToolBarGame = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBarGame == null) {
        break missingId;
      }
      // The nested bind runs before ivBackGround and the later ids are checked, so any exception
      // it throws surfaces ahead of a missing-id error for those views.
      ToolBarGameOfModuleTrueOrFalseBinding binding_includeToolBarGame = ToolBarGameOfModuleTrueOrFalseBinding.bind(includeToolBarGame);

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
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

      id = ResourceIds.id.tvMethodToPlayLabel;
      TextView tvMethodToPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodToPlayLabel == null) {
        break missingId;
      }

      id = ResourceIds.id.tvVocabulary;
      TextView tvVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabulary == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as clRoot, so both constructor
      // arguments refer to one view.
      return new FragmentTrueFalseOfModuleTrueOrFalseBinding((ConstraintLayout) rootView, clRoot,
          flFalse, flTrue, imageViewData, imgCorrectImageView, binding_includeToolBarGame,
          ivBackGround, linearLayout, llContentAds, tvMethodToPlayLabel, tvVocabulary);
    }
    // id names the first lookup here that returned null; an exception from the nested toolbar bind
    // propagates past this line unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
