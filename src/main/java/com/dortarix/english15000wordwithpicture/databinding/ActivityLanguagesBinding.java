/*
 * Wraps the view tree of the activity_languages layout so callers reach its Button, ImageButton,
 * ListView and TextView through typed fields instead of repeated lookups. Callers either call
 * inflate, which builds the tree from the layout and passes the root to bind, or call bind on a
 * tree they already hold. bind resolves the four child IDs in a fixed order and constructs the
 * object only when all four exist. Otherwise it throws, naming the first ID that was not found.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ListView listviewLanguages;

  @NonNull
  public final TextView titleLanguageTextView;

  /**
   * Private, so bind is the only way in, and bind calls it only after every view has passed its
   * null check; that is what makes every public field non-null.
   */
  private ActivityLanguagesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull ImageButton imageButtonClose, @NonNull ListView listviewLanguages,
      @NonNull TextView titleLanguageTextView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imageButtonClose = imageButtonClose;
    this.listviewLanguages = listviewLanguages;
    this.titleLanguageTextView = titleLanguageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the root detached. Attaching is done by hand on the next line, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = rootView.findViewById(id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.listviewLanguages;
      ListView listviewLanguages = rootView.findViewById(id);
      if (listviewLanguages == null) {
        break missingId;
      }

      id = R.id.titleLanguageTextView;
      TextView titleLanguageTextView = rootView.findViewById(id);
      if (titleLanguageTextView == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups pass, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityLanguagesBinding((ConstraintLayout) rootView, btnContinue,
          imageButtonClose, listviewLanguages, titleLanguageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
