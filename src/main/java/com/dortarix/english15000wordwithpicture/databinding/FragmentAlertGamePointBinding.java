/*
 * Gives typed access to the views of the game point layout, which holds twenty-two named child
 * views under a ConstraintLayout root. inflate creates the tree and always ends in bind. bind
 * searches for each child in a fixed order and only then calls the private constructor, so a
 * successful call yields an object whose public fields are all non-null. If any search fails, no
 * object is built and the first missing id is reported in a NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.databinding;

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

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentAlertGamePointBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it is given; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * The parameter order is the lookup order in bind, alphabetical by field name; each final field
   * is assigned once and never changes afterwards.
   */
  private FragmentAlertGamePointBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root view exactly as given to bind, not a copy or a re-inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentAlertGamePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertGamePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the layout root itself; with
    // attachToRoot true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_alert_game_point, parent, false);
    // A true flag with a null parent fails at addView, so the flag is only meaningful when a
    // parent is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path was taken above, bind checks the whole tree before a binding exists.
    return bind(root);
  }

  @NonNull
  public static FragmentAlertGamePointBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Twenty-two lookups run in order and the first null leaves the block; for example, if both
    // rateButton and shareButton are absent, the break happens at rateButton, shareButton is never
    // searched, and only rateButton is named.
    missingId: {
      id = R.id.card_view;
      // The Java field cardView is found under the resource id card_view.
      ConstraintLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.correctNumberTextView;
      TextView correctNumberTextView = rootView.findViewById(id);
      if (correctNumberTextView == null) {
        break missingId;
      }

      id = R.id.correctTextView;
      TextView correctTextView = rootView.findViewById(id);
      if (correctTextView == null) {
        break missingId;
      }

      id = R.id.finishButton;
      // finishButton is looked up as a Button, unlike the other buttons here, which are
      // ImageButtons; a view of a different class under this id throws ClassCastException at the
      // assignment.
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.gridLayoutShare;
      // gridLayoutShare and idGridLayoutPoint are both GridLayouts and are told apart only by
      // their ids.
      GridLayout gridLayoutShare = rootView.findViewById(id);
      if (gridLayoutShare == null) {
        break missingId;
      }

      id = R.id.idGridLayoutPoint;
      GridLayout idGridLayoutPoint = rootView.findViewById(id);
      if (idGridLayoutPoint == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.inCorrectNumberTextView;
      // inCorrectNumberTextView is found before inCorrectTextView, following the alphabetical
      // order of the field names rather than their place in the layout.
      TextView inCorrectNumberTextView = rootView.findViewById(id);
      if (inCorrectNumberTextView == null) {
        break missingId;
      }

      id = R.id.inCorrectTextView;
      TextView inCorrectTextView = rootView.findViewById(id);
      if (inCorrectTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.moreAppButton;
      ImageButton moreAppButton = rootView.findViewById(id);
      if (moreAppButton == null) {
        break missingId;
      }

      id = R.id.moreAppTextView;
      TextView moreAppTextView = rootView.findViewById(id);
      if (moreAppTextView == null) {
        break missingId;
      }

      id = R.id.pointNumberTextView;
      TextView pointNumberTextView = rootView.findViewById(id);
      if (pointNumberTextView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = rootView.findViewById(id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.rateButton;
      ImageButton rateButton = rootView.findViewById(id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      TextView rateTextView = rootView.findViewById(id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareTextView;
      TextView shareTextView = rootView.findViewById(id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.storeButton;
      ImageButton storeButton = rootView.findViewById(id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.storeTextView;
      TextView storeTextView = rootView.findViewById(id);
      if (storeTextView == null) {
        break missingId;
      }

      id = R.id.timeNumberTextView;
      TextView timeNumberTextView = rootView.findViewById(id);
      if (timeNumberTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      // Runs only after every lookup has passed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentAlertGamePointBinding((ConstraintLayout) rootView, cardView,
          correctNumberTextView, correctTextView, finishButton, gridLayoutShare, idGridLayoutPoint,
          imageView3, inCorrectNumberTextView, inCorrectTextView, linearLayout1, moreAppButton,
          moreAppTextView, pointNumberTextView, pointTextView, rateButton, rateTextView,
          shareButton, shareTextView, storeButton, storeTextView, timeNumberTextView, timeTextView);
    }
    // id still holds the value of the failed lookup, so getResourceName gives its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so no caller can hold a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
