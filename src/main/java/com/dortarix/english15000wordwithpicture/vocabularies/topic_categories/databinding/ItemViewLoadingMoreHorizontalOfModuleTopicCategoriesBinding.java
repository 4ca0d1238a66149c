/*
 * Binds the horizontal loading-more item, whose root is a LinearLayout, to typed view references.
 * inflate turns the layout resource into a view tree and passes it to bind. bind looks up the frl
 * container and a topic count text view and stores both with the root in final fields. A missing
 * child makes bind throw a NullPointerException naming its id.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds;

public final class ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRelativeLayout frl;

  @NonNull
  public final TextView tvTopicCount;

  @NonNull
  public static ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. The addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.item_view_loading_more_horizontal_of_module_topic_categories, parent, false);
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

  private ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding(
      @NonNull LinearLayout rootView, @NonNull FRelativeLayout frl, @NonNull TextView tvTopicCount) {
    this.rootView = rootView;
    this.frl = frl;
    this.tvTopicCount = tvTopicCount;
  }

  @NonNull
  public static ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // frl is checked before tvTopicCount. If both are absent, the message names frl, because the
    // first null breaks out before the second lookup runs.
    missingId: {
      id = ResourceIds.id.frl;
      FRelativeLayout frl = ViewBindings.findChildViewById(rootView, id);
      if (frl == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTopicCount;
      TextView tvTopicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCount == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so a missing child is
      // reported before a wrong root type.
      return new ItemViewLoadingMoreHorizontalOfModuleTopicCategoriesBinding((LinearLayout) rootView,
          frl, tvTopicCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
