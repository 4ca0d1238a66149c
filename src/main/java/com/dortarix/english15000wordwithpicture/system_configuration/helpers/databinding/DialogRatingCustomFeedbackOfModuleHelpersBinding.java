/*
 * Inflates the custom feedback dialog layout and keeps its ScrollView root together with an edit
 * field and a title text view. Either inflate overload hands the new root to bind, which resolves
 * both children by id and throws on the first one missing, so callers get either a complete
 * binding or an exception.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class DialogRatingCustomFeedbackOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText customFeedbackEditText;

  @NonNull
  public final TextView customFeedbackTitleTextView;

  @NonNull
  public static DialogRatingCustomFeedbackOfModuleHelpersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingCustomFeedbackOfModuleHelpersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root rather than the parent;
    // attaching is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.dialog_rating_custom_feedback_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private DialogRatingCustomFeedbackOfModuleHelpersBinding(@NonNull ScrollView rootView,
      @NonNull EditText customFeedbackEditText, @NonNull TextView customFeedbackTitleTextView) {
    this.rootView = rootView;
    this.customFeedbackEditText = customFeedbackEditText;
    this.customFeedbackTitleTextView = customFeedbackTitleTextView;
  }

  @NonNull
  public static DialogRatingCustomFeedbackOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // The edit field is checked first, so if it and the title are both absent the message names
    // only customFeedbackEditText.
    missingId: {
      id = AppResourceIds.id.customFeedbackEditText;
      EditText customFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (customFeedbackEditText == null) {
        break missingId;
      }

      id = AppResourceIds.id.customFeedbackTitleTextView;
      TextView customFeedbackTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFeedbackTitleTextView == null) {
        break missingId;
      }

      // The ScrollView cast is the last check; a layout whose root is another type raises
      // ClassCastException instead of the missing-id error.
      return new DialogRatingCustomFeedbackOfModuleHelpersBinding((ScrollView) rootView,
          customFeedbackEditText, customFeedbackTitleTextView);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
