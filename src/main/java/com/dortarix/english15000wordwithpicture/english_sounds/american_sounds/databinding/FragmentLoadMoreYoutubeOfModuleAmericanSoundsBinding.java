/*
 * Gives typed access to the views of the load-more layout, built either by inflating that layout
 * or by binding a view tree that is already inflated. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and throws as soon as one is absent, so any
 * binding it returns has every field set. clRoot and the private root are the same object, and
 * getRoot returns it.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.AppResources;

public final class FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerLoadMoreYoutubeFragment;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvVertical;

  @NonNull
  public final TextView tvSoundName;

  private FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDismiss, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerLoadMoreYoutubeFragment, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvVertical,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.containerLoadMoreYoutubeFragment = containerLoadMoreYoutubeFragment;
    this.ivBackGround = ivBackGround;
    this.linearLayout = linearLayout;
    this.rvVertical = rvVertical;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For when no parent is known: the new view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns the layout root rather than the
    // parent, and attaching is done by hand below. A given parent still supplies the layout
    // params.
    View root = inflater.inflate(AppResources.layout.fragment_load_more_youtube_of_module_american_sounds, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent; with null this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, with id
    // still holding the id that was just tried.
    missingId: {
      id = AppResources.id.btnDismiss;
      // findChildViewById searches the root's descendants but skips the root itself.
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // clRoot is the root, so it is taken by cast instead of looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.id.container_load_more_youtube_fragment;
      FrameLayout containerLoadMoreYoutubeFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadMoreYoutubeFragment == null) {
        break missingId;
      }

      id = AppResources.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = AppResources.id.rvVertical;
      RecyclerView rvVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvVertical == null) {
        break missingId;
      }

      id = AppResources.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      return new FragmentLoadMoreYoutubeOfModuleAmericanSoundsBinding((ConstraintLayout) rootView,
          btnDismiss, clRoot, containerLoadMoreYoutubeFragment, ivBackGround, linearLayout,
          rvVertical, tvSoundName);
    }
    // Example: if btnDismiss is found but the container id is absent, id holds the container id,
    // the message carries its full resource name, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
