/*
 * Binds a configuration item with a LinearLayout root that holds a SwitchCompat and four
 * TextViews. inflate builds the view tree and always finishes in bind, which resolves the five
 * children in declared order. If one is absent, bind throws a NullPointerException carrying that
 * view's resource name. Otherwise it returns a binding whose public fields point at the found
 * views.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class ItemViewWordDetailsConfigurationOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swWordDetails;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDetailsTranslate;

  @NonNull
  public final TextView tvWordKey;

  @NonNull
  public final TextView tvWordKeyTranslate;

  @NonNull
  public static ItemViewWordDetailsConfigurationOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWordDetailsConfigurationOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for the root's layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(ResourceIds.layout.item_view_word_details_configuration_of_module_words_api, parent, false);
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

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; all fields are final and set once here.
   */
  private ItemViewWordDetailsConfigurationOfModuleWordsApiBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat swWordDetails, @NonNull TextView tvDetails,
      @NonNull TextView tvDetailsTranslate, @NonNull TextView tvWordKey,
      @NonNull TextView tvWordKeyTranslate) {
    this.rootView = rootView;
    this.swWordDetails = swWordDetails;
    this.tvDetails = tvDetails;
    this.tvDetailsTranslate = tvDetailsTranslate;
    this.tvWordKey = tvWordKey;
    this.tvWordKeyTranslate = tvWordKeyTranslate;
  }

  @NonNull
  public static ItemViewWordDetailsConfigurationOfModuleWordsApiBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ResourceIds.id.swWordDetails;
      // The SwitchCompat is checked first and the four TextViews after it in a fixed order, so the
      // reported id depends on this order, not on the layout.
      SwitchCompat swWordDetails = ViewBindings.findChildViewById(rootView, id);
      if (swWordDetails == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDetailsTranslate;
      TextView tvDetailsTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTranslate == null) {
        break missingId;
      }

      id = ResourceIds.id.tvWordKey;
      TextView tvWordKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWordKey == null) {
        break missingId;
      }

      id = ResourceIds.id.tvWordKeyTranslate;
      TextView tvWordKeyTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordKeyTranslate == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast needs the root to be a
      // LinearLayout.
      return new ItemViewWordDetailsConfigurationOfModuleWordsApiBinding((LinearLayout) rootView,
          swWordDetails, tvDetails, tvDetailsTranslate, tvWordKey, tvWordKeyTranslate);
    }
    // For example, a layout lacking tvWordKey but having the three views checked before it yields
    // a message ending in id/tvWordKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
