/*
 * Wraps the item_flashcard_ads layout, whose only looked-up child is the view with id ads. bind
 * finds that view, hands it to AdUnifiedBinding.bind to get a nested binding, and stores that with
 * the FrameLayout root; if the ads view is absent it throws a NullPointerException naming the id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds item_flashcard_ads: a native ad card.
 */
public final class ItemFlashcardAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the ads subtree rather than a single view; its views are reached through
   * it.
   */
  @NonNull
  public final AdUnifiedBinding ads;

  private ItemFlashcardAdsBinding(@NonNull FrameLayout rootView, @NonNull AdUnifiedBinding ads) {
    this.rootView = rootView;
    this.ads = ads;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashcardAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashcardAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flashcard_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashcardAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ads;
      // Looked up as a plain View because it is only passed on to AdUnifiedBinding.bind, which
      // does the typed lookups.
      View adsView = rootView.findViewById(id);
      if (adsView == null) {
        break missingId;
      }
      // Runs only once the ads view is found; exceptions from AdUnifiedBinding.bind are not caught
      // here and reach the caller directly.
      AdUnifiedBinding ads = AdUnifiedBinding.bind(adsView);

      return new ItemFlashcardAdsBinding((FrameLayout) rootView, ads);
    }
    // Reached only when the ads view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
