/*
 * Wraps the rate_bottom_sheet_layout view tree in typed fields: a cancel image, two tappable
 * texts, an OK button and the title and message texts. inflate builds the tree and hands its root
 * to bind. bind finds the six children in a fixed order and only then calls the private
 * constructor, so every returned instance has all fields set. getRoot() returns the FrameLayout
 * root that callers show or attach. Fields are final and set once, so one binding always refers to
 * the same view tree.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class RateBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only btnRateBottomSheetOk is a Button. Cancel is an ImageView and Later and No are TextViews,
   * so Button-only methods are available only on the OK field.
   */
  @NonNull
  public final ImageView btnRateBottomSheetCancel;

  @NonNull
  public final TextView btnRateBottomSheetLater;

  @NonNull
  public final TextView btnRateBottomSheetNo;

  @NonNull
  public final Button btnRateBottomSheetOk;

  @NonNull
  public final TextView textRateBottomSheetMessage;

  @NonNull
  public final TextView textRateBottomSheetTitle;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private RateBottomSheetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnRateBottomSheetCancel, @NonNull TextView btnRateBottomSheetLater,
      @NonNull TextView btnRateBottomSheetNo, @NonNull Button btnRateBottomSheetOk,
      @NonNull TextView textRateBottomSheetMessage, @NonNull TextView textRateBottomSheetTitle) {
    this.rootView = rootView;
    this.btnRateBottomSheetCancel = btnRateBottomSheetCancel;
    this.btnRateBottomSheetLater = btnRateBottomSheetLater;
    this.btnRateBottomSheetNo = btnRateBottomSheetNo;
    this.btnRateBottomSheetOk = btnRateBottomSheetOk;
    this.textRateBottomSheetMessage = textRateBottomSheetMessage;
    this.textRateBottomSheetTitle = textRateBottomSheetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container. The
   * caller must add getRoot() somewhere itself, for example as sheet content.
   */
  @NonNull
  public static RateBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView. bind always runs on the inflated
   * root, not on the parent.
   */
  @NonNull
  public static RateBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow the field order, and that order decides which id is reported when more than
      // one child is absent.
      id = R.id.btnRateBottomSheetCancel;
      ImageView btnRateBottomSheetCancel = rootView.findViewById(id);
      if (btnRateBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.btnRateBottomSheetLater;
      // findViewById casts to the declared type. If a view with this id exists but is not a
      // TextView, the result is ClassCastException, not the missing-view message.
      TextView btnRateBottomSheetLater = rootView.findViewById(id);
      if (btnRateBottomSheetLater == null) {
        break missingId;
      }

      id = R.id.btnRateBottomSheetNo;
      TextView btnRateBottomSheetNo = rootView.findViewById(id);
      if (btnRateBottomSheetNo == null) {
        break missingId;
      }

      id = R.id.btnRateBottomSheetOk;
      Button btnRateBottomSheetOk = rootView.findViewById(id);
      if (btnRateBottomSheetOk == null) {
        break missingId;
      }

      id = R.id.textRateBottomSheetMessage;
      TextView textRateBottomSheetMessage = rootView.findViewById(id);
      if (textRateBottomSheetMessage == null) {
        break missingId;
      }

      id = R.id.textRateBottomSheetTitle;
      TextView textRateBottomSheetTitle = rootView.findViewById(id);
      if (textRateBottomSheetTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all six lookups. A root of another type passes the
      // child checks and then fails here with ClassCastException.
      return new RateBottomSheetLayoutBinding((FrameLayout) rootView, btnRateBottomSheetCancel,
          btnRateBottomSheetLater, btnRateBottomSheetNo, btnRateBottomSheetOk,
          textRateBottomSheetMessage, textRateBottomSheetTitle);
    }
    // getResourceName returns the full package:type/entry name for the id left from the failed
    // check, so the message names exactly one child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
