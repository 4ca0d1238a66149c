/*
 * Gives typed access to a layout whose ConstraintLayout root holds one TextView, tvEmptyData. Both
 * inflate overloads build the tree and pass its root to bind, which can also be called alone on an
 * existing root. bind finds the TextView by id and throws NullPointerException naming the id if it
 * is absent. It casts the root to ConstraintLayout, so a root of another type throws
 * ClassCastException.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.ResourceIds;

public final class ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public static ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.layout.item_view_word_en_vi_empty_data_of_module_words_en_vi, parent, false);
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

  private ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.tvEmptyData = tvEmptyData;
  }

  @NonNull
  public static ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.id.tvEmptyData;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      return new ItemViewWordEnViEmptyDataOfModuleWordsEnViBinding((ConstraintLayout) rootView,
          tvEmptyData);
    }
    // id is the tvEmptyData id, the only lookup that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
