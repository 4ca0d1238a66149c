/*
 * Gives typed access to a LinearLayout root holding a finish button and a list. inflate inflates
 * fragment_word_details_configuration and calls bind, which looks up imbFinish and then
 * rvWordDetailsConfiguration, throwing a NullPointerException with the resource name of the first
 * one absent; with both found it builds the binding.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds fragment_word_details_configuration: the section switches list.
 */
public final class FragmentWordDetailsConfigurationBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a view of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final RecyclerView rvWordDetailsConfiguration;

  private FragmentWordDetailsConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imbFinish,
      @NonNull RecyclerView rvWordDetailsConfiguration) {
    this.rootView = rootView;
    this.imbFinish = imbFinish;
    this.rvWordDetailsConfiguration = rvWordDetailsConfiguration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordDetailsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordDetailsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent, if any, sets layout parameters; attachment follows
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_details_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordDetailsConfigurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imbFinish;
      // View.findViewById also tests rootView's own id, so unlike a children-only search the root
      // itself could satisfy this lookup.
      ImageButton imbFinish = rootView.findViewById(id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.rvWordDetailsConfiguration;
      RecyclerView rvWordDetailsConfiguration = rootView.findViewById(id);
      if (rvWordDetailsConfiguration == null) {
        break missingId;
      }

      return new FragmentWordDetailsConfigurationBinding((LinearLayout) rootView, imbFinish, rvWordDetailsConfiguration);
    }
    // Reached only by a break, when id holds the missing view's id; the message uses its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
