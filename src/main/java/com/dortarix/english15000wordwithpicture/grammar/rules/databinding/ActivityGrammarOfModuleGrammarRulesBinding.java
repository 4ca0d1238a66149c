/*
 * Binds the lesson screen layout. bind takes its root, which doubles as clRoot, then finds six
 * child views by ID in the order imbFinish, ivBackGround, llContentAds, rlUpgrade, tvTitle and
 * tvUpgrade. The first lookup that finds nothing ends the search, and the method throws a
 * NullPointerException naming that view's resource. Both inflate overloads go through bind, so a
 * view is checked the same way however it was inflated.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for the grammar module's lesson screen header, upgrade button and ad slot.
 */
public final class ActivityGrammarOfModuleGrammarRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, taken by casting the root in bind rather than by looking it up
   * among the children.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final RelativeLayout rlUpgrade;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  private ActivityGrammarOfModuleGrammarRulesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageButton imbFinish, @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds, @NonNull RelativeLayout rlUpgrade, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imbFinish = imbFinish;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.rlUpgrade = rlUpgrade;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attachToParent true requires
    // a non-null parent, because the root is then added to it here.
    View root = inflater.inflate(R.layout.activity_grammar_of_module_grammar_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarOfModuleGrammarRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      // For example, with rlUpgrade absent, id holds R.id.rlUpgrade when the block is left, and
      // tvTitle and tvUpgrade are never sought.
      id = R.id.rlUpgrade;
      RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // rootView and clRoot are passed as the same object, so getRoot and clRoot return one view.
      return new ActivityGrammarOfModuleGrammarRulesBinding((ConstraintLayout) rootView, clRoot, imbFinish, ivBackGround, llContentAds, rlUpgrade, tvTitle, tvUpgrade);
    }
    // id holds the first missing view's ID, so the message names exactly one view even if several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
