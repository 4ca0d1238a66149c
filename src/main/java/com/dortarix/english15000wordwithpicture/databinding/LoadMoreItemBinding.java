/*
 * Bundles the list, close icon and title text of the more-topics page with its LinearLayout root.
 * bind resolves the three in the order list, icon, title using plain findViewById, which also
 * tests the root itself. The first absent id stops the search and goes into the exception message.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds load_more_item: the page of more topics (title, grid, close button).
 */
public final class LoadMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRv;

  /**
   * This class attaches no click listener; any closing behaviour is wired by the caller.
   */
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView subcategoryText;

  private LoadMoreItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView horizontalRv,
      @NonNull ImageView ivFinish, @NonNull TextView subcategoryText) {
    this.rootView = rootView;
    this.horizontalRv = horizontalRv;
    this.ivFinish = ivFinish;
    this.subcategoryText = subcategoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still applies its layout params. Attaching happens
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.load_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontalRv;
      // View.findViewById also matches the root if the root carries this id, unlike the child-only
      // ViewBindings lookup used by the tree binding.
      RecyclerView horizontalRv = rootView.findViewById(id);
      if (horizontalRv == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.subcategoryText;
      TextView subcategoryText = rootView.findViewById(id);
      if (subcategoryText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new LoadMoreItemBinding((LinearLayout) rootView, horizontalRv, ivFinish, subcategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
