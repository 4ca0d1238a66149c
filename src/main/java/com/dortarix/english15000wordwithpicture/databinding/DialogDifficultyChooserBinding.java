/*
 * Collects the easy, medium and hard buttons and the back button of dialog_difficulty_chooser into
 * final fields under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * searches the ids in the order easy, medium, hard, back and throws a NullPointerException naming
 * the first one it cannot find. The binding keeps no state beyond these references.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds dialog_difficulty_chooser: the word finder's level buttons.
 */
public final class DialogDifficultyChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button menuDifficultyEasy;

  @NonNull
  public final Button menuDifficultyMedium;

  @NonNull
  public final Button menuDifficultyHard;

  @NonNull
  public final Button goBackButton;

  private DialogDifficultyChooserBinding(@NonNull LinearLayout rootView,
      @NonNull Button menuDifficultyEasy,
      @NonNull Button menuDifficultyMedium,
      @NonNull Button menuDifficultyHard,
      @NonNull Button goBackButton) {
    this.rootView = rootView;
    this.menuDifficultyEasy = menuDifficultyEasy;
    this.menuDifficultyMedium = menuDifficultyMedium;
    this.menuDifficultyHard = menuDifficultyHard;
    this.goBackButton = goBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDifficultyChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDifficultyChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params. Attaching
    // is done by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_difficulty_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDifficultyChooserBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw with id still
    // set to the view that was missing. For example, a missing menuDifficultyHard leaves
    // R.id.menuDifficultyHard in id, and goBackButton is never searched.
    missingId: {
      id = R.id.menuDifficultyEasy;
      Button menuDifficultyEasy = rootView.findViewById(id);
      if (menuDifficultyEasy == null) {
        break missingId;
      }

      id = R.id.menuDifficultyMedium;
      Button menuDifficultyMedium = rootView.findViewById(id);
      if (menuDifficultyMedium == null) {
        break missingId;
      }

      id = R.id.menuDifficultyHard;
      Button menuDifficultyHard = rootView.findViewById(id);
      if (menuDifficultyHard == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      Button goBackButton = rootView.findViewById(id);
      if (goBackButton == null) {
        break missingId;
      }

      // All four views are Buttons, so a swapped argument compiles and puts the wrong button in a
      // field; order must follow the constructor. A root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new DialogDifficultyChooserBinding((LinearLayout) rootView, menuDifficultyEasy, menuDifficultyMedium, menuDifficultyHard, goBackButton);
    }
    // getResourceName maps the id to its full resource name, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
