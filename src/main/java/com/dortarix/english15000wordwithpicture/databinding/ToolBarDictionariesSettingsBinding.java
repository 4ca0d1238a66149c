/*
 * Binds the tool_bar_dictionaries_settings layout to final fields for its close button, its title
 * label and the root itself. The inflate overloads create the view tree and pass it to bind, and
 * bind also accepts an existing root. bind performs two id lookups and a cast of the root. It
 * either returns the binding or throws an exception naming the id that was not found.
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
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ToolBarDictionariesSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFinnish;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView vocabularyTextView;

  private ToolBarDictionariesSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFinnish, @NonNull RelativeLayout toolBar,
      @NonNull TextView vocabularyTextView) {
    this.rootView = rootView;
    this.btnFinnish = btnFinnish;
    this.toolBar = toolBar;
    this.vocabularyTextView = vocabularyTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarDictionariesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarDictionariesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attach false means the root gets layout parameters for that
    // container but is not yet part of it.
    View root = inflater.inflate(R.layout.tool_bar_dictionaries_settings, parent, false);
    // The check on attachToParent comes before the call on parent, so a null parent is acceptable
    // only when this is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarDictionariesSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnFinnish;
      ImageButton btnFinnish = rootView.findViewById(id);
      if (btnFinnish == null) {
        break missingId;
      }

      // toolBar is the root itself, not a child. It therefore needs no null check, and id keeps
      // the btnFinnish value across this step.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      id = R.id.vocabulary_TextView;
      TextView vocabularyTextView = rootView.findViewById(id);
      if (vocabularyTextView == null) {
        break missingId;
      }

      return new ToolBarDictionariesSettingsBinding((RelativeLayout) rootView, btnFinnish, toolBar,
          vocabularyTextView);
    }
    // Only two ids can reach this point: btnFinnish or vocabulary_TextView, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
