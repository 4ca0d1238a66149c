/*
 * Gives typed access to the item_word_details_configuration layout: four text views and a
 * SwitchCompat under a LinearLayout root. Inflating and binding are separate steps, so a caller
 * that already holds the view can call bind alone. Both paths end in the private constructor with
 * every field set.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds item_word_details_configuration: one word-detail section with its switch.
 */
public final class ItemWordDetailsConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWordKey;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvWordKeyTranslate;

  @NonNull
  public final TextView tvDetailsTranslate;

  /**
   * SwitchCompat is the AppCompat switch. The layout's view under swWordDetails must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final SwitchCompat swWordDetails;

  private ItemWordDetailsConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWordKey,
      @NonNull TextView tvDetails,
      @NonNull TextView tvWordKeyTranslate,
      @NonNull TextView tvDetailsTranslate,
      @NonNull SwitchCompat swWordDetails) {
    this.rootView = rootView;
    this.tvWordKey = tvWordKey;
    this.tvDetails = tvDetails;
    this.tvWordKeyTranslate = tvWordKeyTranslate;
    this.tvDetailsTranslate = tvDetailsTranslate;
    this.swWordDetails = swWordDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDetailsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. The manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_details_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailsConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvWordKey, tvDetails, tvWordKeyTranslate, tvDetailsTranslate, then
    // swWordDetails. If tvDetailsTranslate is missing, id holds R.id.tvDetailsTranslate at the
    // break and the switch is not searched.
    missingId: {
      id = R.id.tvWordKey;
      // View.findViewById searches rootView and its descendants and returns null when nothing
      // matches. The check turns that null into the error below.
      TextView tvWordKey = rootView.findViewById(id);
      if (tvWordKey == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvWordKeyTranslate;
      TextView tvWordKeyTranslate = rootView.findViewById(id);
      if (tvWordKeyTranslate == null) {
        break missingId;
      }

      id = R.id.tvDetailsTranslate;
      TextView tvDetailsTranslate = rootView.findViewById(id);
      if (tvDetailsTranslate == null) {
        break missingId;
      }

      id = R.id.swWordDetails;
      SwitchCompat swWordDetails = rootView.findViewById(id);
      if (swWordDetails == null) {
        break missingId;
      }

      return new ItemWordDetailsConfigurationBinding((LinearLayout) rootView, tvWordKey, tvDetails, tvWordKeyTranslate, tvDetailsTranslate, swWordDetails);
    }
    // Throwing here, with the resource name, makes a layout that lacks one of the five IDs fail at
    // bind time rather than on a later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
