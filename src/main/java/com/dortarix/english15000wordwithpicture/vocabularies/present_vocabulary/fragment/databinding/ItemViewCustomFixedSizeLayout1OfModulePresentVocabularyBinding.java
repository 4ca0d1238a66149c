/*
 * Binds the item_view_custom_fixed_size_layout_1_of_module_present_vocabulary layout, a
 * LinearLayout root with one required ImageView whose id is image_view. inflate builds the view
 * tree and passes it to bind, which finds the image by id and throws NullPointerException with its
 * resource name if it is absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.PresentVocabularyResources;

public final class ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand below, so the returned view is
    // always this layout's root and not the parent.
    View root = inflater.inflate(PresentVocabularyResources.layout.item_view_custom_fixed_size_layout_1_of_module_present_vocabulary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding bind(
      @NonNull View rootView) {
    // A child that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = PresentVocabularyResources.id.image_view;
      // A null result means no view with this id was found under the root.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast needs the root element to be a LinearLayout. Any other root type throws
      // ClassCastException even though image_view was found.
      return new ItemViewCustomFixedSizeLayout1OfModulePresentVocabularyBinding((LinearLayout) rootView,
          imageView);
    }
    // image_view is the only lookup, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
