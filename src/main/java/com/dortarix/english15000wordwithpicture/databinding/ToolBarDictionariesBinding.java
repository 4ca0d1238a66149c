/*
 * Binds the tool_bar_dictionaries layout, exposing two image buttons, a title label and the root
 * itself as final fields. The inflate overloads create the tree and hand its root to bind, and
 * bind also accepts a root inflated elsewhere. bind resolves three ids and casts the root. It
 * builds the binding only if every lookup returns a view, and otherwise throws an exception naming
 * the first missing id.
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

public final class ToolBarDictionariesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFinnish;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView vocabularyTextView;

  private ToolBarDictionariesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFinnish, @NonNull ImageButton btnSettings,
      @NonNull RelativeLayout toolBar, @NonNull TextView vocabularyTextView) {
    this.rootView = rootView;
    this.btnFinnish = btnFinnish;
    this.btnSettings = btnSettings;
    this.toolBar = toolBar;
    this.vocabularyTextView = vocabularyTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarDictionariesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no container and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarDictionariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Adding to it is a separate, optional
    // step.
    View root = inflater.inflate(R.layout.tool_bar_dictionaries, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarDictionariesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnFinnish;
      ImageButton btnFinnish = rootView.findViewById(id);
      if (btnFinnish == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      // The root is cast rather than found, so id is not updated here. A wrong root type gives
      // ClassCastException instead of the missing-view message.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      id = R.id.vocabulary_TextView;
      TextView vocabularyTextView = rootView.findViewById(id);
      if (vocabularyTextView == null) {
        break missingId;
      }

      return new ToolBarDictionariesBinding((RelativeLayout) rootView, btnFinnish, btnSettings,
          toolBar, vocabularyTextView);
    }
    // id holds the lookup that just failed. For example, if vocabulary_TextView is absent after
    // both buttons are found, that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
