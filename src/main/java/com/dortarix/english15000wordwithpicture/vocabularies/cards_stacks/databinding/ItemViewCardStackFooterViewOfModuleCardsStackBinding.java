/*
 * Binds the card stack footer layout to a typed holder. Its LinearLayout root holds cancel and
 * like images, a shuffle label, a shuffle container and two FRelativeLayout sound controls. bind
 * fetches all six children by id in field order and stops at the first missing one, throwing with
 * its resource name; otherwise every public field is set and non-null. inflate creates the tree
 * and then calls bind.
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

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.ModuleResourceIds;

public final class ItemViewCardStackFooterViewOfModuleCardsStackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final TextView idShuffle;

  @NonNull
  public final ImageView likeView;

  @NonNull
  public final FRelativeLayout playSound;

  @NonNull
  public final FRelativeLayout playSoundSlow;

  @NonNull
  public final LinearLayout shuffleView;

  @NonNull
  public static ItemViewCardStackFooterViewOfModuleCardsStackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCardStackFooterViewOfModuleCardsStackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached by the addView below, so a
    // parent is needed whenever attachToParent is true.
    View root = inflater.inflate(ModuleResourceIds.layout.item_view_card_stack_footer_view_of_module_cards_stack, parent, false);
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

  private ItemViewCardStackFooterViewOfModuleCardsStackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelView, @NonNull TextView idShuffle, @NonNull ImageView likeView,
      @NonNull FRelativeLayout playSound, @NonNull FRelativeLayout playSoundSlow,
      @NonNull LinearLayout shuffleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.idShuffle = idShuffle;
    this.likeView = likeView;
    this.playSound = playSound;
    this.playSoundSlow = playSoundSlow;
    this.shuffleView = shuffleView;
  }

  @NonNull
  public static ItemViewCardStackFooterViewOfModuleCardsStackBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups, each setting id first; a null from findChildViewById breaks out at once, so
    // later views are not searched and id names the first gap.
    missingId: {
      id = ModuleResourceIds.id.cancelView;
      ImageView cancelView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.idShuffle;
      TextView idShuffle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idShuffle == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.likeView;
      ImageView likeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.playSound;
      // The casts assume the layout declares these ids with matching view types; a mismatch throws
      // ClassCastException rather than being reported as missing.
      FRelativeLayout playSound = (FRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (playSound == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.playSoundSlow;
      FRelativeLayout playSoundSlow = (FRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (playSoundSlow == null) {
        break missingId;
      }

      id = ModuleResourceIds.id.shuffleView;
      LinearLayout shuffleView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shuffleView == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ItemViewCardStackFooterViewOfModuleCardsStackBinding((LinearLayout) rootView, cancelView,
          idShuffle, likeView, playSound, playSoundSlow, shuffleView);
    }
    // getResourceName turns the id left by the failed lookup into a name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
