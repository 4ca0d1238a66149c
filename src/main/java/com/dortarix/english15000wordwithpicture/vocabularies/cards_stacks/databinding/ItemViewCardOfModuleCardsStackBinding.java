/*
 * Holds typed references to the views of a single card item: a banner image, an icon, a
 * description text and the LinearLayout root. bind resolves the children by id in field order and
 * throws on the first absent one. inflate creates the layout and then calls bind, so both paths
 * yield a holder whose fields are all non-null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;

public final class ItemViewCardOfModuleCardsStackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public static ItemViewCardOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCardOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout parameters but attached only by the
    // explicit addView that follows.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_card_of_module_cards_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemViewCardOfModuleCardsStackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivIcon, @NonNull LinearLayout llRoot,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ItemViewCardOfModuleCardsStackBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction and falls through to the exception, with id
    // still set to the view that was not found.
    missingId: {
      id = ModuleResourceIds.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llRoot is the root itself rather than a child, so it is obtained by cast and needs no null
      // check.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ModuleResourceIds.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemViewCardOfModuleCardsStackBinding((LinearLayout) rootView, ivBanner, ivIcon, llRoot,
          tvDescription);
    }
    // Reached only after a failed lookup; the numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
