/*
 * Gives typed, non-null access to the twenty-two child views of the game-result dialog layout.
 * These are the correct, incorrect, point and time label and number texts, the finish button, the
 * share, rate, store and more-app image buttons with their captions, and the grid and container
 * layouts around them. The inflate overloads build the view tree and hand it to bind, which is
 * also the entry point for a tree inflated elsewhere. bind resolves each child in a fixed order,
 * stops at the first id it cannot find and throws with that id's resource name, so a returned
 * binding has every field set.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.databinding;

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

import com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.ResourceIds;

public final class DialogAlertGamePointOfModuleTrueOrFalseBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind gets it by casting the passed view, not by
   * an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the id card_view, so the field name and the resource name differ; the lookup in
   * bind must follow the resource name.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView correctNumberTextView;

  @NonNull
  public final TextView correctTextView;

  @NonNull
  public final Button finishButton;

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
   * Parameter order must match the single call in bind; many neighbours share a type, so a swap
   * would still compile, e.g. correctTextView and correctNumberTextView are both TextView.
   */
  private DialogAlertGamePointOfModuleTrueOrFalseBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertGamePointOfModuleTrueOrFalseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertGamePointOfModuleTrueOrFalseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent; the
    // view is added below only when asked, and parent must then be non-null.
    View root = inflater.inflate(ResourceIds.layout.dialog_alert_game_point_of_module_true_or_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertGamePointOfModuleTrueOrFalseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This fixed order decides which id the error names: if finishButton and shareButton are
      // both absent, finishButton is reported, because its lookup comes first and the block is
      // left there.
      id = ResourceIds.id.card_view;
      // findChildViewById is generic, so the cast to the variable's type happens on assignment; a
      // view of another class with this id raises ClassCastException instead of the missing-view
      // error.
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.id.correctNumberTextView;
      TextView correctNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctNumberTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.correctTextView;
      TextView correctTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.finishButton;
      // A plain Button, unlike the four ImageButton fields below; the declared type here and in
      // the field must match the view class in the layout.
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = ResourceIds.id.gridLayoutShare;
      GridLayout gridLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutShare == null) {
        break missingId;
      }

      id = ResourceIds.id.idGridLayoutPoint;
      // A second GridLayout with its own id; both it and gridLayoutShare must exist.
      GridLayout idGridLayoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (idGridLayoutPoint == null) {
        break missingId;
      }

      id = ResourceIds.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.id.inCorrectNumberTextView;
      TextView inCorrectNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (inCorrectNumberTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.inCorrectTextView;
      TextView inCorrectTextView = ViewBindings.findChildViewById(rootView, id);
      if (inCorrectTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.id.moreAppButton;
      // Each image button is checked right before its caption text, because the lookups follow the
      // field names in alphabetical order.
      ImageButton moreAppButton = ViewBindings.findChildViewById(rootView, id);
      if (moreAppButton == null) {
        break missingId;
      }

      id = ResourceIds.id.moreAppTextView;
      TextView moreAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAppTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.pointNumberTextView;
      TextView pointNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointNumberTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.rateButton;
      ImageButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = ResourceIds.id.rateTextView;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.id.shareTextView;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.storeButton;
      ImageButton storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = ResourceIds.id.storeTextView;
      TextView storeTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.timeNumberTextView;
      TextView timeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeNumberTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new DialogAlertGamePointOfModuleTrueOrFalseBinding((ConstraintLayout) rootView,
          cardView, correctNumberTextView, correctTextView, finishButton, gridLayoutShare,
          idGridLayoutPoint, imageView3, inCorrectNumberTextView, inCorrectTextView, linearLayout1,
          moreAppButton, moreAppTextView, pointNumberTextView, pointTextView, rateButton,
          rateTextView, shareButton, shareTextView, storeButton, storeTextView, timeNumberTextView,
          timeTextView);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
