/*
 * Wraps the empty-state layout, whose LinearLayout root has no child views bound, in a typed
 * holder; inflate builds the view and bind wraps an existing one.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;

public final class EmptyLayoutOfModuleCardsStackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static EmptyLayoutOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters;
    // the root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(ModuleResourceIds.layout.empty_layout_of_module_cards_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private EmptyLayoutOfModuleCardsStackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static EmptyLayoutOfModuleCardsStackBinding bind(@NonNull View rootView) {
    // No children are looked up here, so a null root is the only failure checked; a root that is
    // not a LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyLayoutOfModuleCardsStackBinding((LinearLayout) rootView);
  }
}
