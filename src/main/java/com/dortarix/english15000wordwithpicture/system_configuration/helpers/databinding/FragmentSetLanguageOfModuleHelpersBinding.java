/*
 * Inflates the language selection screen layout and binds its ConstraintLayout root to ten
 * required children: two buttons, an image, a seek bar and six text views. Both inflate overloads
 * hand the new root to bind, which resolves every child by id in declaration order and throws
 * naming the first one absent. Only bind calls the private constructor, so each binding holds
 * either all ten views or was never created.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

public final class FragmentSetLanguageOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All ten public fields are final and set once in the constructor; none is null after bind
   * returns.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final ImageView ivLearn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvISpeak;

  @NonNull
  public final TextView tvIWantToLearn;

  @NonNull
  public final TextView tvShowSingleChoiceSpinnerLearn;

  @NonNull
  public final TextView tvShowSingleChoiceSpinnerSpeak;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentSetLanguageOfModuleHelpersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetLanguageOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off during inflation so the new root, not the parent, is returned and
    // bound; attaching afterwards by hand needs a non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.fragment_set_language_of_module_helpers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parameters follow the same order as the lookups in bind and the field declarations, and every
   * one is assigned without any checks.
   */
  private FragmentSetLanguageOfModuleHelpersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnDismiss, @NonNull ImageView ivLearn,
      @NonNull SeekBar seekBar, @NonNull TextView tvChooseLanguage, @NonNull TextView tvISpeak,
      @NonNull TextView tvIWantToLearn, @NonNull TextView tvShowSingleChoiceSpinnerLearn,
      @NonNull TextView tvShowSingleChoiceSpinnerSpeak, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDismiss = btnDismiss;
    this.ivLearn = ivLearn;
    this.seekBar = seekBar;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvISpeak = tvISpeak;
    this.tvIWantToLearn = tvIWantToLearn;
    this.tvShowSingleChoiceSpinnerLearn = tvShowSingleChoiceSpinnerLearn;
    this.tvShowSingleChoiceSpinnerSpeak = tvShowSingleChoiceSpinnerSpeak;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSetLanguageOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Ten lookups run in a fixed order and stop at the first failure. For example, if both
    // tvISpeak and tvTitle are missing, the six lookups before tvISpeak succeed, tvISpeak breaks
    // out, and the error names tvISpeak while tvTitle is never searched.
    missingId: {
      id = AppResourceIds.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivLearn;
      ImageView ivLearn = ViewBindings.findChildViewById(rootView, id);
      if (ivLearn == null) {
        break missingId;
      }

      // The generic lookup result is cast to SeekBar on assignment, so a view of another class
      // with this id fails with ClassCastException rather than the missing-id message.
      id = AppResourceIds.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvChooseLanguage;
      TextView tvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvISpeak;
      TextView tvISpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvISpeak == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvIWantToLearn;
      TextView tvIWantToLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvIWantToLearn == null) {
        break missingId;
      }

      // The two spinner-label lookups are typed as TextView, so any TextView subclass found under
      // these ids is accepted.
      id = AppResourceIds.id.tvShowSingleChoiceSpinnerLearn;
      TextView tvShowSingleChoiceSpinnerLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSingleChoiceSpinnerLearn == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvShowSingleChoiceSpinnerSpeak;
      TextView tvShowSingleChoiceSpinnerSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSingleChoiceSpinnerSpeak == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type fails this cast only after all
      // ten children were found.
      return new FragmentSetLanguageOfModuleHelpersBinding((ConstraintLayout) rootView, btnContinue,
          btnDismiss, ivLearn, seekBar, tvChooseLanguage, tvISpeak, tvIWantToLearn,
          tvShowSingleChoiceSpinnerLearn, tvShowSingleChoiceSpinnerSpeak, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id left by the failed lookup, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
