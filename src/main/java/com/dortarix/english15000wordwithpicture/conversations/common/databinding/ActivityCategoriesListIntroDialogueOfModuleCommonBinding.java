/*
 * Turns one layout into typed view references: inflate builds the view tree and hands its root to
 * bind, which looks up the one required child by id and throws if it is absent. The binding then
 * keeps the ConstraintLayout root for getRoot and exposes the ads row as a public field. bind can
 * also wrap a tree that was inflated elsewhere.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.conversations.common.R;

/**
 * Binding for the category list screen: the list's container, the dictionary's container over it and the banner row.
 */
public final class ActivityCategoriesListIntroDialogueOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContentAds;

  private ActivityCategoriesListIntroDialogueOfModuleCommonBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContentAds) {
    this.rootView = rootView;
    this.llContentAds = llContentAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesListIntroDialogueOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesListIntroDialogueOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without attaching, so it still gets its layout params.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_categories_list_intro_dialogue_of_module_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesListIntroDialogueOfModuleCommonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, and the
    // exception below reports that view.
    missingId: {
      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityCategoriesListIntroDialogueOfModuleCommonBinding((ConstraintLayout) rootView, llContentAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
