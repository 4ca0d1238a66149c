/*
 * Gives typed access to the views of the horizontal sound item layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up five children by id: a card, an
 * FRelativeLayout, an inner LinearLayout and two texts. bind throws on the first one it cannot
 * find. Unlike llOuter in the spelling-word item, none of these fields is the root itself; llOuter
 * here is a child found by id.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.AppResources;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;

public final class ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFront;

  @NonNull
  public final FRelativeLayout frl;

  /**
   * A child LinearLayout resolved by id, distinct from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final TextView tvTranscription;

  @NonNull
  public final TextView tvVocab;

  private ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding(
      @NonNull LinearLayout rootView, @NonNull CardView cardFront, @NonNull FRelativeLayout frl,
      @NonNull LinearLayout llOuter, @NonNull TextView tvTranscription, @NonNull TextView tvVocab) {
    this.rootView = rootView;
    this.cardFront = cardFront;
    this.frl = frl;
    this.llOuter = llOuter;
    this.tvTranscription = tvTranscription;
    this.tvVocab = tvVocab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the item gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag, so the inflated root is returned and can be
    // bound directly.
    View root = inflater.inflate(AppResources.layout.item_view_horizontal_root_american_sounds_of_module_american_sounds, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding bind(
      @NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, and the code after it reports the id that was being
    // tried.
    missingId: {
      id = AppResources.id.cardFront;
      // The search covers descendants of the root but never the root itself.
      CardView cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = AppResources.id.frl;
      FRelativeLayout frl = ViewBindings.findChildViewById(rootView, id);
      if (frl == null) {
        break missingId;
      }

      id = AppResources.id.llOuter;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = AppResources.id.tvTranscription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      id = AppResources.id.tvVocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound tree has a different root
      // type.
      return new ItemViewHorizontalRootAmericanSoundsOfModuleAmericanSoundsBinding((LinearLayout) rootView,
          cardFront, frl, llOuter, tvTranscription, tvVocab);
    }
    // Example: if cardFront and frl resolve but llOuter does not, the message names llOuter, and
    // the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
