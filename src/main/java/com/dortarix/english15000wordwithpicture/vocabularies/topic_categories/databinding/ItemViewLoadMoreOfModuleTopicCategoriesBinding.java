/*
 * Binds the load-more item layout to typed view references. inflate turns the layout resource into
 * a view tree and passes it to bind. bind looks up a recycler view, a finish image and a text view
 * by id and wraps them with the root in a holder whose fields are all final. If any of the three
 * is missing, bind throws a NullPointerException naming the first absent id instead of building
 * the holder.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds;

/**
 * The private constructor is called only from bind after all three lookups succeed, so every
 * public field is non-null.
 */
public final class ItemViewLoadMoreOfModuleTopicCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView horizontalRv;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView subcategoryText;

  @NonNull
  public static ItemViewLoadMoreOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLoadMoreOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and the parent only provides layout params. addView
    // attaches the root, and a null parent with attachToParent true makes that call fail.
    View root = inflater.inflate(ResourceIds.layout.item_view_load_more_of_module_topic_categories, parent, false);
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

  private ItemViewLoadMoreOfModuleTopicCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView horizontalRv, @NonNull ImageView ivFinish,
      @NonNull TextView subcategoryText) {
    this.rootView = rootView;
    this.horizontalRv = horizontalRv;
    this.ivFinish = ivFinish;
    this.subcategoryText = subcategoryText;
  }

  @NonNull
  public static ItemViewLoadMoreOfModuleTopicCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is horizontalRv, ivFinish, subcategoryText. The first null breaks out to
    // the throw and skips the rest.
    missingId: {
      id = ResourceIds.id.horizontalRv;
      RecyclerView horizontalRv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRv == null) {
        break missingId;
      }

      id = ResourceIds.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = ResourceIds.id.subcategoryText;
      TextView subcategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found.
      return new ItemViewLoadMoreOfModuleTopicCategoriesBinding((ConstraintLayout) rootView,
          horizontalRv, ivFinish, subcategoryText);
    }
    // For example, if horizontalRv is found but ivFinish is not, id still holds ivFinish's id and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
