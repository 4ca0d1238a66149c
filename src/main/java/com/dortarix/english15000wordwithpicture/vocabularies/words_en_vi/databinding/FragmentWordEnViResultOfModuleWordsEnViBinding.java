/*
 * Gives typed access to a layout whose root is a FrameLayout holding one RecyclerView. Both
 * inflate overloads build the view tree and hand its root to bind, which can also be called alone
 * on an existing root. bind finds the RecyclerView by id and throws NullPointerException naming
 * that id if it is absent. It also casts the root to FrameLayout, so a root of another type throws
 * ClassCastException.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.ResourceIds;

public final class FragmentWordEnViResultOfModuleWordsEnViBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static FragmentWordEnViResultOfModuleWordsEnViBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordEnViResultOfModuleWordsEnViBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.layout.fragment_word_en_vi_result_of_module_words_en_vi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentWordEnViResultOfModuleWordsEnViBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentWordEnViResultOfModuleWordsEnViBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWordEnViResultOfModuleWordsEnViBinding((FrameLayout) rootView, recyclerView);
    }
    // id still holds the id that was not found, so the message names that view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
