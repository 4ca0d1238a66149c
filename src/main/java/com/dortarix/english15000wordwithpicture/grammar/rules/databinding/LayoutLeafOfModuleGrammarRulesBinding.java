/*
 * Holds typed references to the views of the grammar lesson row: its title text and lock icon. The
 * inflate overloads create the layout and pass its root to bind, which finds both views under that
 * root and builds the object through the private constructor. bind throws a NullPointerException
 * naming the first required view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for one grammar lesson row of the grammar module: its title and lock icon.
 */
public final class LayoutLeafOfModuleGrammarRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLeaf;

  @NonNull
  public final ImageView ivLock;

  private LayoutLeafOfModuleGrammarRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView textLeaf, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.textLeaf = textLeaf;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeafOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeafOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so both
    // branches bind the same root.
    View root = inflater.inflate(R.layout.layout_leaf_of_module_grammar_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeafOfModuleGrammarRulesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was null, and
    // the message below can give its resource name.
    missingId: {
      id = R.id.textLeaf;
      TextView textLeaf = ViewBindings.findChildViewById(rootView, id);
      if (textLeaf == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The root must be a LinearLayout, the type getRoot returns, or this cast fails.
      return new LayoutLeafOfModuleGrammarRulesBinding((LinearLayout) rootView, textLeaf, ivLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
