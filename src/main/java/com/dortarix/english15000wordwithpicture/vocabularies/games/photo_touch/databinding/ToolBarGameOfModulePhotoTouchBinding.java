/*
 * Holds references to the views of the tool_bar_game_of_module_photo_touch layout, built either by
 * inflating that layout or by binding a view that already contains it, such as the toolbar
 * included in the photo-touch fragment. bind checks each required child in turn and throws a
 * NullPointerException naming the first missing id.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.ResourceIds;

public final class ToolBarGameOfModulePhotoTouchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFinnishGame;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not looked up by id; it is the root cast to ConstraintLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvPointGame;

  @NonNull
  public final TextView tvTimer;

  private ToolBarGameOfModulePhotoTouchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFinnishGame, @NonNull RelativeLayout relativeLayout,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvPointGame, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnFinnishGame = btnFinnishGame;
    this.relativeLayout = relativeLayout;
    this.toolBar = toolBar;
    this.tvPointGame = tvPointGame;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarGameOfModulePhotoTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarGameOfModulePhotoTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the inflated layout, which
    // bind needs; with true the inflater would return parent.
    View root = inflater.inflate(ResourceIds.layout.tool_bar_game_of_module_photo_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarGameOfModulePhotoTouchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = ResourceIds.id.btnFinnishGame;
      ImageButton btnFinnishGame = ViewBindings.findChildViewById(rootView, id);
      if (btnFinnishGame == null) {
        break missingId;
      }

      id = ResourceIds.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Unchecked cast, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException before tvPointGame and tvTimer are looked up.
      ConstraintLayout toolBar = (ConstraintLayout) rootView;

      id = ResourceIds.id.tvPointGame;
      TextView tvPointGame = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGame == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Only reached after all four id lookups succeed, so every field of the new instance is
      // non-null.
      return new ToolBarGameOfModulePhotoTouchBinding((ConstraintLayout) rootView, btnFinnishGame,
          relativeLayout, toolBar, tvPointGame, tvTimer);
    }
    // id still holds the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
