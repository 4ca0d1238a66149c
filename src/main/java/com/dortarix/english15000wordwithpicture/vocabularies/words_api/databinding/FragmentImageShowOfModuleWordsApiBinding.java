/*
 * Holds a typed reference to the single ImageView of an image-display layout, whose root is a
 * FrameLayout. inflate builds the tree and passes it to bind, which finds the image by id. bind
 * returns the binding only if the image is present, and otherwise throws a NullPointerException
 * with the resource name.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class FragmentImageShowOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImageFragment;

  @NonNull
  public static FragmentImageShowOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageShowOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since the view is added to it below.
    View root = inflater.inflate(ResourceIds.layout.fragment_image_show_of_module_words_api, parent, false);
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

  private FragmentImageShowOfModuleWordsApiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImageFragment) {
    this.rootView = rootView;
    this.ivImageFragment = ivImageFragment;
  }

  @NonNull
  public static FragmentImageShowOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported.
    int id;
    // The only lookup; the break goes to the error path with id set to ivImageFragment.
    missingId: {
      id = ResourceIds.id.ivImageFragment;
      ImageView ivImageFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFragment == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentImageShowOfModuleWordsApiBinding((FrameLayout) rootView, ivImageFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
