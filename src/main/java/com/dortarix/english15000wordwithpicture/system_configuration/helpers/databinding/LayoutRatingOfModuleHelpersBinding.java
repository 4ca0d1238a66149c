/*
 * Binds a rating layout's views (an icon, a title, a RatingBar and two TextViews named negative
 * and positive) to typed final fields. The inflate overloads inflate the layout and delegate to
 * bind, which looks each child up by ID. bind returns an instance only when every child is
 * present; otherwise it throws with the missing ID's name. The root LinearLayout is returned by
 * getRoot and also exposed as layoutRating.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class LayoutRatingOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogRatingButtonNegative;

  @NonNull
  public final TextView dialogRatingButtonPositive;

  @NonNull
  public final ImageView dialogRatingIcon;

  @NonNull
  public final RatingBar dialogRatingRatingBar;

  @NonNull
  public final TextView dialogRatingTitle;

  /**
   * Same object as the root: bind stores the cast rootView here instead of looking it up.
   */
  @NonNull
  public final LinearLayout layoutRating;

  private LayoutRatingOfModuleHelpersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRatingButtonNegative, @NonNull TextView dialogRatingButtonPositive,
      @NonNull ImageView dialogRatingIcon, @NonNull RatingBar dialogRatingRatingBar,
      @NonNull TextView dialogRatingTitle, @NonNull LinearLayout layoutRating) {
    this.rootView = rootView;
    this.dialogRatingButtonNegative = dialogRatingButtonNegative;
    this.dialogRatingButtonPositive = dialogRatingButtonPositive;
    this.dialogRatingIcon = dialogRatingIcon;
    this.dialogRatingRatingBar = dialogRatingRatingBar;
    this.dialogRatingTitle = dialogRatingTitle;
    this.layoutRating = layoutRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container-specific layout
   * params.
   */
  @NonNull
  public static LayoutRatingOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater never adds the view itself; the optional
    // addView below does that and needs a non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.layout_rating_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingOfModuleHelpersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent: a layout
      // missing both buttons names only dialog_rating_button_negative.
      id = AppResourceIds.id.dialog_rating_button_negative;
      TextView dialogRatingButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonNegative == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialog_rating_button_positive;
      TextView dialogRatingButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonPositive == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialog_rating_icon;
      ImageView dialogRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialog_rating_rating_bar;
      // The generic lookup is cast to RatingBar on assignment, so a view with this ID of another
      // type throws ClassCastException instead of breaking.
      RatingBar dialogRatingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingRatingBar == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialog_rating_title;
      TextView dialogRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingTitle == null) {
        break missingId;
      }

      // Cast only after all five children were found; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout layoutRating = (LinearLayout) rootView;

      return new LayoutRatingOfModuleHelpersBinding((LinearLayout) rootView, dialogRatingButtonNegative,
          dialogRatingButtonPositive, dialogRatingIcon, dialogRatingRatingBar, dialogRatingTitle,
          layoutRating);
    }
    // id is the failed lookup's ID, and getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
