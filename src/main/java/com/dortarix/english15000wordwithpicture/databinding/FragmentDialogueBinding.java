/*
 * Binds the views of the fragment_dialogue layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the tree and hand its root to bind. bind
 * looks up each required child by id and builds the object only when all of them are found;
 * otherwise it throws and names the first id it could not find. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and through clRoot.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.slider.Slider;

public final class FragmentDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind gets it by casting the root, not by looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final RecyclerView rvDialogue;

  @NonNull
  public final Slider sliderMusic;

  @NonNull
  public final AppCompatTextView tvStartDuration;

  @NonNull
  public final AppCompatTextView tvStartEnded;

  private FragmentDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView ivBackGround, @NonNull AppCompatImageView ivPlayPause,
      @NonNull RecyclerView rvDialogue, @NonNull Slider sliderMusic,
      @NonNull AppCompatTextView tvStartDuration, @NonNull AppCompatTextView tvStartEnded) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.constraintLayout2 = constraintLayout2;
    this.ivBackGround = ivBackGround;
    this.ivPlayPause = ivPlayPause;
    this.rvDialogue = rvDialogue;
    this.sliderMusic = sliderMusic;
    this.tvStartDuration = tvStartDuration;
    this.tvStartEnded = tvStartEnded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which is what bind expects.
    // The parent still shapes the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialogue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type fails here with a ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each step stores the id before searching, so after a break id still names the view that
      // was not found. If both ivPlayPause and rvDialogue are missing, the message names only
      // ivPlayPause.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.rvDialogue;
      RecyclerView rvDialogue = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogue == null) {
        break missingId;
      }

      id = R.id.sliderMusic;
      Slider sliderMusic = ViewBindings.findChildViewById(rootView, id);
      if (sliderMusic == null) {
        break missingId;
      }

      id = R.id.tvStartDuration;
      AppCompatTextView tvStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDuration == null) {
        break missingId;
      }

      id = R.id.tvStartEnded;
      AppCompatTextView tvStartEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEnded == null) {
        break missingId;
      }

      return new FragmentDialogueBinding((ConstraintLayout) rootView, clRoot, constraintLayout2,
          ivBackGround, ivPlayPause, rvDialogue, sliderMusic, tvStartDuration, tvStartEnded);
    }
    // Reached only through a break. It turns the saved int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
