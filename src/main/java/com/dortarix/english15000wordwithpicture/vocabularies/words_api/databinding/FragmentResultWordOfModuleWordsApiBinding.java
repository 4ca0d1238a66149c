/*
 * Holds typed references to a word results layout: a FrameLayout root containing another
 * FrameLayout and a RecyclerView. inflate builds the tree and passes it to bind. bind resolves
 * both children by id before it calls the private constructor. A missing child causes a
 * NullPointerException naming its resource rather than a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class FragmentResultWordOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerWordResultsFragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static FragmentResultWordOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultWordOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(ResourceIds.layout.fragment_result_word_of_module_words_api, parent, false);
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

  private FragmentResultWordOfModuleWordsApiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerWordResultsFragment, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerWordResultsFragment = containerWordResultsFragment;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentResultWordOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // The resource id container_word_results_fragment is stored in the field
      // containerWordResultsFragment.
      id = ResourceIds.id.container_word_results_fragment;
      FrameLayout containerWordResultsFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerWordResultsFragment == null) {
        break missingId;
      }

      id = ResourceIds.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast requires a FrameLayout root.
      return new FragmentResultWordOfModuleWordsApiBinding((FrameLayout) rootView,
          containerWordResultsFragment, recyclerView);
    }
    // id still names the child that was not found, container_word_results_fragment or
    // recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
