/*
 * Binds a layout whose root is one TextView, exposed both as getRoot and as tvSpnPuzzleItem, which
 * are the same object. inflate creates the view detached, adds it to the parent only on request,
 * and passes it to bind, which does a null check and a cast.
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

public final class SpnPuzzleItemOfModuleSlidingPuzzleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpnPuzzleItem;

  @NonNull
  public static SpnPuzzleItemOfModuleSlidingPuzzleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpnPuzzleItemOfModuleSlidingPuzzleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate hand back the inflated TextView itself instead of the parent
    // group, which is what bind must cast.
    View root = inflater.inflate(SlidingPuzzleResourceIds.layout.spn_puzzle_item_of_module_sliding_puzzle, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private SpnPuzzleItemOfModuleSlidingPuzzleBinding(@NonNull TextView rootView,
      @NonNull TextView tvSpnPuzzleItem) {
    this.rootView = rootView;
    this.tvSpnPuzzleItem = tvSpnPuzzleItem;
  }

  @NonNull
  public static SpnPuzzleItemOfModuleSlidingPuzzleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException, and no descendant search takes
    // place.
    TextView tvSpnPuzzleItem = (TextView) rootView;

    return new SpnPuzzleItemOfModuleSlidingPuzzleBinding((TextView) rootView, tvSpnPuzzleItem);
  }
}
