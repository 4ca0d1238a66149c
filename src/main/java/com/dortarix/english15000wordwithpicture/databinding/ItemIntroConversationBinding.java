/*
 * Binds an intro item layout with a CardView root holding two ImageViews and two TextViews, all
 * required. Both inflate methods pass the inflated root to bind. bind looks up the four children
 * below the root in order and builds the instance only when all four are found. Otherwise it
 * throws naming the first missing id, and a root that is not a CardView fails at the cast.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Uses ViewBindings.findChildViewById, so the CardView root itself never satisfies a lookup; only
 * its descendants do.
 */
public final class ItemIntroConversationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private; the four children reach it only after bind has checked each for null.
   */
  private ItemIntroConversationBinding(@NonNull CardView rootView, @NonNull ImageView ivItem, @NonNull ImageView ivLock, @NonNull TextView tvTitle, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLock = ivLock;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root the layout was inflated or bound from.
    return rootView;
  }

  @NonNull
  public static ItemIntroConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the CardView root is returned; the manual attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_intro_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroConversationBinding bind(@NonNull View rootView) {
    // Holds the id in progress so a break leaves it naming the missing view.
    int id;
    missingId: {
      // Order is ivItem, ivLock, tvTitle, tvDescription; e.g. if ivLock and tvTitle are both
      // absent, only ivLock is reported.
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout root is another view type.
      return new ItemIntroConversationBinding((CardView) rootView, ivItem, ivLock, tvTitle, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by resource name instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
