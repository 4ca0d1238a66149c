/*
 * Holds the four required children of the fragment_dictionary_configuration layout: a finish
 * button, a RelativeLayout, a RecyclerView and a title TextView. inflate builds the tree,
 * optionally attaches it, and calls bind. bind checks the children in a fixed order and returns a
 * binding only when every one exists, so no field is ever null. The root is cast to
 * ConstraintLayout only after all lookups succeed.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentDictionaryConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvDictionaryConfiguration;

  @NonNull
  public final TextView tvTopicTitle;

  private FragmentDictionaryConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imbFinish, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvDictionaryConfiguration, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.imbFinish = imbFinish;
    this.relativeLayout = relativeLayout;
    this.rvDictionaryConfiguration = rvDictionaryConfiguration;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind expects; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_dictionary_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If imbFinish and tvTopicTitle are
      // both absent, id still holds R.id.imbFinish at the break, so only imbFinish is named.
      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvDictionaryConfiguration;
      RecyclerView rvDictionaryConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (rvDictionaryConfiguration == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      return new FragmentDictionaryConfigurationBinding((ConstraintLayout) rootView, imbFinish,
          relativeLayout, rvDictionaryConfiguration, tvTopicTitle);
    }
    // The missing id is turned into a resource name, so the message shows a name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
