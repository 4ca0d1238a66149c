/*
 * Binds the topic tree layout. bind casts the root to ConstraintLayout, uses it as clRoot too,
 * then finds flWaiting, idLottieAnimationView, ivBackGround and recyclerViewTree among its
 * children, in that order. The first view not found ends the search with a NullPointerException
 * naming its resource; otherwise all five views go to the private constructor. Both inflate
 * overloads end in bind.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.databinding;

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

/**
 * Binding for the grammar module's topic tree screen.
 */
public final class FragmentGrammarOfModuleGrammarRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, taken by casting the root in bind rather than by looking it up.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView recyclerViewTree;

  private FragmentGrammarOfModuleGrammarRulesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flWaiting, @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageView ivBackGround, @NonNull RecyclerView recyclerViewTree) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flWaiting = flWaiting;
    this.idLottieAnimationView = idLottieAnimationView;
    this.ivBackGround = ivBackGround;
    this.recyclerViewTree = recyclerViewTree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attachToParent true adds the
    // root here and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grammar_of_module_grammar_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarOfModuleGrammarRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException, not the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flWaiting;
      FrameLayout flWaiting = ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      // If flWaiting was found but this animation view is absent, id already holds
      // R.id.idLottieAnimationView when the block is left, and the last two views are never
      // sought.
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

      id = R.id.recyclerViewTree;
      RecyclerView recyclerViewTree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTree == null) {
        break missingId;
      }

      // rootView and clRoot are passed as one object, so getRoot and clRoot return the same view.
      return new FragmentGrammarOfModuleGrammarRulesBinding((ConstraintLayout) rootView, clRoot, flWaiting, idLottieAnimationView, ivBackGround, recyclerViewTree);
    }
    // id holds the first missing view's ID, so only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
