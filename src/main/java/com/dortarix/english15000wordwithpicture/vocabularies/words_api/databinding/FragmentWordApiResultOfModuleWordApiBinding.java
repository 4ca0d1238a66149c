/*
 * Wraps a layout whose root is a FrameLayout holding a nested FrameLayout and a RecyclerView,
 * keeping each view in a final field. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up the two children by id, in field order, and either builds the holder or
 * throws. Callers keep the returned object and reach the views through its fields instead of
 * searching the tree again.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class FragmentWordApiResultOfModuleWordApiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerWordApiResultFragment;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWordApiResultOfModuleWordApiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerWordApiResultFragment, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerWordApiResultFragment = containerWordApiResultFragment;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordApiResultOfModuleWordApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordApiResultOfModuleWordApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return the parent, not
    // the layout root that bind casts. Passing the parent still lets its layout params apply. With
    // attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(ResourceIds.layout.fragment_word_api_result_of_module_word_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordApiResultOfModuleWordApiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = ResourceIds.id.container_word_api_result_fragment;
      FrameLayout containerWordApiResultFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerWordApiResultFragment == null) {
        break missingId;
      }

      id = ResourceIds.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the bound view is not a FrameLayout, this cast throws ClassCastException; passing a
      // child view instead of the layout root is one way that happens.
      return new FragmentWordApiResultOfModuleWordApiBinding((FrameLayout) rootView,
          containerWordApiResultFragment, recyclerView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, so the
    // error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
