/*
 * Gives typed, non-null access to the views of the fragment_load_more_collection layout, whose
 * root is a ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind
 * uses the root itself as clRoot, finds an ImageView and a RecyclerView by id, and passes all of
 * them to the private constructor. It throws a NullPointerException naming the first child id it
 * cannot find.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentLoadMoreCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView verticalRvTopic;

  /**
   * Only bind calls this, once both children were found, so every public field is non-null.
   */
  private FragmentLoadMoreCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackGround,
      @NonNull RecyclerView verticalRvTopic) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.verticalRvTopic = verticalRvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadMoreCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoreCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_load_more_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMoreCollectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast, not looked up, so clRoot cannot be missing and equals getRoot. A
      // non-ConstraintLayout root throws ClassCastException before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.verticalRvTopic;
      RecyclerView verticalRvTopic = ViewBindings.findChildViewById(rootView, id);
      if (verticalRvTopic == null) {
        break missingId;
      }

      return new FragmentLoadMoreCollectionBinding((ConstraintLayout) rootView, clRoot, ivBackGround,
          verticalRvTopic);
    }
    // For example, if only verticalRvTopic is absent, id still holds its id and the message shows
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
