/*
 * Gives typed access to a ConstraintLayout-rooted item layout holding a PieChart, a
 * RelativeLayout, four TextViews and three plain Views. The inflate overloads create the layout
 * and pass its root to bind. bind resolves each view by id in a fixed sequence and builds the
 * binding only once all nine are found. Callers then read the public final fields, which never
 * change after construction, and getRoot returns the same root view that was given to bind.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.WordOfTheDayResourceIds;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemViewKnowledgeMapOfModuleWordOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvKnewCount;

  @NonNull
  public final TextView tvLearningCount;

  @NonNull
  public final TextView tvShouldLearnCount;

  @NonNull
  public final View viewGreen;

  @NonNull
  public final View viewOrange;

  @NonNull
  public final View viewRed;

  private ItemViewKnowledgeMapOfModuleWordOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart pieChart, @NonNull RelativeLayout rlChart, @NonNull TextView tvDateTime,
      @NonNull TextView tvKnewCount, @NonNull TextView tvLearningCount,
      @NonNull TextView tvShouldLearnCount, @NonNull View viewGreen, @NonNull View viewOrange,
      @NonNull View viewRed) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.rlChart = rlChart;
    this.tvDateTime = tvDateTime;
    this.tvKnewCount = tvKnewCount;
    this.tvLearningCount = tvLearningCount;
    this.tvShouldLearnCount = tvShouldLearnCount;
    this.viewGreen = viewGreen;
    this.viewOrange = viewOrange;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemViewKnowledgeMapOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater sets no layout params from the root's layout attributes, and
    // the returned root is detached; whichever container adds it later decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewKnowledgeMapOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent. When
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(WordOfTheDayResourceIds.layout.item_view_knowledge_map_of_module_word_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewKnowledgeMapOfModuleWordOfTheDayBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id of that view for the error message.
    int id;
    // The labelled block gives every lookup one shared failure path: break skips the return and
    // reaches the throw below. Lookups run in the written order and stop at the first missing
    // view. For example, if pieChart, rlChart and tvDateTime are found but tvKnewCount is not, id
    // holds tvKnewCount's id, the five later views are never searched, and the message names only
    // tvKnewCount.
    missingId: {
      id = WordOfTheDayResourceIds.id.pieChart;
      // findChildViewById is generic, so its result is cast to PieChart at this assignment. A view
      // with this id of another type throws ClassCastException here rather than being reported as
      // missing.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.rlChart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvKnewCount;
      TextView tvKnewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKnewCount == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvLearningCount;
      TextView tvLearningCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningCount == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvShouldLearnCount;
      TextView tvShouldLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldLearnCount == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.viewGreen;
      // viewGreen, viewOrange and viewRed are bound as plain View, so a view of any type with
      // these ids passes the lookup.
      View viewGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewGreen == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.viewOrange;
      View viewOrange = ViewBindings.findChildViewById(rootView, id);
      if (viewOrange == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.viewRed;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // Every argument here is non-null, because each null result above already left the block.
      // The root cast requires a ConstraintLayout root.
      return new ItemViewKnowledgeMapOfModuleWordOfTheDayBinding((ConstraintLayout) rootView,
          pieChart, rlChart, tvDateTime, tvKnewCount, tvLearningCount, tvShouldLearnCount,
          viewGreen, viewOrange, viewRed);
    }
    // getResourceName turns the int id into its full resource name, of the form
    // package:type/entry, so the message names the view. An id unknown to these resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
