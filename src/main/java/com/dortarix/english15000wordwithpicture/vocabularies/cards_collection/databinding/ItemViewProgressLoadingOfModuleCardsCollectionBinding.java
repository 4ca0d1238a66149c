/*
 * Binds the item_view_progress_loading_of_module_cards_collection layout, whose root is a
 * ProgressBar with no child views to look up. inflate passes the inflated root to bind, which
 * wraps it, and getRoot returns it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.R;

public final class ItemViewProgressLoadingOfModuleCardsCollectionBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ItemViewProgressLoadingOfModuleCardsCollectionBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleCardsCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleCardsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view itself, so bind always receives the
    // ProgressBar root.
    View root = inflater.inflate(R.layout.item_view_progress_loading_of_module_cards_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleCardsCollectionBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail, so a null root is rejected here instead, with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the bound view is not a ProgressBar.
    return new ItemViewProgressLoadingOfModuleCardsCollectionBinding((ProgressBar) rootView);
  }
}
