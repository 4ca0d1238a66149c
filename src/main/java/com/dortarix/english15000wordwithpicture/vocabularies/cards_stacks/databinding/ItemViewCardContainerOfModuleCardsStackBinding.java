/*
 * Binds the card container item layout, a FrameLayout root holding header, main, footer and
 * empty-state frames, to a typed holder. inflate creates the view tree and passes it to bind,
 * which fetches the four child frames by id and either builds the holder or throws for the first
 * one absent. The root doubles as the draggable surface, so draggableSurfaceLayout and getRoot
 * refer to one view.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;

public final class ItemViewCardContainerOfModuleCardsStackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout draggableSurfaceLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public static ItemViewCardContainerOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCardContainerOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout parameters,
    // and addView attaches the root afterwards if requested.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_card_container_of_module_cards_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemViewCardContainerOfModuleCardsStackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout draggableSurfaceLayout, @NonNull FrameLayout emptyLayout,
      @NonNull FrameLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.draggableSurfaceLayout = draggableSurfaceLayout;
    this.emptyLayout = emptyLayout;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static ItemViewCardContainerOfModuleCardsStackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never be the missing view; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout draggableSurfaceLayout = (FrameLayout) rootView;

      // Lookups run emptyLayout, footer, header, then main; each sets id first so a failure
      // reports the right name.
      id = ModuleResourceIds.id.emptyLayout;
      FrameLayout emptyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.footerContainer;
      FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.headerContainer;
      FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.mainContainer;
      FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field passed here is non-null.
      return new ItemViewCardContainerOfModuleCardsStackBinding((FrameLayout) rootView, draggableSurfaceLayout,
          emptyLayout, footerContainer, headerContainer, mainContainer);
    }
    // The id left over from the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
