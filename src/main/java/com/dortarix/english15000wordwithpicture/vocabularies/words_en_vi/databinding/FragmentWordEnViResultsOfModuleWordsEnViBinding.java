/*
 * Gives typed access to a layout whose FrameLayout root holds a FrameLayout container and a
 * RecyclerView. The inflate overloads build the tree and pass its root to bind, which may also be
 * used alone on an existing root. bind looks the two children up in turn and stops at the first
 * one absent. It then casts the root to FrameLayout, so a root of another type throws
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

public final class FragmentWordEnViResultsOfModuleWordsEnViBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerWordEnViResultsFragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static FragmentWordEnViResultsOfModuleWordsEnViBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordEnViResultsOfModuleWordsEnViBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.layout.fragment_word_en_vi_results_of_module_words_en_vi, parent, false);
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

  private FragmentWordEnViResultsOfModuleWordsEnViBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerWordEnViResultsFragment,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerWordEnViResultsFragment = containerWordEnViResultsFragment;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentWordEnViResultsOfModuleWordsEnViBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The container is looked up first, so if both views are absent the error names the
      // container.
      id = ResourceIds.id.container_word_en_vi_results_fragment;
      FrameLayout containerWordEnViResultsFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerWordEnViResultsFragment == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it equal to the view being checked at the moment
      // the block is left.
      id = ResourceIds.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWordEnViResultsOfModuleWordsEnViBinding((FrameLayout) rootView,
          containerWordEnViResultsFragment, recyclerView);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
