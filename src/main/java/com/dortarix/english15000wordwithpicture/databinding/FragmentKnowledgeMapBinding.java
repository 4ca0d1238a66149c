/*
 * Gives typed, non-null access to the views of the fragment_knowledge_map layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * six children by id in a fixed order and hands them to the private constructor together with the
 * root. The first one it cannot find stops the sequence and raises a NullPointerException naming
 * that id, so callers either get every field filled or no object at all.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;

public final class FragmentKnowledgeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvKnowledgeMap;

  @NonNull
  public final TextView tvOptions;

  /**
   * Reached only from bind once all six lookups succeeded, so the public fields are never null.
   * Being final, they keep pointing at the same views for the object's life.
   */
  private FragmentKnowledgeMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageButton imbFinish, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvKnowledgeMap, @NonNull TextView tvOptions) {
    this.rootView = rootView;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imbFinish = imbFinish;
    this.relativeLayout = relativeLayout;
    this.rvKnowledgeMap = rvKnowledgeMap;
    this.tvOptions = tvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without any parent, leaving the root without container layout
    // parameters until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind must search. Attaching is done by hand afterwards, which
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_knowledge_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flWaiting;
      // The fetched view is cast to FrameLayout. If the layout gives this id to a view of another
      // class, a ClassCastException is thrown, not the missing-view message.
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvKnowledgeMap;
      RecyclerView rvKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledgeMap == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a root of the wrong type is
      // reported as ClassCastException only when every child exists.
      return new FragmentKnowledgeMapBinding((ConstraintLayout) rootView, flWaiting,
          idLottieAnimationView, imbFinish, relativeLayout, rvKnowledgeMap, tvOptions);
    }
    // id holds the first id that failed. For example, if imbFinish is absent, the message names
    // imbFinish, and relativeLayout, rvKnowledgeMap and tvOptions were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
