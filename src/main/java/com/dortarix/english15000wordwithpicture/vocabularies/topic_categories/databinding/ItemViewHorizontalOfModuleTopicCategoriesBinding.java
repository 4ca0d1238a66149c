/*
 * Binds the horizontal item layout, whose root is a LinearLayout, to typed view references.
 * inflate turns the layout resource into a view tree and passes it to bind. bind looks up ten
 * children by id: the frl container, three rate images, a lock image, a topic image, a progress
 * bar and three text views. It wraps them with the root in a holder whose fields are all final.
 * The first child that cannot be found makes bind throw a NullPointerException naming its id, so
 * no instance ever carries a null view.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root type here is LinearLayout, so getRoot returns a LinearLayout rather than the
 * ConstraintLayout used by the other item bindings.
 */
public final class ItemViewHorizontalOfModuleTopicCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRelativeLayout frl;

  /**
   * imgOneRate, imgThreeRate, imgTwoRate and ivLock are all ImageView. Their constructor arguments
   * must keep the One, Three, Two, lock order, or the compiler will accept views swapped between
   * fields.
   */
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

  @NonNull
  public static ItemViewHorizontalOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates without a container, so the root gets no parent layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHorizontalOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent only supplies layout params. Attaching
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.item_view_horizontal_of_module_topic_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemViewHorizontalOfModuleTopicCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull FRelativeLayout frl, @NonNull ImageView imgOneRate, @NonNull ImageView imgThreeRate,
      @NonNull ImageView imgTwoRate, @NonNull ImageView ivLock,
      @NonNull ShapeableImageView ivTopic, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvTitle, @NonNull TextView tvTranslate, @NonNull TextView tvWordsCount) {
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

  @NonNull
  public static ItemViewHorizontalOfModuleTopicCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten lookups run in a fixed order from frl to tvWordsCount. A null at any step jumps to
    // the throw and skips every later lookup.
    missingId: {
      id = ResourceIds.id.frl;
      FRelativeLayout frl = ViewBindings.findChildViewById(rootView, id);
      if (frl == null) {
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

      // ivLock is looked up between the rate images and the topic image. This is the same position
      // it has in the constructor's argument list.
      id = ResourceIds.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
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

      // The LinearLayout cast is reached only after every child is found. A root of another type
      // therefore fails with ClassCastException only when no child is missing.
      return new ItemViewHorizontalOfModuleTopicCategoriesBinding((LinearLayout) rootView, frl,
          imgOneRate, imgThreeRate, imgTwoRate, ivLock, ivTopic, pbProgress, tvTitle, tvTranslate,
          tvWordsCount);
    }
    // id holds the id of the failed step. For example, if frl and the three rate images are
    // present but ivLock is absent, the message names the ivLock resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
