/*
 * Binds the activity_game_pop_quiz layout: four answer buttons A to D, each paired with an image
 * view named isCorrectImageView plus the same letter, a data image, a label, containers and the
 * embedded game toolbar. inflate builds the view tree and passes its root to bind, which can also
 * be called directly on a root inflated elsewhere. bind resolves all thirteen required entries in
 * a fixed order, fails on the first one missing, and only then creates the holder of final
 * references.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * The private constructor leaves bind as the only way to create an instance, so all public fields
 * are non-null whenever one exists.
 */
public final class ActivityGamePopQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final Button idButtonA;

  @NonNull
  public final Button idButtonB;

  @NonNull
  public final Button idButtonC;

  @NonNull
  public final Button idButtonD;

  @NonNull
  public final TextView idMethodToplayLabel;

  @NonNull
  public final ImageView imageViewData;

  /**
   * Nested binding for the included toolbar, built in bind from the view with id include rather
   * than held as a view.
   */
  @NonNull
  public final ToolBarGameBinding include;

  @NonNull
  public final ImageView isCorrectImageViewA;

  @NonNull
  public final ImageView isCorrectImageViewB;

  @NonNull
  public final ImageView isCorrectImageViewC;

  @NonNull
  public final ImageView isCorrectImageViewD;

  @NonNull
  public final LinearLayout linearLayout;

  private ActivityGamePopQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull Button idButtonA, @NonNull Button idButtonB,
      @NonNull Button idButtonC, @NonNull Button idButtonD, @NonNull TextView idMethodToplayLabel,
      @NonNull ImageView imageViewData, @NonNull ToolBarGameBinding include,
      @NonNull ImageView isCorrectImageViewA, @NonNull ImageView isCorrectImageViewB,
      @NonNull ImageView isCorrectImageViewC, @NonNull ImageView isCorrectImageViewD,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.idButtonA = idButtonA;
    this.idButtonB = idButtonB;
    this.idButtonC = idButtonC;
    this.idButtonD = idButtonD;
    this.idMethodToplayLabel = idMethodToplayLabel;
    this.imageViewData = imageViewData;
    this.include = include;
    this.isCorrectImageViewA = isCorrectImageViewA;
    this.isCorrectImageViewB = isCorrectImageViewB;
    this.isCorrectImageViewC = isCorrectImageViewC;
    this.isCorrectImageViewD = isCorrectImageViewD;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityGamePopQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePopQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment, if asked for, is done below so the
    // inflated root rather than parent is what bind receives. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_game_pop_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePopQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block to the exception after it, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.gridLayout;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.idButtonA;
      Button idButtonA = rootView.findViewById(id);
      if (idButtonA == null) {
        break missingId;
      }

      id = R.id.idButtonB;
      Button idButtonB = rootView.findViewById(id);
      if (idButtonB == null) {
        break missingId;
      }

      id = R.id.idButtonC;
      Button idButtonC = rootView.findViewById(id);
      if (idButtonC == null) {
        break missingId;
      }

      id = R.id.idButtonD;
      Button idButtonD = rootView.findViewById(id);
      if (idButtonD == null) {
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
      // Only checked for presence; its contents are bound by ToolBarGameBinding on the next line,
      // before the later views are looked up.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolBarGameBinding binding_include = ToolBarGameBinding.bind(include);

      id = R.id.isCorrectImageViewA;
      ImageView isCorrectImageViewA = rootView.findViewById(id);
      if (isCorrectImageViewA == null) {
        break missingId;
      }

      id = R.id.isCorrectImageViewB;
      ImageView isCorrectImageViewB = rootView.findViewById(id);
      if (isCorrectImageViewB == null) {
        break missingId;
      }

      id = R.id.isCorrectImageViewC;
      ImageView isCorrectImageViewC = rootView.findViewById(id);
      if (isCorrectImageViewC == null) {
        break missingId;
      }

      id = R.id.isCorrectImageViewD;
      ImageView isCorrectImageViewD = rootView.findViewById(id);
      if (isCorrectImageViewD == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityGamePopQuizBinding((ConstraintLayout) rootView, gridLayout, idButtonA,
          idButtonB, idButtonC, idButtonD, idMethodToplayLabel, imageViewData, binding_include,
          isCorrectImageViewA, isCorrectImageViewB, isCorrectImageViewC, isCorrectImageViewD,
          linearLayout);
    }
    // Example: if idButtonA through idButtonC exist but idButtonD does not, id is R.id.idButtonD
    // here and its resource name goes into the message; the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
