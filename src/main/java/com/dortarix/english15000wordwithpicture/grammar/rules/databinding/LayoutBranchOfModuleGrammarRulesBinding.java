/*
 * Holds typed references to the views of the grammar branch row, so callers need no lookups by id.
 * Either inflate overload creates the layout and passes its root to bind. bind finds the title
 * text, the lock icon and the leaf list under that root and builds the object through the private
 * constructor. If any of the three is missing, bind throws a NullPointerException that names the
 * first one it could not find.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for one grammar branch row of the grammar module: its title, lock icon and nested leaves.
 */
public final class LayoutBranchOfModuleGrammarRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBranch;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RecyclerView recyclerViewLeaf;

  private LayoutBranchOfModuleGrammarRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView textBranch, @NonNull ImageView ivLock, @NonNull RecyclerView recyclerViewLeaf) {
    this.rootView = rootView;
    this.textBranch = textBranch;
    this.ivLock = ivLock;
    this.recyclerViewLeaf = recyclerViewLeaf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBranchOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBranchOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching happens
    // separately below, so the same root is both attached and bound.
    View root = inflater.inflate(R.layout.layout_branch_of_module_grammar_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBranchOfModuleGrammarRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a null result that breaks out leaves id naming the
    // missing view for the message below. A root holding all three views returns from inside the
    // block.
    missingId: {
      id = R.id.textBranch;
      TextView textBranch = ViewBindings.findChildViewById(rootView, id);
      if (textBranch == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.recyclerViewLeaf;
      RecyclerView recyclerViewLeaf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeaf == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, the type getRoot returns.
      return new LayoutBranchOfModuleGrammarRulesBinding((LinearLayout) rootView, textBranch, ivLock, recyclerViewLeaf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
