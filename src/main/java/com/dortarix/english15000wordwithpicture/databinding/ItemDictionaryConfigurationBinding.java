/*
 * Gives typed access to four views of the item_dictionary_configuration row. inflate inflates the
 * layout and calls bind, which finds the image, two text views and the SwitchCompat by id with
 * View.findViewById, in that order. The first id not found ends the search and is reported by
 * resource name in a NullPointerException; with all four found, they are stored with the
 * LinearLayout root.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds item_dictionary_configuration: one dictionary with its switch.
 */
public final class ItemDictionaryConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDictionary;

  @NonNull
  public final TextView tvWordKey;

  @NonNull
  public final TextView tvDetails;

  /**
   * Typed as the AppCompat SwitchCompat, so a view of another class declared under swWordDetails
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat swWordDetails;

  /**
   * tvWordKey and tvDetails are both TextView, so their order here and in bind's call must stay
   * matched or the two labels swap silently.
   */
  private ItemDictionaryConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDictionary,
      @NonNull TextView tvWordKey,
      @NonNull TextView tvDetails,
      @NonNull SwitchCompat swWordDetails) {
    this.rootView = rootView;
    this.imgDictionary = imgDictionary;
    this.tvWordKey = tvWordKey;
    this.tvDetails = tvDetails;
    this.swWordDetails = swWordDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only sets layout parameters; adding it next needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dictionary_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, leaving the missing one in it after a break.
    missingId: {
      id = R.id.imgDictionary;
      // View.findViewById also tests rootView's own id.
      ImageView imgDictionary = rootView.findViewById(id);
      if (imgDictionary == null) {
        break missingId;
      }

      id = R.id.tvWordKey;
      TextView tvWordKey = rootView.findViewById(id);
      if (tvWordKey == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.swWordDetails;
      SwitchCompat swWordDetails = rootView.findViewById(id);
      if (swWordDetails == null) {
        break missingId;
      }

      return new ItemDictionaryConfigurationBinding((LinearLayout) rootView, imgDictionary, tvWordKey, tvDetails, swWordDetails);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
