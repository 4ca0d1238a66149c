/*
 * Wraps a layout whose root is a ConstraintLayout, with a header ConstraintLayout, an ImageButton,
 * a RecyclerView and a TextView. Both inflate overloads end in bind. bind finds the four children
 * in the order headerLayout, imbFinish, rvWordDetailsConfiguration, tvTopicTitle, and only builds
 * the holder once all four are non-null. Each field is final and set once in the private
 * constructor, so a binding always points at the same views.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class FragmentWordDetailsConfigurationOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final RecyclerView rvWordDetailsConfiguration;

  @NonNull
  public final TextView tvTopicTitle;

  private FragmentWordDetailsConfigurationOfModuleWordsApiBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageButton imbFinish, @NonNull RecyclerView rvWordDetailsConfiguration,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imbFinish = imbFinish;
    this.rvWordDetailsConfiguration = rvWordDetailsConfiguration;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordDetailsConfigurationOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not resolved against any container, and the
    // view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordDetailsConfigurationOfModuleWordsApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout root. Attaching, when asked
    // for, happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.fragment_word_details_configuration_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordDetailsConfigurationOfModuleWordsApiBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookups search below the given root. If both headerLayout and imbFinish are missing, only
      // headerLayout is reported, because the block stops at the first null.
      id = ResourceIds.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = ResourceIds.id.rvWordDetailsConfiguration;
      RecyclerView rvWordDetailsConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (rvWordDetailsConfiguration == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTopicTitle;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrongly typed root can fail with ClassCastException.
      return new FragmentWordDetailsConfigurationOfModuleWordsApiBinding((ConstraintLayout) rootView,
          headerLayout, imbFinish, rvWordDetailsConfiguration, tvTopicTitle);
    }
    // The int id that failed is turned into its resource name, so the message names the view; the
    // exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
