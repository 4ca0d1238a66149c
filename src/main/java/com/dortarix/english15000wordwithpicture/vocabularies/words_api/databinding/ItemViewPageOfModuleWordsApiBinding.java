/*
 * Wraps a layout whose root is a ConstraintLayout and whose one required child is a TButton with
 * the btnPage id. inflate builds the views and passes the root to bind. bind returns the holder,
 * or throws naming btnPage when it is absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class ItemViewPageOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton btnPage;

  private ItemViewPageOfModuleWordsApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton btnPage) {
    this.rootView = rootView;
    this.btnPage = btnPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPageOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPageOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root, not the parent. addView then
    // attaches it on request, and needs a non-null parent to do so.
    View root = inflater.inflate(ResourceIds.layout.item_view_page_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPageOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = ResourceIds.id.btnPage;
      // The result is cast to TButton on assignment, so a view with this id but of another type
      // throws ClassCastException rather than reaching the null check.
      TButton btnPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPage == null) {
        break missingId;
      }

      return new ItemViewPageOfModuleWordsApiBinding((ConstraintLayout) rootView, btnPage);
    }
    // The id that failed is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
