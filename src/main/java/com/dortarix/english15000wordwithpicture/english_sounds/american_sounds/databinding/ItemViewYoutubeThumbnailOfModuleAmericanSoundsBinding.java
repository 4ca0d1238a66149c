/*
 * Wraps one thumbnail row inflated from item_view_youtube_thumbnail_of_module_american_sounds, so
 * callers reach its views through fields instead of lookups. inflate builds the view tree and
 * passes it to bind. bind casts the root to LinearLayout, finds the youtube_thumbnail child and
 * builds the binding, with the same root object serving as both rootView and llRoot. When the
 * image is absent, bind throws a NullPointerException naming the missing id.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for one lesson-video thumbnail row: the root reused as llRoot and the thumbnail image.
 */
public final class ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView youtubeThumbnail;

  private ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ImageView youtubeThumbnail) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so bind always gets
    // the row itself rather than the parent. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_youtube_thumbnail_of_module_american_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a LinearLayout; llRoot is
      // that same root object, not a separate child.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.youtube_thumbnail;
      ImageView youtubeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (youtubeThumbnail == null) {
        break missingId;
      }

      return new ItemViewYoutubeThumbnailOfModuleAmericanSoundsBinding((LinearLayout) rootView, llRoot, youtubeThumbnail);
    }
    // id still holds the id being looked up when the break ran, so the message names that view by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
