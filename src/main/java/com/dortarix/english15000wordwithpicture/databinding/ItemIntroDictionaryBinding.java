/*
 * Gives typed access to the three views of the item_intro_dictionary layout, whose root is a
 * FrameLayout. Either inflate overload creates the layout and hands the root to bind. bind looks
 * up each child by ID and builds the instance through the private constructor. Callers holding an
 * already inflated view can call bind directly. The fields are final and set once, so a binding
 * always refers to the view tree it was built from.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

public final class ItemIntroDictionaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewOuter;

  @NonNull
  public final ImageView imgDictionary;

  @NonNull
  public final TextView tvDictionary;

  private ItemIntroDictionaryBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewOuter, @NonNull ImageView imgDictionary, @NonNull TextView tvDictionary) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.imgDictionary = imgDictionary;
    this.tvDictionary = tvDictionary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout
    // parameters without adding the view. The add happens below only on request.
    View root = inflater.inflate(R.layout.item_intro_dictionary, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroDictionaryBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found. The message therefore names the
    // first missing view in lookup order: card_view_outer, then img_dictionary, then
    // tv_dictionary.
    missingId: {
      id = R.id.card_view_outer;
      CardView cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      id = R.id.img_dictionary;
      ImageView imgDictionary = ViewBindings.findChildViewById(rootView, id);
      if (imgDictionary == null) {
        break missingId;
      }

      id = R.id.tv_dictionary;
      TextView tvDictionary = ViewBindings.findChildViewById(rootView, id);
      if (tvDictionary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemIntroDictionaryBinding((FrameLayout) rootView, cardViewOuter, imgDictionary, tvDictionary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
