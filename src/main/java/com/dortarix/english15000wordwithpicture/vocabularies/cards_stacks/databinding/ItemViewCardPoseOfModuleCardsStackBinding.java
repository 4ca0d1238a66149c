/*
 * Wraps the card pose layout, a ConstraintLayout holding a CardView and a FrameLayout, in a typed
 * holder. bind looks up the two children by id and reuses the root as cardContainerView; if a
 * child is missing, it throws an exception naming the first one. inflate builds the tree and then
 * delegates to bind.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;

public final class ItemViewCardPoseOfModuleCardsStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout cardContainerView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public static ItemViewCardPoseOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCardPoseOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the root is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_card_pose_of_module_cards_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemViewCardPoseOfModuleCardsStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull ConstraintLayout cardContainerView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.card = card;
    this.cardContainerView = cardContainerView;
    this.frame = frame;
  }

  @NonNull
  public static ItemViewCardPoseOfModuleCardsStackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that, if this lookup or the frame lookup fails, the
      // error names that view.
      id = ModuleResourceIds.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Same object as the root, so getRoot and cardContainerView return one view.
      ConstraintLayout cardContainerView = (ConstraintLayout) rootView;

      id = ModuleResourceIds.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new ItemViewCardPoseOfModuleCardsStackBinding((ConstraintLayout) rootView, card, cardContainerView,
          frame);
    }
    // Only reached by a break from the block above; getResourceName turns the failed id into text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
