/*
 * Gives typed access to the views of the activity_game_photo_touch layout: four lettered option
 * groups A to D, each with a checkbox image, a picture, a word and a translation, plus a speaker
 * button, labels, containers and an embedded game toolbar. Callers either inflate the layout
 * through inflate or hand an already inflated root to bind. Both routes end in bind, which looks
 * up every required view by id and only then calls the private constructor. The resulting object
 * holds final references only, so it reflects the view tree as it was at bind time and keeps no
 * other state.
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
 * Instances can only come from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class ActivityGamePhotoTouchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, which returns it
   * as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxAImageView;

  @NonNull
  public final ImageView checkboxBImageView;

  @NonNull
  public final ImageView checkboxCImageView;

  @NonNull
  public final ImageView checkboxDImageView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView idMethodToPlayLabel;

  @NonNull
  public final ImageView imageAImageView;

  @NonNull
  public final ImageView imageBImageView;

  @NonNull
  public final ImageView imageCImageView;

  @NonNull
  public final ImageView imageDImageView;

  /**
   * Not a view but a nested binding for the toolbar included in this layout, created by
   * ToolBarGameBinding.bind from the view with id include.
   */
  @NonNull
  public final ToolBarGameBinding include;

  @NonNull
  public final LinearLayout linearLayoutA;

  @NonNull
  public final LinearLayout linearLayoutB;

  @NonNull
  public final LinearLayout linearLayoutC;

  @NonNull
  public final LinearLayout linearLayoutD;

  @NonNull
  public final ImageButton speakerButton;

  @NonNull
  public final TextView translateVocabularyATextView;

  @NonNull
  public final TextView translateVocabularyBTextView;

  @NonNull
  public final TextView translateVocabularyCTextView;

  @NonNull
  public final TextView translateVocabularyDTextView;

  @NonNull
  public final TextView vocabularyATextView;

  @NonNull
  public final TextView vocabularyBTextView;

  @NonNull
  public final TextView vocabularyCTextView;

  @NonNull
  public final TextView vocabularyDTextView;

  @NonNull
  public final TextView vocabularySelectedDataTextView;

  /**
   * Stores each reference as given without checks; bind has already confirmed that none of them is
   * null before it calls this.
   */
  private ActivityGamePhotoTouchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkboxAImageView, @NonNull ImageView checkboxBImageView,
      @NonNull ImageView checkboxCImageView, @NonNull ImageView checkboxDImageView,
      @NonNull LinearLayout contentLinearLayout, @NonNull GridLayout gridLayout,
      @NonNull TextView idMethodToPlayLabel, @NonNull ImageView imageAImageView,
      @NonNull ImageView imageBImageView, @NonNull ImageView imageCImageView,
      @NonNull ImageView imageDImageView, @NonNull ToolBarGameBinding include,
      @NonNull LinearLayout linearLayoutA, @NonNull LinearLayout linearLayoutB,
      @NonNull LinearLayout linearLayoutC, @NonNull LinearLayout linearLayoutD,
      @NonNull ImageButton speakerButton, @NonNull TextView translateVocabularyATextView,
      @NonNull TextView translateVocabularyBTextView, @NonNull TextView translateVocabularyCTextView,
      @NonNull TextView translateVocabularyDTextView, @NonNull TextView vocabularyATextView,
      @NonNull TextView vocabularyBTextView, @NonNull TextView vocabularyCTextView,
      @NonNull TextView vocabularyDTextView, @NonNull TextView vocabularySelectedDataTextView) {
    this.rootView = rootView;
    this.checkboxAImageView = checkboxAImageView;
    this.checkboxBImageView = checkboxBImageView;
    this.checkboxCImageView = checkboxCImageView;
    this.checkboxDImageView = checkboxDImageView;
    this.contentLinearLayout = contentLinearLayout;
    this.gridLayout = gridLayout;
    this.idMethodToPlayLabel = idMethodToPlayLabel;
    this.imageAImageView = imageAImageView;
    this.imageBImageView = imageBImageView;
    this.imageCImageView = imageCImageView;
    this.imageDImageView = imageDImageView;
    this.include = include;
    this.linearLayoutA = linearLayoutA;
    this.linearLayoutB = linearLayoutB;
    this.linearLayoutC = linearLayoutC;
    this.linearLayoutD = linearLayoutD;
    this.speakerButton = speakerButton;
    this.translateVocabularyATextView = translateVocabularyATextView;
    this.translateVocabularyBTextView = translateVocabularyBTextView;
    this.translateVocabularyCTextView = translateVocabularyCTextView;
    this.translateVocabularyDTextView = translateVocabularyDTextView;
    this.vocabularyATextView = vocabularyATextView;
    this.vocabularyBTextView = vocabularyBTextView;
    this.vocabularyCTextView = vocabularyCTextView;
    this.vocabularyDTextView = vocabularyDTextView;
    this.vocabularySelectedDataTextView = vocabularySelectedDataTextView;
  }

  /**
   * Returns the same root on every call; pass it to setContentView or add it to a parent to show
   * the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityGamePhotoTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityGamePhotoTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout parameters for
    // the parent's type while still returning the layout's own root, so bind receives the
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_game_photo_touch, parent, false);
    // Attaching is done here by hand so that the returned root stays the layout's own view;
    // addView places it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of activity_game_photo_touch: the lookups use
   * findViewById, which searches rootView and its descendants, and the final cast requires
   * rootView to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityGamePhotoTouchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that finds null breaks out of it, skipping the constructor call
    // and falling through to the exception below with id still holding the id that failed.
    missingId: {
      id = R.id.checkboxAImageView;
      // findViewById takes its target type from the variable, so a view with this id but a
      // different class fails with a ClassCastException instead of the missing-view exception.
      ImageView checkboxAImageView = rootView.findViewById(id);
      if (checkboxAImageView == null) {
        break missingId;
      }

      id = R.id.checkboxBImageView;
      ImageView checkboxBImageView = rootView.findViewById(id);
      if (checkboxBImageView == null) {
        break missingId;
      }

      id = R.id.checkboxCImageView;
      ImageView checkboxCImageView = rootView.findViewById(id);
      if (checkboxCImageView == null) {
        break missingId;
      }

      id = R.id.checkboxDImageView;
      ImageView checkboxDImageView = rootView.findViewById(id);
      if (checkboxDImageView == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = rootView.findViewById(id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.idMethodToPlayLabel;
      TextView idMethodToPlayLabel = rootView.findViewById(id);
      if (idMethodToPlayLabel == null) {
        break missingId;
      }

      id = R.id.imageAImageView;
      ImageView imageAImageView = rootView.findViewById(id);
      if (imageAImageView == null) {
        break missingId;
      }

      id = R.id.imageBImageView;
      ImageView imageBImageView = rootView.findViewById(id);
      if (imageBImageView == null) {
        break missingId;
      }

      id = R.id.imageCImageView;
      ImageView imageCImageView = rootView.findViewById(id);
      if (imageCImageView == null) {
        break missingId;
      }

      id = R.id.imageDImageView;
      ImageView imageDImageView = rootView.findViewById(id);
      if (imageDImageView == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding on the next step.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before the remaining views are looked up, so a failure inside
      // it surfaces ahead of any missing view later in this list.
      ToolBarGameBinding binding_include = ToolBarGameBinding.bind(include);

      id = R.id.linearLayoutA;
      LinearLayout linearLayoutA = rootView.findViewById(id);
      if (linearLayoutA == null) {
        break missingId;
      }

      id = R.id.linearLayoutB;
      LinearLayout linearLayoutB = rootView.findViewById(id);
      if (linearLayoutB == null) {
        break missingId;
      }

      id = R.id.linearLayoutC;
      LinearLayout linearLayoutC = rootView.findViewById(id);
      if (linearLayoutC == null) {
        break missingId;
      }

      id = R.id.linearLayoutD;
      LinearLayout linearLayoutD = rootView.findViewById(id);
      if (linearLayoutD == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      ImageButton speakerButton = rootView.findViewById(id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.translateVocabularyATextView;
      TextView translateVocabularyATextView = rootView.findViewById(id);
      if (translateVocabularyATextView == null) {
        break missingId;
      }

      id = R.id.translateVocabularyBTextView;
      TextView translateVocabularyBTextView = rootView.findViewById(id);
      if (translateVocabularyBTextView == null) {
        break missingId;
      }

      id = R.id.translateVocabularyCTextView;
      TextView translateVocabularyCTextView = rootView.findViewById(id);
      if (translateVocabularyCTextView == null) {
        break missingId;
      }

      id = R.id.translateVocabularyDTextView;
      TextView translateVocabularyDTextView = rootView.findViewById(id);
      if (translateVocabularyDTextView == null) {
        break missingId;
      }

      id = R.id.vocabularyATextView;
      TextView vocabularyATextView = rootView.findViewById(id);
      if (vocabularyATextView == null) {
        break missingId;
      }

      id = R.id.vocabularyBTextView;
      TextView vocabularyBTextView = rootView.findViewById(id);
      if (vocabularyBTextView == null) {
        break missingId;
      }

      id = R.id.vocabularyCTextView;
      TextView vocabularyCTextView = rootView.findViewById(id);
      if (vocabularyCTextView == null) {
        break missingId;
      }

      id = R.id.vocabularyDTextView;
      TextView vocabularyDTextView = rootView.findViewById(id);
      if (vocabularyDTextView == null) {
        break missingId;
      }

      id = R.id.vocabularySelectedDataTextView;
      TextView vocabularySelectedDataTextView = rootView.findViewById(id);
      if (vocabularySelectedDataTextView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityGamePhotoTouchBinding((ConstraintLayout) rootView, checkboxAImageView,
          checkboxBImageView, checkboxCImageView, checkboxDImageView, contentLinearLayout,
          gridLayout, idMethodToPlayLabel, imageAImageView, imageBImageView, imageCImageView,
          imageDImageView, binding_include, linearLayoutA, linearLayoutB, linearLayoutC,
          linearLayoutD, speakerButton, translateVocabularyATextView, translateVocabularyBTextView,
          translateVocabularyCTextView, translateVocabularyDTextView, vocabularyATextView,
          vocabularyBTextView, vocabularyCTextView, vocabularyDTextView,
          vocabularySelectedDataTextView);
    }
    // Runs only after a break. Example: if checkboxAImageView is found but checkboxBImageView is
    // not, id is R.id.checkboxBImageView here, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
