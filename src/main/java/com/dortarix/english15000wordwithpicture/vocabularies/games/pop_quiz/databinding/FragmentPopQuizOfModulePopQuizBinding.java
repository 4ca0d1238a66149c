/*
 * Binds the quiz screen layout. It holds four TButtons, four ImageViews lettered A to D, a
 * ShapeableImageView, a background ImageView, two LinearLayouts, a label TextView and an included
 * toolbar, which it wraps in its own nested binding. inflate creates the tree, and bind collects
 * every view. The root ConstraintLayout is exposed both privately through getRoot and publicly as
 * clRoot.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPopQuizOfModulePopQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnA;

  @NonNull
  public final TButton btnB;

  @NonNull
  public final TButton btnC;

  @NonNull
  public final TButton btnD;

  /**
   * Same object as rootView; bind sets both from the view it receives.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView imageViewData;

  /**
   * A nested binding, not a View; its fields come from ToolBarGameOfModulePopQuizBinding.bind
   * applied to the included layout's root.
   */
  @NonNull
  public final ToolBarGameOfModulePopQuizBinding includeToolBarGame;

  @NonNull
  public final ImageView isCorrectImageViewA;

  @NonNull
  public final ImageView isCorrectImageViewB;

  @NonNull
  public final ImageView isCorrectImageViewC;

  @NonNull
  public final ImageView isCorrectImageViewD;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final LinearLayout llOuterButton;

  @NonNull
  public final TextView tvMethodToPlayLabel;

  @NonNull
  public static FragmentPopQuizOfModulePopQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopQuizOfModulePopQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, is returned. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pop_quiz_of_module_pop_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentPopQuizOfModulePopQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnA, @NonNull TButton btnB, @NonNull TButton btnC, @NonNull TButton btnD,
      @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView imageViewData,
      @NonNull ToolBarGameOfModulePopQuizBinding includeToolBarGame,
      @NonNull ImageView isCorrectImageViewA, @NonNull ImageView isCorrectImageViewB,
      @NonNull ImageView isCorrectImageViewC, @NonNull ImageView isCorrectImageViewD,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds,
      @NonNull LinearLayout llOuterButton, @NonNull TextView tvMethodToPlayLabel) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.clRoot = clRoot;
    this.imageViewData = imageViewData;
    this.includeToolBarGame = includeToolBarGame;
    this.isCorrectImageViewA = isCorrectImageViewA;
    this.isCorrectImageViewB = isCorrectImageViewB;
    this.isCorrectImageViewC = isCorrectImageViewC;
    this.isCorrectImageViewD = isCorrectImageViewD;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.llOuterButton = llOuterButton;
    this.tvMethodToPlayLabel = tvMethodToPlayLabel;
  }

  @NonNull
  public static FragmentPopQuizOfModulePopQuizBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view in this
    // order: btnA to btnD, imageViewData, includeToolBarGame, the four isCorrect views,
    // ivBackGround, llContentAds, llOuterButton, tvMethodToPlayLabel.
    missingId: {
      id = R.id.btnA;
      TButton btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btnB;
      TButton btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btnC;
      TButton btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btnD;
      TButton btnD = ViewBindings.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      // clRoot is the root view itself, and findChildViewById searches only the root's children
      // and their descendants, so clRoot is taken by cast instead. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the later lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.imageViewData;
      ShapeableImageView imageViewData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewData == null) {
        break missingId;
      }

      id = R.id.includeToolBarGame;
      // The include is found as a plain View, because its type is that of the included layout's
      // own root.
      View includeToolBarGame = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBarGame == null) {
        break missingId;
      }
      // If a toolbar child is missing, the nested bind throws its own NullPointerException naming
      // that child. That exception leaves this method directly and never passes through the break
      // below.
      ToolBarGameOfModulePopQuizBinding binding_includeToolBarGame = ToolBarGameOfModulePopQuizBinding.bind(includeToolBarGame);

      id = R.id.isCorrectImageViewA;
      ImageView isCorrectImageViewA = ViewBindings.findChildViewById(rootView, id);
      if (isCorrectImageViewA == null) {
        break missingId;
      }

      id = R.id.isCorrectImageViewB;
      ImageView isCorrectImageViewB = ViewBindings.findChildViewById(rootView, id);
      if (isCorrectImageViewB == null) {
        break missingId;
      }

      id = R.id.isCorrectImageViewC;
      ImageView isCorrectImageViewC = ViewBindings.findChildViewById(rootView, id);
      if (isCorrectImageViewC == null) {
        break missingId;
      }

      id = R.id.isCorrectImageViewD;
      ImageView isCorrectImageViewD = ViewBindings.findChildViewById(rootView, id);
      if (isCorrectImageViewD == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.llOuterButton;
      LinearLayout llOuterButton = ViewBindings.findChildViewById(rootView, id);
      if (llOuterButton == null) {
        break missingId;
      }

      id = R.id.tvMethodToPlayLabel;
      TextView tvMethodToPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodToPlayLabel == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clRoot, so getRoot() and
      // clRoot return the same instance.
      return new FragmentPopQuizOfModulePopQuizBinding((ConstraintLayout) rootView, btnA, btnB,
          btnC, btnD, clRoot, imageViewData, binding_includeToolBarGame, isCorrectImageViewA,
          isCorrectImageViewB, isCorrectImageViewC, isCorrectImageViewD, ivBackGround, llContentAds,
          llOuterButton, tvMethodToPlayLabel);
    }
    // id holds the lookup that failed, which is the first missing view in search order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
