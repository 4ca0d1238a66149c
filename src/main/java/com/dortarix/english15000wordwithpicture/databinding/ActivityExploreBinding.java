/*
 * Binds the explore layout, rooted in a LinearLayout, to a nested LinearLayout and a RecyclerView.
 * inflate loads R.layout.activity_explore and passes its root to bind. bind checks both IDs before
 * calling the private constructor, so a binding never holds a null view. A missing ID is turned
 * into its resource name and thrown in a NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivityExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLinerLayoutExplore;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityExploreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLinerLayoutExplore, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.contentLinerLayoutExplore = contentLinerLayoutExplore;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID being tried, so if contentLinerLayoutExplore is found but recycleView is
    // not, the error path reports R.id.recycleView.
    missingId: {
      id = R.id.contentLinerLayoutExplore;
      LinearLayout contentLinerLayoutExplore = rootView.findViewById(id);
      if (contentLinerLayoutExplore == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws a ClassCastException here.
      return new ActivityExploreBinding((LinearLayout) rootView, contentLinerLayoutExplore,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
