/*
 * Binds a card-shaped layout that holds a single text child and exposes the two as typed fields.
 * The inflate overloads create the view tree and delegate to bind, which looks the text child up
 * by id and builds the holder only if it was found. Otherwise it throws, naming the missing
 * resource.
 */
package com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_fullscreen.ModuleResourceIds;

public final class ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is set once in the constructor, and bind passes it only after a null check, so it is
   * non-null whenever the holder exists.
   */
  @NonNull
  public final TextView loading;

  private ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding(
      @NonNull CardView rootView, @NonNull TextView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attachment, so the caller
    // must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_flashcard_loading_of_module_notifications_on_lock_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked here, so on failure id always equals this loading id when the
      // message is built.
      id = ModuleResourceIds.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's top element must be that type or a subclass,
      // or this line throws ClassCastException.
      return new ItemViewFlashcardLoadingOfModuleNotificationsOnLockFullscreenBinding((CardView) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
