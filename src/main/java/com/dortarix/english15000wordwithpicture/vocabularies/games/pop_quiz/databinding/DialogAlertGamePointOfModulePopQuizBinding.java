/*
 * Binds the game-result dialog layout. It exposes twenty-two child views of TextView, Button,
 * ImageButton, ImageView, GridLayout, LinearLayout and ConstraintLayout types as public final
 * fields, next to a private ConstraintLayout root. inflate creates the tree from the layout
 * resource and passes its root to bind. bind finds every child by id in a fixed order and calls
 * the private constructor only when all of them are found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.R;

public final class DialogAlertGamePointOfModulePopQuizBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind fills it by casting the view it receives, not
   * by looking up an id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the resource id card_view, which differs from the field name, so searching the
   * layout for cardView finds nothing.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView correctNumberTextView;

  @NonNull
  public final TextView correctTextView;

  /**
   * Typed as Button, while the other four clickable controls are ImageButtons. findChildViewById
   * casts to the declared type, so changing the widget type in the layout without changing it here
   * throws ClassCastException in bind.
   */
  @NonNull
  public final Button finishButton;

  /**
   * Both GridLayouts are required children; a layout that drops either one makes bind throw rather
   * than leave the field null.
   */
  @NonNull
  public final GridLayout gridLayoutShare;

  @NonNull
  public final GridLayout idGridLayoutPoint;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView inCorrectNumberTextView;

  @NonNull
  public final TextView inCorrectTextView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageButton moreAppButton;

  @NonNull
  public final TextView moreAppTextView;

  @NonNull
  public final TextView pointNumberTextView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final ImageButton rateButton;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final ImageButton storeButton;

  @NonNull
  public final TextView storeTextView;

  @NonNull
  public final TextView timeNumberTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * With a null parent, nothing is attached, and the root gets no LayoutParams from its layout
   * attributes.
   */
  @NonNull
  public static DialogAlertGamePointOfModulePopQuizBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertGamePointOfModulePopQuizBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the layout root. Adding it
    // with addView afterwards keeps that root as the argument to bind.
    View root = inflater.inflate(R.layout.dialog_alert_game_point_of_module_pop_quiz, parent, false);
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

  /**
   * Private, so only bind creates instances, and only after every view has passed its null check.
   */
  private DialogAlertGamePointOfModulePopQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView correctNumberTextView,
      @NonNull TextView correctTextView, @NonNull Button finishButton,
      @NonNull GridLayout gridLayoutShare, @NonNull GridLayout idGridLayoutPoint,
      @NonNull ImageView imageView3, @NonNull TextView inCorrectNumberTextView,
      @NonNull TextView inCorrectTextView, @NonNull LinearLayout linearLayout1,
      @NonNull ImageButton moreAppButton, @NonNull TextView moreAppTextView,
      @NonNull TextView pointNumberTextView, @NonNull TextView pointTextView,
      @NonNull ImageButton rateButton, @NonNull TextView rateTextView,
      @NonNull ImageButton shareButton, @NonNull TextView shareTextView,
      @NonNull ImageButton storeButton, @NonNull TextView storeTextView,
      @NonNull TextView timeNumberTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.correctNumberTextView = correctNumberTextView;
    this.correctTextView = correctTextView;
    this.finishButton = finishButton;
    this.gridLayoutShare = gridLayoutShare;
    this.idGridLayoutPoint = idGridLayoutPoint;
    this.imageView3 = imageView3;
    this.inCorrectNumberTextView = inCorrectNumberTextView;
    this.inCorrectTextView = inCorrectTextView;
    this.linearLayout1 = linearLayout1;
    this.moreAppButton = moreAppButton;
    this.moreAppTextView = moreAppTextView;
    this.pointNumberTextView = pointNumberTextView;
    this.pointTextView = pointTextView;
    this.rateButton = rateButton;
    this.rateTextView = rateTextView;
    this.shareButton = shareButton;
    this.shareTextView = shareTextView;
    this.storeButton = storeButton;
    this.storeTextView = storeTextView;
    this.timeNumberTextView = timeNumberTextView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static DialogAlertGamePointOfModulePopQuizBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of field name, and each one sets id first, so when
    // several views are missing the break reports only the earliest. With both rateButton and
    // timeTextView absent, the message names rateButton.
    missingId: {
      id = R.id.card_view;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.correctNumberTextView;
      TextView correctNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctNumberTextView == null) {
        break missingId;
      }

      id = R.id.correctTextView;
      TextView correctTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctTextView == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.gridLayoutShare;
      GridLayout gridLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutShare == null) {
        break missingId;
      }

      id = R.id.idGridLayoutPoint;
      GridLayout idGridLayoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (idGridLayoutPoint == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.inCorrectNumberTextView;
      TextView inCorrectNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (inCorrectNumberTextView == null) {
        break missingId;
      }

      id = R.id.inCorrectTextView;
      TextView inCorrectTextView = ViewBindings.findChildViewById(rootView, id);
      if (inCorrectTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.moreAppButton;
      ImageButton moreAppButton = ViewBindings.findChildViewById(rootView, id);
      if (moreAppButton == null) {
        break missingId;
      }

      id = R.id.moreAppTextView;
      TextView moreAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAppTextView == null) {
        break missingId;
      }

      id = R.id.pointNumberTextView;
      TextView pointNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointNumberTextView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.rateButton;
      ImageButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareTextView;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.storeButton;
      ImageButton storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.storeTextView;
      TextView storeTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeTextView == null) {
        break missingId;
      }

      id = R.id.timeNumberTextView;
      TextView timeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeNumberTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // This line is reached only when none of the twenty-two lookups returned null. The root is
      // cast rather than looked up, and the children follow in the same order as the constructor's
      // parameters.
      return new DialogAlertGamePointOfModulePopQuizBinding((ConstraintLayout) rootView, cardView,
          correctNumberTextView, correctTextView, finishButton, gridLayoutShare, idGridLayoutPoint,
          imageView3, inCorrectNumberTextView, inCorrectTextView, linearLayout1, moreAppButton,
          moreAppTextView, pointNumberTextView, pointTextView, rateButton, rateTextView,
          shareButton, shareTextView, storeButton, storeTextView, timeNumberTextView, timeTextView);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
