/*
 * Binds a feedback layout's views (a title, an EditText for the feedback text, and two TextViews
 * named for cancel and submit) to typed final fields. Both inflate overloads end in bind, which
 * also accepts a view inflated elsewhere and returns a populated instance or throws. The root
 * LinearLayout is reachable both from getRoot and as layoutFeedback.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class LayoutFeedbackOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogRatingButtonFeedbackCancel;

  @NonNull
  public final TextView dialogRatingButtonFeedbackSubmit;

  @NonNull
  public final EditText dialogRatingFeedback;

  @NonNull
  public final TextView dialogRatingFeedbackTitle;

  /**
   * Holds the root itself, set by bind, not a child found by ID.
   */
  @NonNull
  public final LinearLayout layoutFeedback;

  /**
   * Private, so bind is the only caller, and it calls this only after all four child lookups have
   * returned non-null.
   */
  private LayoutFeedbackOfModuleHelpersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRatingButtonFeedbackCancel,
      @NonNull TextView dialogRatingButtonFeedbackSubmit, @NonNull EditText dialogRatingFeedback,
      @NonNull TextView dialogRatingFeedbackTitle, @NonNull LinearLayout layoutFeedback) {
    this.rootView = rootView;
    this.dialogRatingButtonFeedbackCancel = dialogRatingButtonFeedbackCancel;
    this.dialogRatingButtonFeedbackSubmit = dialogRatingButtonFeedbackSubmit;
    this.dialogRatingFeedback = dialogRatingFeedback;
    this.dialogRatingFeedbackTitle = dialogRatingFeedbackTitle;
    this.layoutFeedback = layoutFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with a false attach flag lets the inflater give the root layout params for that
   * container; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutFeedbackOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.layout_feedback_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackOfModuleHelpersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The id variable records the last ID tried, which is the one that was not found when a break
    // lands below.
    missingId: {
      id = AppResourceIds.id.dialog_rating_button_feedback_cancel;
      TextView dialogRatingButtonFeedbackCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonFeedbackCancel == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialog_rating_button_feedback_submit;
      TextView dialogRatingButtonFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonFeedbackSubmit == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialog_rating_feedback;
      // The lookup result is cast to EditText on assignment, so a view with this ID of another
      // type throws ClassCastException rather than producing a missing-view message.
      EditText dialogRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedback == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialog_rating_feedback_title;
      TextView dialogRatingFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingFeedbackTitle == null) {
        break missingId;
      }

      // This root cast comes after the four lookups, so a root that lacks a child reports the
      // missing ID before any ClassCastException from a non-LinearLayout root.
      LinearLayout layoutFeedback = (LinearLayout) rootView;

      return new LayoutFeedbackOfModuleHelpersBinding((LinearLayout) rootView, dialogRatingButtonFeedbackCancel,
          dialogRatingButtonFeedbackSubmit, dialogRatingFeedback, dialogRatingFeedbackTitle,
          layoutFeedback);
    }
    // If the submit control is missing, for example, id still holds
    // dialog_rating_button_feedback_submit, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
