/*
 * Binds the horizontal_topic_item layout to typed fields. Its LinearLayout root holds the
 * FRelativeLayout frl, three rating ImageViews, the lock ImageView, the ShapeableImageView
 * ivTopic, the ProgressBar pbProgress and three TextViews. inflate builds the tree from the layout
 * resource and passes its root to bind, which resolves every child and either returns a fully
 * populated binding or throws. The fields are final and assigned once, so the views stay the same
 * for the binding's whole life.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class HorizontalTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRelativeLayout frl;

  @NonNull
  public final ImageView imgOneRate;

  @NonNull
  public final ImageView imgThreeRate;

  @NonNull
  public final ImageView imgTwoRate;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ShapeableImageView ivTopic;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWordsCount;

  /**
   * Only bind calls this constructor, after each child has been found, so no field is ever null.
   */
  private HorizontalTopicItemBinding(@NonNull LinearLayout rootView, @NonNull FRelativeLayout frl,
      @NonNull ImageView imgOneRate, @NonNull ImageView imgThreeRate, @NonNull ImageView imgTwoRate,
      @NonNull ImageView ivLock, @NonNull ShapeableImageView ivTopic,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvTitle, @NonNull TextView tvTranslate,
      @NonNull TextView tvWordsCount) {
    this.rootView = rootView;
    this.frl = frl;
    this.imgOneRate = imgOneRate;
    this.imgThreeRate = imgThreeRate;
    this.imgTwoRate = imgTwoRate;
    this.ivLock = ivLock;
    this.ivTopic = ivTopic;
    this.pbProgress = pbProgress;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
    this.tvWordsCount = tvWordsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout attributes are not
    // turned into LayoutParams for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_topic_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since nothing checks parent before
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalTopicItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing child. For instance, a layout
    // lacking pbProgress passes the first six lookups and breaks with id equal to R.id.pbProgress.
    // tvTitle and the later children are never searched.
    missingId: {
      id = R.id.frl;
      FRelativeLayout frl = ViewBindings.findChildViewById(rootView, id);
      if (frl == null) {
        break missingId;
      }

      id = R.id.imgOneRate;
      ImageView imgOneRate = ViewBindings.findChildViewById(rootView, id);
      if (imgOneRate == null) {
        break missingId;
      }

      id = R.id.imgThreeRate;
      ImageView imgThreeRate = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeRate == null) {
        break missingId;
      }

      id = R.id.imgTwoRate;
      ImageView imgTwoRate = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoRate == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivTopic;
      ShapeableImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tvWordsCount;
      TextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new HorizontalTopicItemBinding((LinearLayout) rootView, frl, imgOneRate, imgThreeRate,
          imgTwoRate, ivLock, ivTopic, pbProgress, tvTitle, tvTranslate, tvWordsCount);
    }
    // The ID is turned into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
