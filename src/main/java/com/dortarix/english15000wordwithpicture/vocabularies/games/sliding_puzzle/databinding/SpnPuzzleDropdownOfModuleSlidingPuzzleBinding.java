/*
 * Binds a layout whose root view is itself a single TextView, so the binding exposes that one
 * object under two names, getRoot and tvSpnPuzzleDropdown. inflate builds the view, optionally
 * attaches it to the parent, and then hands it to bind, which only checks for null and casts.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.SlidingPuzzleResourceIds;

public final class SpnPuzzleDropdownOfModuleSlidingPuzzleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpnPuzzleDropdown;

  @NonNull
  public static SpnPuzzleDropdownOfModuleSlidingPuzzleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpnPuzzleDropdownOfModuleSlidingPuzzleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind always receives the TextView, while the parent still supplies layout params.
    View root = inflater.inflate(SlidingPuzzleResourceIds.layout.spn_puzzle_dropdown_of_module_sliding_puzzle, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private SpnPuzzleDropdownOfModuleSlidingPuzzleBinding(@NonNull TextView rootView,
      @NonNull TextView tvSpnPuzzleDropdown) {
    this.rootView = rootView;
    this.tvSpnPuzzleDropdown = tvSpnPuzzleDropdown;
  }

  @NonNull
  public static SpnPuzzleDropdownOfModuleSlidingPuzzleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the target view, and a root of any other class
    // throws ClassCastException.
    TextView tvSpnPuzzleDropdown = (TextView) rootView;

    return new SpnPuzzleDropdownOfModuleSlidingPuzzleBinding((TextView) rootView, tvSpnPuzzleDropdown);
  }
}
