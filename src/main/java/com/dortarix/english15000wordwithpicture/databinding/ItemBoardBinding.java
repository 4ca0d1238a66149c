/*
 * Binds item_board, whose root is itself a single TextView. bind does no child lookup and returns
 * a binding whose root and boardItem fields both refer to that same view.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ItemBoardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView boardItem;

  private ItemBoardBinding(@NonNull TextView rootView, @NonNull TextView boardItem) {
    this.rootView = rootView;
    this.boardItem = boardItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardBinding bind(@NonNull View rootView) {
    // The only check is against null; a root that is not a TextView fails at the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // boardItem is the root itself, so setting text through boardItem changes the view returned by
    // getRoot.
    TextView boardItem = (TextView) rootView;

    return new ItemBoardBinding((TextView) rootView, boardItem);
  }
}
