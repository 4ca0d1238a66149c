/*
 * Binds the item_list_view_language layout, a LinearLayout root with a single idtitleLanguages
 * text view, to typed fields. inflate builds the tree and passes it to bind. bind finds the text
 * view or throws, naming its id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ItemListViewLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null: bind creates an instance only after finding this view.
   */
  @NonNull
  public final TextView idtitleLanguages;

  private ItemListViewLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idtitleLanguages) {
    this.rootView = rootView;
    this.idtitleLanguages = idtitleLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. A parent, when given, only sets the root's layout
    // parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListViewLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.idtitleLanguages;
      TextView idtitleLanguages = rootView.findViewById(id);
      if (idtitleLanguages == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemListViewLanguageBinding((LinearLayout) rootView, idtitleLanguages);
    }
    // Only one lookup comes before this line, so id is always R.id.idtitleLanguages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
