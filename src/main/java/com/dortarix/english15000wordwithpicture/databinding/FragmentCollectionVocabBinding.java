/*
 * Binds fragment_collection_vocab under a FrameLayout root: a background image, the
 * ConstraintLayout clRoot, the RecyclerView verticalRvTopic, the waiting overlay flWaiting and a
 * LottieAnimationView from the Lottie library. inflate builds the tree and hands it to bind, which
 * looks up the five views in declaration order and keeps them in final fields. A missing id stops
 * the lookups there and raises a NullPointerException naming that id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds fragment_collection_vocab: the collection rows and the waiting overlay.
 */
public final class FragmentCollectionVocabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView verticalRvTopic;

  /**
   * Shares the FrameLayout type with rootView but is found by its own id instead of being taken
   * from the root.
   */
  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  private FragmentCollectionVocabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackGround,
      @NonNull ConstraintLayout clRoot,
      @NonNull RecyclerView verticalRvTopic,
      @NonNull FrameLayout flWaiting,
      @NonNull LottieAnimationView idLottieAnimationView) {
    // Plain assignments: each argument was checked non-null in bind, and the constructor is
    // private, so bind is its only caller.
    this.rootView = rootView;
    this.ivBackGround = ivBackGround;
    this.clRoot = clRoot;
    this.verticalRvTopic = verticalRvTopic;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionVocabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use its layout params. addView attaches
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection_vocab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionVocabBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing view. For example, a missing flWaiting ends the block
    // with id equal to R.id.flWaiting, and idLottieAnimationView is not searched.
    missingId: {
      id = R.id.ivBackGround;
      ImageView ivBackGround = rootView.findViewById(id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.verticalRvTopic;
      RecyclerView verticalRvTopic = rootView.findViewById(id);
      if (verticalRvTopic == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = rootView.findViewById(id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      // findViewById is generic, so the cast to LottieAnimationView happens on assignment; a view
      // of another class at this id throws ClassCastException.
      LottieAnimationView idLottieAnimationView = rootView.findViewById(id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      // rootView and flWaiting are both FrameLayout, so swapping them compiles; argument order
      // must follow the constructor. A non-FrameLayout root fails the cast.
      return new FragmentCollectionVocabBinding((FrameLayout) rootView, ivBackGround, clRoot, verticalRvTopic, flWaiting, idLottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
