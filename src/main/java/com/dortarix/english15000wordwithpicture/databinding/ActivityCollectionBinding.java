/*
 * Binds the collection screen layout, whose root is a LinearLayout, to references for a nested
 * LinearLayout and a RecyclerView. inflate loads R.layout.activity_collection and passes the root
 * to bind. bind checks both IDs in turn and only then builds the binding; a missing ID ends in a
 * NullPointerException that names it.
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

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLinerLayoutCollectionActivity;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLinerLayoutCollectionActivity,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.contentLinerLayoutCollectionActivity = contentLinerLayoutCollectionActivity;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so breaking out after a null lookup leaves it pointing at the
    // absent view. For example, it holds R.id.recycleView when only the first lookup succeeds.
    missingId: {
      id = R.id.contentLinerLayoutCollectionActivity;
      LinearLayout contentLinerLayoutCollectionActivity = rootView.findViewById(id);
      if (contentLinerLayoutCollectionActivity == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityCollectionBinding((LinearLayout) rootView,
          contentLinerLayoutCollectionActivity, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
