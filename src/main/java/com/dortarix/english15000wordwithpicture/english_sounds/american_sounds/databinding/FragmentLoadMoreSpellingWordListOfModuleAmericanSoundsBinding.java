/*
 * Holds typed references to the views of the spelling word list screen. These are a horizontal and
 * a vertical RecyclerView, the FrameLayout flWaiting, a Lottie animation view, a dismiss button
 * and text and image views. inflate hands the inflated root to bind, which finds each child by id
 * and either returns the immutable holder or throws a NullPointerException naming the first absent
 * id. The root must be a ConstraintLayout and is exposed as both getRoot() and clRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.R;

public final class FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final RecyclerView rvVertical;

  @NonNull
  public final TextView tvSoundName;

  /**
   * Private; bind is the only caller, after all eight child lookups succeed.
   */
  private FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button btnDismiss,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flWaiting,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvHorizontal,
      @NonNull RecyclerView rvVertical, @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.linearLayout = linearLayout;
    this.rvHorizontal = rvHorizontal;
    this.rvVertical = rvVertical;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent; attachToParent false means parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_load_more_spelling_word_list_of_module_american_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after attachment, the root remains in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding bind(
      @NonNull View rootView) {
    // Every child view is required; on the first one missing, its id is reported.
    int id;
    // The block exits by break on the first null lookup, leaving id at that view's id. Lookups go
    // in field order, so if rvHorizontal and rvVertical are both absent, rvHorizontal is reported.
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The root is cast, not looked up, and fills clRoot; any other root type throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvHorizontal;
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = R.id.rvVertical;
      RecyclerView rvVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvVertical == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      // rootView and clRoot end up as the same ConstraintLayout instance.
      return new FragmentLoadMoreSpellingWordListOfModuleAmericanSoundsBinding((ConstraintLayout) rootView,
          btnDismiss, clRoot, flWaiting, idLottieAnimationView, ivBackGround, linearLayout,
          rvHorizontal, rvVertical, tvSoundName);
    }
    // Reached only by a break; the message carries the absent view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
