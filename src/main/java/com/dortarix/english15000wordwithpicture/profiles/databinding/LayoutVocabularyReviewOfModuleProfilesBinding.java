/*
 * Connects the vocabulary review layout to typed view fields: inflate loads the layout resource
 * and hands its root to bind, which looks up a card, a bar chart and a text view by id and builds
 * the binding only when all three exist. The root is itself a ConstraintLayout, so it backs both
 * getRoot and clVocabularyReview. A missing child ends in a NullPointerException naming that id's
 * resource.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.R;
import com.github.mikephil.charting.charts.BarChart;

public final class LayoutVocabularyReviewOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardVocabularyReview;

  @NonNull
  public final BarChart chartBar;

  /**
   * Same object as rootView; bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout clVocabularyReview;

  @NonNull
  public final TextView tvVocabularyReview;

  private LayoutVocabularyReviewOfModuleProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardVocabularyReview, @NonNull BarChart chartBar,
      @NonNull ConstraintLayout clVocabularyReview, @NonNull TextView tvVocabularyReview) {
    this.rootView = rootView;
    this.cardVocabularyReview = cardVocabularyReview;
    this.chartBar = chartBar;
    this.clVocabularyReview = clVocabularyReview;
    this.tvVocabularyReview = tvVocabularyReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVocabularyReviewOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVocabularyReviewOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent instead of the layout's own root, which bind needs; attaching is done below instead.
    View root = inflater.inflate(R.layout.layout_vocabulary_review_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVocabularyReviewOfModuleProfilesBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.cardVocabularyReview;
      CardView cardVocabularyReview = ViewBindings.findChildViewById(rootView, id);
      if (cardVocabularyReview == null) {
        break missingId;
      }

      id = R.id.chartBar;
      BarChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not with the
      // missing-view error.
      ConstraintLayout clVocabularyReview = (ConstraintLayout) rootView;

      id = R.id.tvVocabularyReview;
      TextView tvVocabularyReview = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyReview == null) {
        break missingId;
      }

      return new LayoutVocabularyReviewOfModuleProfilesBinding((ConstraintLayout) rootView,
          cardVocabularyReview, chartBar, clVocabularyReview, tvVocabularyReview);
    }
    // For example, a layout lacking chartBar reaches here with id still set to R.id.chartBar, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
