/*
 * Gives typed access to an item layout whose root is a LinearLayout holding one ImageView. Either
 * inflate overload builds the layout and hands its root to bind, which looks up the image view by
 * id, casts the root and stores both in final fields. A layout without that image view makes bind
 * throw instead of returning a binding, so every returned instance holds two non-null views.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.WordOfTheDayResourceIds;

public final class ItemViewCustomFixedSizeLayout1OfModuleWordOfTheDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemViewCustomFixedSizeLayout1OfModuleWordOfTheDayBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but still return
    // the layout's own root, which bind needs. The view is attached afterwards only when asked, so
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(WordOfTheDayResourceIds.layout.item_view_custom_fixed_size_layout_1_of_module_word_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomFixedSizeLayout1OfModuleWordOfTheDayBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id of that view for the error message.
    int id;
    missingId: {
      // The resource id is image_view while the field is imageView, so renaming the id in the
      // layout means changing this reference too.
      id = WordOfTheDayResourceIds.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemViewCustomFixedSizeLayout1OfModuleWordOfTheDayBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
