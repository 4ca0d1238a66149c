/*
 * Binds the books layout, whose FrameLayout root is exposed both as the root and as the frame
 * field, together with one RecyclerView child. bind checks that single child, so a successful call
 * gives non-null fields and a missing child ends in a NullPointerException naming recycleView.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentBooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind fills this with the root view itself, so frame and getRoot return the same object.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentBooksBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.frame = frame;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before recycleView is searched.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.recycleView;
      // This is the only id checked, so the error below can only ever name recycleView.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      return new FragmentBooksBinding((FrameLayout) rootView, frame, recycleView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
