/*
 * Binds the item_view_card_collection_of_module_cards_collection layout, whose root is a CardView,
 * to five child views: a title, a subtitle, two images and a speaker button. inflate passes the
 * inflated root to bind, which looks up each required child by id and builds the binding only when
 * all five exist. Otherwise it throws NullPointerException with the missing id's resource name.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.R;

public final class ItemViewCardCollectionOfModuleCardsCollectionBinding implements ViewBinding {
  /**
   * Typed as CardView, because bind casts the root to that class; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgVCheck;

  @NonNull
  public final ImageButton imgBSpeaker;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ItemViewCardCollectionOfModuleCardsCollectionBinding(@NonNull CardView rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull ImageView imgCard, @NonNull ImageView imgVCheck, @NonNull ImageButton imgBSpeaker) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.imgCard = imgCard;
    this.imgVCheck = imgVCheck;
    this.imgBSpeaker = imgBSpeaker;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCardCollectionOfModuleCardsCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCardCollectionOfModuleCardsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view below, so root is always this layout's
    // own root.
    View root = inflater.inflate(R.layout.item_view_card_collection_of_module_cards_collection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCardCollectionOfModuleCardsCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the first view that was not found.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgVCheck;
      ImageView imgVCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgVCheck == null) {
        break missingId;
      }

      id = R.id.imgBSpeaker;
      ImageButton imgBSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgBSpeaker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a CardView.
      return new ItemViewCardCollectionOfModuleCardsCollectionBinding((CardView) rootView, tvTitle, tvSubTitle, imgCard, imgVCheck, imgBSpeaker);
    }
    // The full resource name, such as one ending in "id/imgVCheck", makes the failing id readable
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
