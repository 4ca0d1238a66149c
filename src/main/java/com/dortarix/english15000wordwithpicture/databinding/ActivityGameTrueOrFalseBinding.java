/*
 * Binds the activity_game_true_or_false layout: true, false and next image buttons, a data image,
 * a word label, a single correctness image, containers and the embedded game toolbar. inflate and
 * a direct call to bind share one path. bind looks up each of the ten required views in order and
 * builds the immutable holder only when all of them are found; otherwise it throws, naming the
 * first missing id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * No public constructor; bind is the only factory, so every field of an existing instance refers
 * to a view that was present.
 */
public final class ActivityGameTrueOrFalseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton falseButon;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView idMethodToplayLabel;

  @NonNull
  public final ImageView imageViewData;

  /**
   * Nested binding for the included toolbar, created from the view with id include.
   */
  @NonNull
  public final ToolBarGameBinding include;

  @NonNull
  public final ImageView isCorrectImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton trueButton;

  @NonNull
  public final TextView vocabularyTextView;

  private ActivityGameTrueOrFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton falseButon, @NonNull GridLayout gridLayout,
      @NonNull TextView idMethodToplayLabel, @NonNull ImageView imageViewData,
      @NonNull ToolBarGameBinding include, @NonNull ImageView isCorrectImageView,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton nextButton,
      @NonNull ImageButton trueButton, @NonNull TextView vocabularyTextView) {
    this.rootView = rootView;
    this.falseButon = falseButon;
    this.gridLayout = gridLayout;
    this.idMethodToplayLabel = idMethodToplayLabel;
    this.imageViewData = imageViewData;
    this.include = include;
    this.isCorrectImageView = isCorrectImageView;
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
    this.trueButton = trueButton;
    this.vocabularyTextView = vocabularyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGameTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by hand below so bind gets
    // the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_true_or_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameTrueOrFalseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the exception after this block, with id holding the view that
    // was not found.
    missingId: {
      id = R.id.falseButon;
      ImageButton falseButon = rootView.findViewById(id);
      if (falseButon == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.idMethodToplayLabel;
      TextView idMethodToplayLabel = rootView.findViewById(id);
      if (idMethodToplayLabel == null) {
        break missingId;
      }

      id = R.id.imageViewData;
      ImageView imageViewData = rootView.findViewById(id);
      if (imageViewData == null) {
        break missingId;
      }

      id = R.id.include;
      // Only presence is checked here; the toolbar's own views are resolved by
      // ToolBarGameBinding.bind right after.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolBarGameBinding binding_include = ToolBarGameBinding.bind(include);

      id = R.id.isCorrectImageView;
      ImageView isCorrectImageView = rootView.findViewById(id);
      if (isCorrectImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.trueButton;
      ImageButton trueButton = rootView.findViewById(id);
      if (trueButton == null) {
        break missingId;
      }

      id = R.id.vocabularyTextView;
      TextView vocabularyTextView = rootView.findViewById(id);
      if (vocabularyTextView == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; the cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new ActivityGameTrueOrFalseBinding((ConstraintLayout) rootView, falseButon, gridLayout,
          idMethodToplayLabel, imageViewData, binding_include, isCorrectImageView, linearLayout,
          nextButton, trueButton, vocabularyTextView);
    }
    // Example: if falseButon is missing, id is still R.id.falseButon, the first lookup, so the
    // message names it and none of the later views is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
