/*
 * Gives typed, non-null access to the views of the fragment_intro_dialogue layout, whose root is a
 * ConstraintLayout. The inflate overloads build that tree and pass its root to bind. bind takes
 * the root itself as clRoot, then finds five children by id in a fixed order and passes them all
 * to the private constructor. The first child that cannot be found stops the lookups and raises a
 * NullPointerException naming its id, so a binding object is only ever returned complete.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;

public final class FragmentIntroDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerConversation;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView verticalConversation;

  /**
   * Only bind calls this, after every view is checked, so all six public fields are non-null and
   * never change afterwards.
   */
  private FragmentIntroDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerConversation,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageView ivBackGround, @NonNull RecyclerView verticalConversation) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerConversation = containerConversation;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.verticalConversation = verticalConversation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout parameters are not resolved against any
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, because LayoutInflater would then return the
    // parent and bind would search the wrong view. Adding it afterwards keeps the layout root in
    // hand. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_intro_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroDialogueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // clRoot is the root cast rather than a lookup, so it can never be missing and is the same
      // object getRoot returns. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_conversation;
      // The lookup result is cast to the local's type. A view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      FrameLayout containerConversation = ViewBindings.findChildViewById(rootView, id);
      if (containerConversation == null) {
        break missingId;
      }

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = R.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.verticalConversation;
      RecyclerView verticalConversation = ViewBindings.findChildViewById(rootView, id);
      if (verticalConversation == null) {
        break missingId;
      }

      return new FragmentIntroDialogueBinding((ConstraintLayout) rootView, clRoot,
          containerConversation, flWaiting, idLottieAnimationView, ivBackGround,
          verticalConversation);
    }
    // getResourceName turns the failed id into its full package:id/name form. For example, a
    // layout lacking flWaiting reports that name, and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
