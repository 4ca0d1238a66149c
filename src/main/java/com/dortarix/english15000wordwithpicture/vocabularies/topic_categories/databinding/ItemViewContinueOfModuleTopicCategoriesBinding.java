/*
 * Binds the continue item layout to typed view references. inflate turns the layout resource into
 * a view tree and passes it to bind. bind looks up nine children by id: a continue button, three
 * rate images, a topic image, a progress bar and three text views. It stores them with the root in
 * a holder whose fields are all final. A missing child makes bind throw a NullPointerException
 * that names the first absent id, so callers can use every field without null checks.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances exist only through bind. The private constructor takes the root and the nine children
 * in the same order that bind looks them up.
 */
public final class ItemViewContinueOfModuleTopicCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnContinue;

  /**
   * The three rate images share the type ImageView and are passed in the order One, Three, Two.
   * Swapping these constructor arguments would still compile but would put the wrong view in each
   * field.
   */
  @NonNull
  public final ImageView imgOneRate;

  @NonNull
  public final ImageView imgThreeRate;

  @NonNull
  public final ImageView imgTwoRate;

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

  @NonNull
  public static ItemViewContinueOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewContinueOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only supplies layout
    // params. The separate addView attaches the root and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.item_view_continue_of_module_topic_categories, parent, false);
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

  private ItemViewContinueOfModuleTopicCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnContinue, @NonNull ImageView imgOneRate, @NonNull ImageView imgThreeRate,
      @NonNull ImageView imgTwoRate, @NonNull ShapeableImageView ivTopic,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvTitle, @NonNull TextView tvTranslate,
      @NonNull TextView tvWordsCount) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgOneRate = imgOneRate;
    this.imgThreeRate = imgThreeRate;
    this.imgTwoRate = imgTwoRate;
    this.ivTopic = ivTopic;
    this.pbProgress = pbProgress;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
    this.tvWordsCount = tvWordsCount;
  }

  @NonNull
  public static ItemViewContinueOfModuleTopicCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Unlike the fragment bindings, the root is not cast at the start. It is cast only in the
    // return below, after every child lookup succeeds.
    missingId: {
      id = ResourceIds.id.btnContinue;
      TButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ResourceIds.id.imgOneRate;
      ImageView imgOneRate = ViewBindings.findChildViewById(rootView, id);
      if (imgOneRate == null) {
        break missingId;
      }

      id = ResourceIds.id.imgThreeRate;
      ImageView imgThreeRate = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeRate == null) {
        break missingId;
      }

      id = ResourceIds.id.imgTwoRate;
      ImageView imgTwoRate = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoRate == null) {
        break missingId;
      }

      id = ResourceIds.id.ivTopic;
      ShapeableImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = ResourceIds.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = ResourceIds.id.tvWordsCount;
      TextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // The cast runs only when all nine children were found. With a non-ConstraintLayout root and
      // a missing child, the missing child wins and the NullPointerException is thrown instead of
      // ClassCastException.
      return new ItemViewContinueOfModuleTopicCategoriesBinding((ConstraintLayout) rootView,
          btnContinue, imgOneRate, imgThreeRate, imgTwoRate, ivTopic, pbProgress, tvTitle,
          tvTranslate, tvWordsCount);
    }
    // The failing step set id before its lookup. For example, if the button and the three rate
    // images are found but ivTopic is not, the message names the ivTopic resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
