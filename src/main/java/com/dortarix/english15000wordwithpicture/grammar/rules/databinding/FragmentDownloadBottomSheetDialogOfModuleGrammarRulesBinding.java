/*
 * Binds the download sheet layout, whose root is a LinearLayout, to its dismiss button and seek
 * bar. bind looks for btnDismiss first and then seekBar among the root's children. If either is
 * absent it throws a NullPointerException with that view's resource name, so only a complete
 * layout yields a binding.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for the lesson download sheet: its progress bar and close button.
 */
public final class FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final SeekBar seekBar;

  private FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDismiss, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; with attachToParent true the
    // root is added to the parent here, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_download_bottom_sheet_dialog_of_module_grammar_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing btnDismiss stops the search here, so seekBar is not checked and the message
      // names btnDismiss.
      id = R.id.btnDismiss;
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both views are found.
      return new FragmentDownloadBottomSheetDialogOfModuleGrammarRulesBinding((LinearLayout) rootView, btnDismiss, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
