/*
 * Binds the card-stack screen layout to a holder that exposes the card container, the background
 * image, the ads container and the root layout. bind resolves each child by id from the root and
 * throws naming the first one missing; otherwise it builds the holder. The inflate variants create
 * the view tree first and then reuse bind.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.utils.CardContainer;
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;

public final class FragmentCardStackOfModuleCardsStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardContainer cardContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public static FragmentCardStackOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardStackOfModuleCardsStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to obtain layout parameters; the root is added by hand below
    // when attachToParent is set.
    View root = inflater.inflate(ModuleResourceIds.layout.fragment_card_stack_of_module_cards_stack, parent, false);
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

  private FragmentCardStackOfModuleCardsStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardContainer cardContainer, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
  }

  @NonNull
  public static FragmentCardStackOfModuleCardsStackBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so after a break the message below names the missing
    // view.
    missingId: {
      id = ModuleResourceIds.id.cardContainer;
      CardContainer cardContainer = (CardContainer) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // clRoot is not searched for: it is the root itself, cast, so clRoot and getRoot return the
      // same object. A child lookup would not find it, because findChildViewById searches only
      // below the root.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ModuleResourceIds.id.ivBackGround;
      ImageView ivBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.llContentAds;
      LinearLayout llContentAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      return new FragmentCardStackOfModuleCardsStackBinding((ConstraintLayout) rootView, cardContainer, clRoot,
          ivBackGround, llContentAds);
    }
    // Reached only through a break; getResourceName converts the int id into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
