/*
 * Wraps a layout whose root is a ConstraintLayout and whose one required child is a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind finds the RecyclerView by id, casts
 * the root and returns the holder, or throws with the id's resource name if the list is absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class FragmentWordResultsOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWordResultsOfModuleWordsApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordResultsOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordResultsOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root that bind expects. The manual
    // addView then carries out attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(ResourceIds.layout.fragment_word_results_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordResultsOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = ResourceIds.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the bound view is not a ConstraintLayout, this throws ClassCastException instead of the
      // missing-view error.
      return new FragmentWordResultsOfModuleWordsApiBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // The message uses the id's resource name from the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
