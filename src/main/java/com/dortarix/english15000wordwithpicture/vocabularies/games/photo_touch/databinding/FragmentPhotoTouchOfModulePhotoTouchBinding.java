/*
 * Holds direct references to the views of the fragment_photo_touch_of_module_photo_touch layout,
 * so callers can reach them without their own id lookups. Callers either inflate the layout
 * through inflate, which then calls bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id, binds the included toolbar through
 * ToolBarGameOfModulePhotoTouchBinding.bind, and hands every reference to the private constructor.
 * If a required child is absent, bind stops at the first one and throws a NullPointerException
 * naming its id, so a returned instance never holds a null field.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.ResourceIds;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind and keeps the same views for its whole life.
 */
public final class FragmentPhotoTouchOfModulePhotoTouchBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as clRoot, kept privately so getRoot can return it
   * for the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSpeaker;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout and stores it here, so
   * clRoot and getRoot() refer to the same view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgCheckboxA;

  @NonNull
  public final ImageView imgCheckboxB;

  @NonNull
  public final ImageView imgCheckboxC;

  @NonNull
  public final ImageView imgCheckboxD;

  @NonNull
  public final ImageView imgD;

  /**
   * A nested binding rather than a view, built from the included toolbar layout, so its children
   * are reached as includeToolBarGame.tvTimer and so on.
   */
  @NonNull
  public final ToolBarGameOfModulePhotoTouchBinding includeToolBarGame;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout linearLayoutA;

  @NonNull
  public final LinearLayout linearLayoutB;

  @NonNull
  public final LinearLayout linearLayoutC;

  @NonNull
  public final LinearLayout linearLayoutD;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final TextView tvMethodToPlayLabel;

  @NonNull
  public final TextView tvTranslateA;

  @NonNull
  public final TextView tvTranslateB;

  @NonNull
  public final TextView tvTranslateC;

  @NonNull
  public final TextView tvTranslateD;

  @NonNull
  public final TextView tvVocabularyA;

  @NonNull
  public final TextView tvVocabularyB;

  @NonNull
  public final TextView tvVocabularyC;

  @NonNull
  public final TextView tvVocabularyD;

  @NonNull
  public final TextView tvVocabularySelectedData;

  /**
   * Private so that only bind can build an instance, after every argument has passed its null
   * check.
   */
  private FragmentPhotoTouchOfModulePhotoTouchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSpeaker, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout contentLinearLayout, @NonNull GridLayout gridLayout,
      @NonNull ImageView imgA, @NonNull ImageView imgB, @NonNull ImageView imgC,
      @NonNull ImageView imgCheckboxA, @NonNull ImageView imgCheckboxB,
      @NonNull ImageView imgCheckboxC, @NonNull ImageView imgCheckboxD, @NonNull ImageView imgD,
      @NonNull ToolBarGameOfModulePhotoTouchBinding includeToolBarGame,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout linearLayoutA,
      @NonNull LinearLayout linearLayoutB, @NonNull LinearLayout linearLayoutC,
      @NonNull LinearLayout linearLayoutD, @NonNull LinearLayout llContentAds,
      @NonNull TextView tvMethodToPlayLabel, @NonNull TextView tvTranslateA,
      @NonNull TextView tvTranslateB, @NonNull TextView tvTranslateC,
      @NonNull TextView tvTranslateD, @NonNull TextView tvVocabularyA,
      @NonNull TextView tvVocabularyB, @NonNull TextView tvVocabularyC,
      @NonNull TextView tvVocabularyD, @NonNull TextView tvVocabularySelectedData) {
    this.rootView = rootView;
    this.btnSpeaker = btnSpeaker;
    this.clRoot = clRoot;
    this.contentLinearLayout = contentLinearLayout;
    this.gridLayout = gridLayout;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgC = imgC;
    this.imgCheckboxA = imgCheckboxA;
    this.imgCheckboxB = imgCheckboxB;
    this.imgCheckboxC = imgCheckboxC;
    this.imgCheckboxD = imgCheckboxD;
    this.imgD = imgD;
    this.includeToolBarGame = includeToolBarGame;
    this.ivBackGround = ivBackGround;
    this.linearLayoutA = linearLayoutA;
    this.linearLayoutB = linearLayoutB;
    this.linearLayoutC = linearLayoutC;
    this.linearLayoutD = linearLayoutD;
    this.llContentAds = llContentAds;
    this.tvMethodToPlayLabel = tvMethodToPlayLabel;
    this.tvTranslateA = tvTranslateA;
    this.tvTranslateB = tvTranslateB;
    this.tvTranslateC = tvTranslateC;
    this.tvTranslateD = tvTranslateD;
    this.tvVocabularyA = tvVocabularyA;
    this.tvVocabularyB = tvVocabularyB;
    this.tvVocabularyC = tvVocabularyC;
    this.tvVocabularyD = tvVocabularyD;
    this.tvVocabularySelectedData = tvVocabularySelectedData;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which a fragment typically returns from
   * onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static FragmentPhotoTouchOfModulePhotoTouchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPhotoTouchOfModulePhotoTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root; with true the inflater would
    // return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(ResourceIds.layout.fragment_photo_touch_of_module_photo_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflated and pre-inflated roots go through the same checks.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast without a check, and every listed id
   * must exist beneath it with the declared widget type. Lookups run in a fixed order, and the
   * first failure decides which id the exception reports.
   */
  @NonNull
  public static FragmentPhotoTouchOfModulePhotoTouchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break straight past the return to the throw below,
    // with id still holding the id that was being looked up.
    missingId: {
      id = ResourceIds.id.btnSpeaker;
      // findChildViewById searches the views beneath rootView and returns null when nothing
      // matches; its generic result is cast to the declared type, so a view with the right id but
      // another class fails with a ClassCastException, not with the missing-view message.
      ImageButton btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      // Placed in field order between btnSpeaker and contentLinearLayout; no null check is needed
      // because the root was itself passed in non-null.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ResourceIds.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.imgA;
      ImageView imgA = ViewBindings.findChildViewById(rootView, id);
      if (imgA == null) {
        break missingId;
      }

      id = ResourceIds.id.imgB;
      ImageView imgB = ViewBindings.findChildViewById(rootView, id);
      if (imgB == null) {
        break missingId;
      }

      id = ResourceIds.id.imgC;
      ImageView imgC = ViewBindings.findChildViewById(rootView, id);
      if (imgC == null) {
        break missingId;
      }

      id = ResourceIds.id.imgCheckboxA;
      ImageView imgCheckboxA = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckboxA == null) {
        break missingId;
      }

      id = ResourceIds.id.imgCheckboxB;
      ImageView imgCheckboxB = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckboxB == null) {
        break missingId;
      }

      id = ResourceIds.id.imgCheckboxC;
      ImageView imgCheckboxC = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckboxC == null) {
        break missingId;
      }

      id = ResourceIds.id.imgCheckboxD;
      ImageView imgCheckboxD = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckboxD == null) {
        break missingId;
      }

      id = ResourceIds.id.imgD;
      ImageView imgD = ViewBindings.findChildViewById(rootView, id);
      if (imgD == null) {
        break missingId;
      }

      id = ResourceIds.id.includeToolBarGame;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View includeToolBarGame = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBarGame == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the toolbar's children and throws its own
      // missing-view error, so a toolbar failure is reported with a toolbar id rather than
      // includeToolBarGame.
      ToolBarGameOfModulePhotoTouchBinding binding_includeToolBarGame = ToolBarGameOfModulePhotoTouchBinding.bind(includeToolBarGame);

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.linearLayoutA;
      LinearLayout linearLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutA == null) {
        break missingId;
      }

      id = ResourceIds.id.linearLayoutB;
      LinearLayout linearLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutB == null) {
        break missingId;
      }

      id = ResourceIds.id.linearLayoutC;
      LinearLayout linearLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutC == null) {
        break missingId;
      }

      id = ResourceIds.id.linearLayoutD;
      LinearLayout linearLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutD == null) {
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

      id = ResourceIds.id.tvTranslateA;
      TextView tvTranslateA = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateA == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTranslateB;
      TextView tvTranslateB = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateB == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTranslateC;
      TextView tvTranslateC = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateC == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTranslateD;
      TextView tvTranslateD = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateD == null) {
        break missingId;
      }

      id = ResourceIds.id.tvVocabularyA;
      TextView tvVocabularyA = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyA == null) {
        break missingId;
      }

      id = ResourceIds.id.tvVocabularyB;
      TextView tvVocabularyB = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyB == null) {
        break missingId;
      }

      id = ResourceIds.id.tvVocabularyC;
      TextView tvVocabularyC = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyC == null) {
        break missingId;
      }

      id = ResourceIds.id.tvVocabularyD;
      TextView tvVocabularyD = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyD == null) {
        break missingId;
      }

      id = ResourceIds.id.tvVocabularySelectedData;
      TextView tvVocabularySelectedData = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularySelectedData == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast a second time
      // here, so rootView and clRoot share one object.
      return new FragmentPhotoTouchOfModulePhotoTouchBinding((ConstraintLayout) rootView, btnSpeaker,
          clRoot, contentLinearLayout, gridLayout, imgA, imgB, imgC, imgCheckboxA, imgCheckboxB,
          imgCheckboxC, imgCheckboxD, imgD, binding_includeToolBarGame, ivBackGround, linearLayoutA,
          linearLayoutB, linearLayoutC, linearLayoutD, llContentAds, tvMethodToPlayLabel,
          tvTranslateA, tvTranslateB, tvTranslateC, tvTranslateD, tvVocabularyA, tvVocabularyB,
          tvVocabularyC, tvVocabularyD, tvVocabularySelectedData);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose, marking a required view that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
