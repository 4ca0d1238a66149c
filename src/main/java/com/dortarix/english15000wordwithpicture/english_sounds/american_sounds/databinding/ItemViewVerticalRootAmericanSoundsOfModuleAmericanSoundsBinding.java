/*
 * Gives typed access to the vertical row layout: a title, its translation, a more button and a
 * nested RecyclerView under a ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves the four children in a fixed order and throws on the first one missing. No field other
 * than the private root refers to the root view.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.AppResources;

public final class ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMore;

  /**
   * Nested list inside the row, found by id like the other children.
   */
  @NonNull
  public final RecyclerView rVAmericanSounds;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTranslate;

  private ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button btnMore,
      @NonNull RecyclerView rVAmericanSounds, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTranslate) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.rVAmericanSounds = rVAmericanSounds;
    this.tvTitle = tvTitle;
    this.tvTitleTranslate = tvTitleTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row root is returned; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(AppResources.layout.item_view_vertical_root_american_sounds_of_module_american_sounds, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding bind(
      @NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path after this block, with id set to the id that
    // failed.
    missingId: {
      id = AppResources.id.btnMore;
      // Only descendants of the root are searched, not the root itself.
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = AppResources.id.rVAmericanSounds;
      RecyclerView rVAmericanSounds = ViewBindings.findChildViewById(rootView, id);
      if (rVAmericanSounds == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleTranslate;
      TextView tvTitleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTranslate == null) {
        break missingId;
      }

      // The root is cast here only after all four lookups succeed, so a wrong root type surfaces
      // as ClassCastException at this point.
      return new ItemViewVerticalRootAmericanSoundsOfModuleAmericanSoundsBinding((ConstraintLayout) rootView,
          btnMore, rVAmericanSounds, tvTitle, tvTitleTranslate);
    }
    // Example: with btnMore present but rVAmericanSounds absent, the message names
    // rVAmericanSounds, and the two title texts are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
