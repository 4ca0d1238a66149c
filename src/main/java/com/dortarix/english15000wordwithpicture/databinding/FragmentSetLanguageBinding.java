/*
 * Binds the fragment_set_language layout. It holds the title, a SeekBar, labels and two
 * single-choice text views for the spoken and learned language, an image, and continue and dismiss
 * buttons, all under a LinearLayout root. Callers inflate through one of the inflate methods or
 * call bind on an existing tree. bind resolves ten views by id in a fixed order. It returns a
 * binding only if all exist, and otherwise throws for the first one missing.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds fragment_set_language: the two language choices, the download progress and the buttons.
 */
public final class FragmentSetLanguageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast means the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only SeekBar in the layout; the binding exposes it as is and does not set its range or
   * listener.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvISpeak;

  @NonNull
  public final TextView tvShowSingleChoiceSpinnerSpeak;

  @NonNull
  public final TextView tvIWantToLearn;

  @NonNull
  public final ImageView ivLearn;

  @NonNull
  public final TextView tvShowSingleChoiceSpinnerLearn;

  /**
   * btnContinue and btnDismiss are plain Buttons here; click handling belongs to whatever code
   * uses the binding.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDismiss;

  /**
   * Private, reached only from bind once every argument has been found.
   */
  private FragmentSetLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull SeekBar seekBar,
      @NonNull TextView tvChooseLanguage,
      @NonNull TextView tvISpeak,
      @NonNull TextView tvShowSingleChoiceSpinnerSpeak,
      @NonNull TextView tvIWantToLearn,
      @NonNull ImageView ivLearn,
      @NonNull TextView tvShowSingleChoiceSpinnerLearn,
      @NonNull Button btnContinue,
      @NonNull Button btnDismiss) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.seekBar = seekBar;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvISpeak = tvISpeak;
    this.tvShowSingleChoiceSpinnerSpeak = tvShowSingleChoiceSpinnerSpeak;
    this.tvIWantToLearn = tvIWantToLearn;
    this.ivLearn = ivLearn;
    this.tvShowSingleChoiceSpinnerLearn = tvShowSingleChoiceSpinnerLearn;
    this.btnContinue = btnContinue;
    this.btnDismiss = btnDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes take effect only when some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a given parent still informs
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_set_language, parent, false);
    // Manual attachment keeps bind working on the layout root rather than on the parent it was
    // added to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetLanguageBinding bind(@NonNull View rootView) {
    // Tracks the id under test, so after a break it identifies the view that was not found.
    int id;
    // Any null lookup breaks out of this block and skips the return at its end.
    missingId: {
      id = R.id.tvTitle;
      // findViewById also matches the root and any nested descendant, not only direct children.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvChooseLanguage;
      TextView tvChooseLanguage = rootView.findViewById(id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tvISpeak;
      TextView tvISpeak = rootView.findViewById(id);
      if (tvISpeak == null) {
        break missingId;
      }

      id = R.id.tvShowSingleChoiceSpinnerSpeak;
      TextView tvShowSingleChoiceSpinnerSpeak = rootView.findViewById(id);
      if (tvShowSingleChoiceSpinnerSpeak == null) {
        break missingId;
      }

      id = R.id.tvIWantToLearn;
      TextView tvIWantToLearn = rootView.findViewById(id);
      if (tvIWantToLearn == null) {
        break missingId;
      }

      // The sole ImageView in this binding; it sits between the learn-language label and its
      // choice text in the check order.
      id = R.id.ivLearn;
      ImageView ivLearn = rootView.findViewById(id);
      if (ivLearn == null) {
        break missingId;
      }

      id = R.id.tvShowSingleChoiceSpinnerLearn;
      TextView tvShowSingleChoiceSpinnerLearn = rootView.findViewById(id);
      if (tvShowSingleChoiceSpinnerLearn == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, before any
      // binding is built.
      return new FragmentSetLanguageBinding((LinearLayout) rootView, tvTitle, seekBar, tvChooseLanguage, tvISpeak, tvShowSingleChoiceSpinnerSpeak, tvIWantToLearn, ivLearn, tvShowSingleChoiceSpinnerLearn, btnContinue, btnDismiss);
    }
    // Only the first gap is reported: if both btnContinue and btnDismiss were missing, id still
    // holds R.id.btnContinue here. getResourceName expands it to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
