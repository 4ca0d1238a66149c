/*
 * Gives typed access to the views of the dialogue layout: a RecyclerView, an AppCompatImageView, a
 * Material Slider and two AppCompatTextViews, plus a background image and an inner
 * ConstraintLayout. inflate builds the tree from R.layout.fragment_dialogue_of_module_common and
 * passes it to bind. bind finds the seven children by id in a fixed order and either returns a
 * fully filled instance or throws naming the first missing one.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.dortarix.english15000wordwithpicture.conversations.common.R;
import com.google.android.material.slider.Slider;

public final class FragmentDialogueOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private FragmentDialogueOfModuleCommonBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDialogueOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogueOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dialogue_of_module_common, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; null throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogueOfModuleCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clRoot; a root of a different class throws ClassCastException before
      // any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Setting id before each lookup lets the code after the block report exactly which one
      // failed; with constraintLayout2 present but ivBackGround missing, for example, the break
      // leaves id equal to R.id.ivBackGround.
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
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than the missing-view message.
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

      // Reached only after all seven lookups succeeded, so no field of the instance is null.
      return new FragmentDialogueOfModuleCommonBinding((ConstraintLayout) rootView, clRoot,
          constraintLayout2, ivBackGround, ivPlayPause, rvDialogue, sliderMusic, tvStartDuration,
          tvStartEnded);
    }
    // Resolves the id left by the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
