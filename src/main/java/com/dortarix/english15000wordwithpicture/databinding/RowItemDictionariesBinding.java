/*
 * Wraps the row_item_dictionaries view tree, giving typed access to a description text, an image,
 * a Switch and a title text under a LinearLayout root. inflate builds a fresh tree and hands its
 * root to bind. bind checks the four children in declaration order and throws for the first one
 * missing, naming it by resource name. Only when all are present does it call the private
 * constructor, so callers can use every field without null checks.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class RowItemDictionariesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dictionaryDescriptionTextView;

  @NonNull
  public final ImageView dictionaryImageView;

  /**
   * Declared as android.widget.Switch. The view under this id in the layout must be that class or
   * a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Switch dictionarySwitch;

  @NonNull
  public final TextView dictionaryTextView;

  /**
   * Reached only from bind, with all four views already confirmed non-null.
   */
  private RowItemDictionariesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dictionaryDescriptionTextView, @NonNull ImageView dictionaryImageView,
      @NonNull Switch dictionarySwitch, @NonNull TextView dictionaryTextView) {
    this.rootView = rootView;
    this.dictionaryDescriptionTextView = dictionaryDescriptionTextView;
    this.dictionaryImageView = dictionaryImageView;
    this.dictionarySwitch = dictionarySwitch;
    this.dictionaryTextView = dictionaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the caller places getRoot() into a container itself.
   */
  @NonNull
  public static RowItemDictionariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static RowItemDictionariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_dictionaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemDictionariesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The first id checked. If it is absent, none of the later lookups run and this is the name
      // reported.
      id = R.id.dictionaryDescriptionTextView;
      TextView dictionaryDescriptionTextView = rootView.findViewById(id);
      if (dictionaryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.dictionaryImageView;
      ImageView dictionaryImageView = rootView.findViewById(id);
      if (dictionaryImageView == null) {
        break missingId;
      }

      id = R.id.dictionarySwitch;
      Switch dictionarySwitch = rootView.findViewById(id);
      if (dictionarySwitch == null) {
        break missingId;
      }

      id = R.id.dictionaryTextView;
      TextView dictionaryTextView = rootView.findViewById(id);
      if (dictionaryTextView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the four lookups, so a root of the wrong type fails here
      // and not in the checks above.
      return new RowItemDictionariesBinding((LinearLayout) rootView, dictionaryDescriptionTextView,
          dictionaryImageView, dictionarySwitch, dictionaryTextView);
    }
    // id holds whichever of the four ids was assigned last before the break. For example, a
    // missing dictionarySwitch with the others present reports R.id.dictionarySwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
