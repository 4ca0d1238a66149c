/*
 * Binds a LinearLayout-rooted item layout containing a single ProgressBar, exposing both views
 * through final fields. inflate creates the layout and delegates to bind. bind finds the bar by
 * id, casts the root and returns the binding, or throws a NullPointerException naming the id if
 * the bar is absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.WordOfTheDayResourceIds;

public final class ItemViewProgressLoadingOfModuleWordOfTheDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  private ItemViewProgressLoadingOfModuleWordOfTheDayBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root comes
    // back detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation rather than through the inflater keeps root as the layout's own
    // view, which bind requires. Passing true with a null parent fails at addView.
    View root = inflater.inflate(WordOfTheDayResourceIds.layout.item_view_progress_loading_of_module_word_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProgressLoadingOfModuleWordOfTheDayBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id of that view for the error message.
    int id;
    missingId: {
      id = WordOfTheDayResourceIds.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Only the ProgressBar is checked; the root is accepted as long as it casts to LinearLayout,
      // otherwise a ClassCastException is thrown here.
      return new ItemViewProgressLoadingOfModuleWordOfTheDayBinding((LinearLayout) rootView,
          progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
