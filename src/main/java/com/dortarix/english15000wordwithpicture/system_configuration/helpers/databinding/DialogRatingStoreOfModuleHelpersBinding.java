/*
 * Inflates the store rating dialog layout and binds its ScrollView root to an image and two text
 * views. Both inflate overloads delegate to bind, which looks up the children by id in a fixed
 * order and throws naming the first one not found. The id for the image is the same resource id
 * used by the overview dialog's binding, but each lookup searches only below its own root, so the
 * two do not interfere.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class DialogRatingStoreOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView storeRatingMessageTextView;

  @NonNull
  public final TextView storeRatingTitleTextView;

  @NonNull
  public static DialogRatingStoreOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingStoreOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the new root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.dialog_rating_store_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private DialogRatingStoreOfModuleHelpersBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageView, @NonNull TextView storeRatingMessageTextView,
      @NonNull TextView storeRatingTitleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.storeRatingMessageTextView = storeRatingMessageTextView;
    this.storeRatingTitleTextView = storeRatingTitleTextView;
  }

  @NonNull
  public static DialogRatingStoreOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookup order is imageView, then the message text, then the title text; when several are
    // missing, only the earliest in that order appears in the error.
    missingId: {
      id = AppResourceIds.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Assigning to TextView adds a checked cast, so a view of an unrelated class under this id
      // fails with ClassCastException.
      id = AppResourceIds.id.storeRatingMessageTextView;
      TextView storeRatingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeRatingMessageTextView == null) {
        break missingId;
      }

      id = AppResourceIds.id.storeRatingTitleTextView;
      TextView storeRatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeRatingTitleTextView == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type fails this cast after every child lookup has
      // passed.
      return new DialogRatingStoreOfModuleHelpersBinding((ScrollView) rootView, imageView,
          storeRatingMessageTextView, storeRatingTitleTextView);
    }
    // Reached only through a break, with id still holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
