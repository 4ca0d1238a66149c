/*
 * Binds the vertical list-item layout of the topic categories screen: a ConstraintLayout root
 * holding a title row, an image, four text views, a More button and a nested horizontal
 * RecyclerView. inflate creates the view tree and hands it to bind, which resolves the eight
 * children one by one in field order and stops at the first one absent. The resulting object keeps
 * final references, so callers can reuse it without further findViewById calls, and getRoot
 * returns the view to attach.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.ResourceIds;

public final class ItemViewVerticalOfModuleTopicCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView horizontalRv;

  @NonNull
  public final ImageView ivSubcategory;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView subcategoryText;

  @NonNull
  public final TextView subcategoryTextTranslate;

  @NonNull
  public final TextView tvConfiguration;

  @NonNull
  public final TextView tvIndex;

  @SuppressWarnings("unused")
  @NonNull
  public static ItemViewVerticalOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Single-argument form: no parent and not attached, so the XML root's layout_* attributes are
    // not applied because the inflater has no parent to build params from.
    return inflate(layoutInflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ItemViewVerticalOfModuleTopicCategoriesBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and attaching manually means the inflater returns the
    // inflated root itself rather than the parent, and bind needs that root.
    View root = layoutInflater.inflate(ResourceIds.layout.item_view_vertical_of_module_topic_categories, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unused")
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemViewVerticalOfModuleTopicCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMore, @NonNull RecyclerView horizontalRv,
      @NonNull ImageView ivSubcategory, @NonNull LinearLayout llTitle,
      @NonNull TextView subcategoryText, @NonNull TextView subcategoryTextTranslate,
      @NonNull TextView tvConfiguration, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.horizontalRv = horizontalRv;
    this.ivSubcategory = ivSubcategory;
    this.llTitle = llTitle;
    this.subcategoryText = subcategoryText;
    this.subcategoryTextTranslate = subcategoryTextTranslate;
    this.tvConfiguration = tvConfiguration;
    this.tvIndex = tvIndex;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ItemViewVerticalOfModuleTopicCategoriesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are absent the exception names btnMore first,
      // then horizontalRv, and so on.
      id = ResourceIds.id.btnMore;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // horizontalRv is only found here, not configured; its adapter and layout manager are left
      // to the caller.
      id = ResourceIds.id.horizontalRv;
      RecyclerView horizontalRv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRv == null) {
        break missingId;
      }

      id = ResourceIds.id.ivSubcategory;
      ImageView ivSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (ivSubcategory == null) {
        break missingId;
      }

      id = ResourceIds.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.subcategoryText;
      TextView subcategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryText == null) {
        break missingId;
      }

      id = ResourceIds.id.subcategoryTextTranslate;
      TextView subcategoryTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryTextTranslate == null) {
        break missingId;
      }

      id = ResourceIds.id.tvConfiguration;
      TextView tvConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (tvConfiguration == null) {
        break missingId;
      }

      id = ResourceIds.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemViewVerticalOfModuleTopicCategoriesBinding((ConstraintLayout) rootView, btnMore,
          horizontalRv, ivSubcategory, llTitle, subcategoryText, subcategoryTextTranslate,
          tvConfiguration, tvIndex);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message reads
    // like "Missing required view with ID: <package>:id/tvIndex" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
