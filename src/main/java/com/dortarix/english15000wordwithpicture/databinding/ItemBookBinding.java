/*
 * Binds item_book, a ConstraintLayout root holding a CardView, a FrameLayout cover holder, five
 * Guidelines, the cover and divider ImageViews, and the author and title TextViews. inflate builds
 * the tree and bind looks up all eleven children in a fixed order. bind creates the binding only
 * when none is missing and otherwise throws with the first absent ID. The resulting object gives
 * fixed, final access to every view, with the root reached through getRoot.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class ItemBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout cardImageCoverHolder;

  @NonNull
  public final Guideline guideHorizontal1;

  @NonNull
  public final Guideline guideHorizontal2;

  @NonNull
  public final Guideline guideHorizontal3;

  @NonNull
  public final Guideline guiderVertical1;

  @NonNull
  public final Guideline guiderVertical9;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which passes the views in the same order its lookups
   * run.
   */
  private ItemBookBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout cardImageCoverHolder, @NonNull Guideline guideHorizontal1,
      @NonNull Guideline guideHorizontal2, @NonNull Guideline guideHorizontal3,
      @NonNull Guideline guiderVertical1, @NonNull Guideline guiderVertical9,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivDivider, @NonNull TextView tvAuthor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.cardImageCoverHolder = cardImageCoverHolder;
    this.guideHorizontal1 = guideHorizontal1;
    this.guideHorizontal2 = guideHorizontal2;
    this.guideHorizontal3 = guideHorizontal3;
    this.guiderVertical1 = guiderVertical1;
    this.guiderVertical9 = guiderVertical9;
    this.ivBookCover = ivBookCover;
    this.ivDivider = ivDivider;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root while attachToRoot stays false.
    // attachToParent true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // id always holds the ID being looked up, so a break leaves it on the failure. Example: if
    // iv_divider is absent, the first eight lookups succeed, the ninth breaks with id set to
    // R.id.iv_divider, and tv_author and tv_title are never searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_image_cover_holder;
      FrameLayout cardImageCoverHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardImageCoverHolder == null) {
        break missingId;
      }

      // The three horizontal Guidelines are checked in numeric order, then guider_vertical_1 and
      // guider_vertical_9. A missing Guideline fails bind the same way a missing visible view
      // does.
      id = R.id.guide_horizontal_1;
      Guideline guideHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_2;
      Guideline guideHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal2 == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_3;
      Guideline guideHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal3 == null) {
        break missingId;
      }

      id = R.id.guider_vertical_1;
      Guideline guiderVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (guiderVertical1 == null) {
        break missingId;
      }

      id = R.id.guider_vertical_9;
      Guideline guiderVertical9 = ViewBindings.findChildViewById(rootView, id);
      if (guiderVertical9 == null) {
        break missingId;
      }

      // A child with this ID that is not an ImageView fails with ClassCastException on this
      // assignment, not with the missing-view error.
      id = R.id.iv_book_cover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views; the root must be a ConstraintLayout
      // for the cast.
      return new ItemBookBinding((ConstraintLayout) rootView, card, cardImageCoverHolder,
          guideHorizontal1, guideHorizontal2, guideHorizontal3, guiderVertical1, guiderVertical9,
          ivBookCover, ivDivider, tvAuthor, tvTitle);
    }
    // getResourceName gives the ID's resource name for the message instead of its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
