/*
 * Inflates the rating overview dialog layout and binds its ScrollView root to four required
 * children: an image, a rating bar and two text views. The inflate overloads only create the view
 * tree and delegate to bind, which performs every lookup, so bind is also the entry point for a
 * view inflated elsewhere. An instance exists only when all four views were found and the root
 * cast succeeded.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class DialogRatingOverviewOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public static DialogRatingOverviewOfModuleHelpersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingOverviewOfModuleHelpersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attaching is turned off; the manual addView needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.dialog_rating_overview_of_module_helpers, parent, false);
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

  private DialogRatingOverviewOfModuleHelpersBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageView, @NonNull TextView messageTextView,
      @NonNull RatingBar ratingBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.ratingBar = ratingBar;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogRatingOverviewOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Each lookup assigns id before searching, so the value left in id after a break names the
    // failing view. For example, if ratingBar is absent, imageView and messageTextView have
    // already been found but are discarded, and the exception names ratingBar.
    missingId: {
      id = AppResourceIds.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResourceIds.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = AppResourceIds.id.ratingBar;
      // The generic lookup result is cast to RatingBar on assignment, so a view with this id of
      // another class raises ClassCastException rather than the missing-id message.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = AppResourceIds.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast only after all four children were located.
      return new DialogRatingOverviewOfModuleHelpersBinding((ScrollView) rootView, imageView,
          messageTextView, ratingBar, titleTextView);
    }
    // getResourceName converts the numeric id into its package:type/name form so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
