/*
 * Holds typed references to the views of the grammar topic row: its title text, lock icon and
 * branch list. The inflate overloads create the layout and pass its root to bind. bind looks up
 * the three views in a fixed order and builds the object through the private constructor. If one
 * is missing, bind throws a NullPointerException with that view's resource name.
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
 * Binding for one grammar topic row of the grammar module: its title, lock icon and nested list.
 */
public final class LayoutTreeOfModuleGrammarRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTree;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RecyclerView recyclerViewBranch;

  private LayoutTreeOfModuleGrammarRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView textTree, @NonNull ImageView ivLock, @NonNull RecyclerView recyclerViewBranch) {
    this.rootView = rootView;
    this.textTree = textTree;
    this.ivLock = ivLock;
    this.recyclerViewBranch = recyclerViewBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreeOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreeOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters here, since attachToParent is handled by addView
    // below. With the one-argument overload, the root is not attached to anything.
    View root = inflater.inflate(R.layout.layout_tree_of_module_grammar_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreeOfModuleGrammarRulesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: title, lock icon, branch list. Each assigns id first, so breaking out
    // on a null result leaves id naming the first missing view for the exception message.
    missingId: {
      id = R.id.textTree;
      TextView textTree = ViewBindings.findChildViewById(rootView, id);
      if (textTree == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.recyclerViewBranch;
      RecyclerView recyclerViewBranch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBranch == null) {
        break missingId;
      }

      // All three views were found. The root must be a LinearLayout to match getRoot.
      return new LayoutTreeOfModuleGrammarRulesBinding((LinearLayout) rootView, textTree, ivLock, recyclerViewBranch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
