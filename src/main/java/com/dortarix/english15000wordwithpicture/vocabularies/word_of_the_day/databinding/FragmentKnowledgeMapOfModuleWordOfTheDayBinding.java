/*
 * Binds the knowledge-map fragment layout of the word-of-the-day module: a ConstraintLayout root
 * containing a FrameLayout, a Lottie animation view, a finish ImageButton, an inner
 * ConstraintLayout, a RecyclerView and an options TextView. inflate builds the tree and passes its
 * root to bind, which looks up the six children in declaration order and throws on the first
 * missing one. Once built, the holder's views never change, since every field is final and set
 * only in the private constructor.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.WordOfTheDayResourceIds;

public final class FragmentKnowledgeMapOfModuleWordOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RecyclerView rvKnowledgeMap;

  @NonNull
  public final TextView tvOptions;

  @SuppressWarnings("unused")
  @NonNull
  public static FragmentKnowledgeMapOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Inflated without a parent, so the XML root's layout_* attributes are not applied.
    return inflate(layoutInflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static FragmentKnowledgeMapOfModuleWordOfTheDayBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens just below, so
    // the inflater returns the fragment's root rather than the parent.
    View root = layoutInflater.inflate(WordOfTheDayResourceIds.layout.fragment_knowledge_map_of_module_word_of_the_day, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unused")
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentKnowledgeMapOfModuleWordOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView,
      @NonNull ImageButton imbFinish, @NonNull ConstraintLayout relativeLayout,
      @NonNull RecyclerView rvKnowledgeMap, @NonNull TextView tvOptions) {
    this.rootView = rootView;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imbFinish = imbFinish;
    this.relativeLayout = relativeLayout;
    this.rvKnowledgeMap = rvKnowledgeMap;
    this.tvOptions = tvOptions;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static FragmentKnowledgeMapOfModuleWordOfTheDayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups search below rootView in this order; with several ids absent, only the first,
      // starting with flWaiting, is reported.
      id = WordOfTheDayResourceIds.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.relativeLayout;
      // findChildViewById is generic, so the cast to ConstraintLayout is checked at this
      // assignment; a different view type under this id throws ClassCastException rather than
      // breaking to the missing-id path.
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.rvKnowledgeMap;
      RecyclerView rvKnowledgeMap = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowledgeMap == null) {
        break missingId;
      }

      id = WordOfTheDayResourceIds.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // All six were found; the root cast requires the fragment layout's top element to be a
      // ConstraintLayout.
      return new FragmentKnowledgeMapOfModuleWordOfTheDayBinding((ConstraintLayout) rootView,
          flWaiting, idLottieAnimationView, imbFinish, relativeLayout, rvKnowledgeMap, tvOptions);
    }
    // Runs only after a break, with id holding the failed lookup, for example rvKnowledgeMap if
    // the first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
