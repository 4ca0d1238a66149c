/*
 * Binds the card-stack header layout to typed view fields. inflate loads the layout named in
 * ModuleResourceIds, attaches it to a parent if asked, and then passes the root to bind. bind
 * looks up seven child views by id and builds the binding only when all of them are present. The
 * binding object holds the FrameLayout root, three LinearLayout sections, three TextViews and a
 * dismiss Button.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;

/**
 * A ViewBinding for R.layout.item_view_card_stack_header_view_of_module_cards_stack.
 */
public final class ItemViewCardStackHeaderViewOfModuleCardsStackBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout allSection;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final LinearLayout likeSection;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textUnKnow;

  @NonNull
  public final LinearLayout unKnowSection;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemViewCardStackHeaderViewOfModuleCardsStackBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout allSection, @NonNull Button btnDismiss,
      @NonNull LinearLayout likeSection, @NonNull TextView textAll, @NonNull TextView textLike,
      @NonNull TextView textUnKnow, @NonNull LinearLayout unKnowSection) {
    this.rootView = rootView;
    this.allSection = allSection;
    this.btnDismiss = btnDismiss;
    this.likeSection = likeSection;
    this.textAll = textAll;
    this.textLike = textLike;
    this.textUnKnow = textUnKnow;
    this.unKnowSection = unKnowSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCardStackHeaderViewOfModuleCardsStackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCardStackHeaderViewOfModuleCardsStackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than the parent; the
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_card_stack_header_view_of_module_cards_stack, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCardStackHeaderViewOfModuleCardsStackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view's id in the order listed, and the message below names exactly that view.
    missingId: {
      id = ModuleResourceIds.id.allSection;
      LinearLayout allSection = ViewBindings.findChildViewById(rootView, id);
      if (allSection == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.likeSection;
      LinearLayout likeSection = ViewBindings.findChildViewById(rootView, id);
      if (likeSection == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.textAll;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.textLike;
      TextView textLike = ViewBindings.findChildViewById(rootView, id);
      if (textLike == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.textUnKnow;
      TextView textUnKnow = ViewBindings.findChildViewById(rootView, id);
      if (textUnKnow == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.unKnowSection;
      LinearLayout unKnowSection = ViewBindings.findChildViewById(rootView, id);
      if (unKnowSection == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewCardStackHeaderViewOfModuleCardsStackBinding((FrameLayout) rootView,
          allSection, btnDismiss, likeSection, textAll, textLike, textUnKnow, unKnowSection);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
