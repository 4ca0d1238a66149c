/*
 * Binds a layout whose only required child is an ad container, and exposes that child as its own
 * nested binding instead of a plain view. Either inflate overload inflates the layout and passes
 * the root to bind, which finds the child, hands it to the nested binding's bind, and wraps both
 * results. A missing child stops binding with an exception naming its resource.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.ModuleResourceIds;

public final class ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the binding object for the ad child, not the child view; reach the child view
   * through this object's own accessors.
   */
  @NonNull
  public final AdUnifiedOfModuleNotificationsOnLockFullscreenBinding ads;

  private ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding(
      @NonNull ConstraintLayout rootView, @NonNull AdUnifiedOfModuleNotificationsOnLockFullscreenBinding ads) {
    this.rootView = rootView;
    this.ads = ads;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the root is attached by hand below if asked,
    // and that step needs a non-null parent.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_flashcard_ads_of_module_notifications_on_lock_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = ModuleResourceIds.id.ads;
      View ads = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below rootView carries this id, so the block is left and the
      // error names the ads resource.
      if (ads == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown while binding the nested layout
      // passes straight out of this method.
      AdUnifiedOfModuleNotificationsOnLockFullscreenBinding binding_ads = AdUnifiedOfModuleNotificationsOnLockFullscreenBinding.bind(ads);

      return new ItemViewFlashcardAdsOfModuleNotificationsOnLockFullscreenBinding((ConstraintLayout) rootView, binding_ads);
    }
    // getResourceName turns the int id into its full resource name, such as package:id/ads, which
    // is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
