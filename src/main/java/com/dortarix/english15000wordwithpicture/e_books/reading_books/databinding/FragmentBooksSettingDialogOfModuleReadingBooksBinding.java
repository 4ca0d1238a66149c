/*
 * Holds direct references to the views of the reading-books settings dialog layout, so callers
 * reach the color buttons, font-size icons, seek bar, four spinners and night-mode switch without
 * their own lookups. Either inflate overload ends in bind, which finds each of the twelve child
 * views by id in a fixed order. It builds the object only when all of them are present, and
 * otherwise throws, so no instance exists. The root view is kept apart and exposed through
 * getRoot.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentBooksSettingDialogOfModuleReadingBooksBinding implements ViewBinding {
  /**
   * Top of the inflated layout; bind never looks it up by id, it only casts the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGrey;

  @NonNull
  public final Button btnViolet;

  @NonNull
  public final Button btnWhile;

  @NonNull
  public final Button btnYellow;

  @NonNull
  public final ImageView imgDecreaseFontSize;

  @NonNull
  public final ImageView imgIncreaseFontSize;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Spinner spSpinnerFont;

  @NonNull
  public final Spinner spSpinnerLanguage;

  @NonNull
  public final Spinner spSpinnerSpeakingRate;

  @NonNull
  public final Spinner spSpinnerVoiceType;

  @NonNull
  public final SwitchMaterial swNightMode;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after checking
   * that no view is null.
   */
  private FragmentBooksSettingDialogOfModuleReadingBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGrey, @NonNull Button btnViolet, @NonNull Button btnWhile,
      @NonNull Button btnYellow, @NonNull ImageView imgDecreaseFontSize,
      @NonNull ImageView imgIncreaseFontSize, @NonNull SeekBar seekBar,
      @NonNull Spinner spSpinnerFont, @NonNull Spinner spSpinnerLanguage,
      @NonNull Spinner spSpinnerSpeakingRate, @NonNull Spinner spSpinnerVoiceType,
      @NonNull SwitchMaterial swNightMode) {
    this.rootView = rootView;
    this.btnGrey = btnGrey;
    this.btnViolet = btnViolet;
    this.btnWhile = btnWhile;
    this.btnYellow = btnYellow;
    this.imgDecreaseFontSize = imgDecreaseFontSize;
    this.imgIncreaseFontSize = imgIncreaseFontSize;
    this.seekBar = seekBar;
    this.spSpinnerFont = spSpinnerFont;
    this.spSpinnerLanguage = spSpinnerLanguage;
    this.spSpinnerSpeakingRate = spSpinnerSpeakingRate;
    this.spSpinnerVoiceType = spSpinnerVoiceType;
    this.swNightMode = swNightMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksSettingDialogOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksSettingDialogOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters; attaching is
    // always false in this call and, if wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_books_setting_dialog_of_module_reading_books, parent, false);
    if (attachToParent) {
      // Adds the root to parent as its last child, using the layout parameters made during
      // inflation.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any expected view fails at inflation
    // time rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentBooksSettingDialogOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // Views are checked in this order and the first absent one stops the search; for example, if
      // btnGrey and btnViolet exist but btnWhile does not, id stays at R.id.btnWhile and the later
      // views are never looked up.
      id = R.id.btnGrey;
      // findChildViewById searches below rootView and skips rootView itself; a found view of
      // another type fails the implicit cast with ClassCastException.
      Button btnGrey = ViewBindings.findChildViewById(rootView, id);
      if (btnGrey == null) {
        break missingId;
      }

      id = R.id.btnViolet;
      Button btnViolet = ViewBindings.findChildViewById(rootView, id);
      if (btnViolet == null) {
        break missingId;
      }

      id = R.id.btnWhile;
      Button btnWhile = ViewBindings.findChildViewById(rootView, id);
      if (btnWhile == null) {
        break missingId;
      }

      id = R.id.btnYellow;
      Button btnYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnYellow == null) {
        break missingId;
      }

      id = R.id.imgDecreaseFontSize;
      ImageView imgDecreaseFontSize = ViewBindings.findChildViewById(rootView, id);
      if (imgDecreaseFontSize == null) {
        break missingId;
      }

      id = R.id.imgIncreaseFontSize;
      ImageView imgIncreaseFontSize = ViewBindings.findChildViewById(rootView, id);
      if (imgIncreaseFontSize == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.spSpinnerFont;
      Spinner spSpinnerFont = ViewBindings.findChildViewById(rootView, id);
      if (spSpinnerFont == null) {
        break missingId;
      }

      id = R.id.spSpinnerLanguage;
      Spinner spSpinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spSpinnerLanguage == null) {
        break missingId;
      }

      id = R.id.spSpinnerSpeakingRate;
      Spinner spSpinnerSpeakingRate = ViewBindings.findChildViewById(rootView, id);
      if (spSpinnerSpeakingRate == null) {
        break missingId;
      }

      id = R.id.spSpinnerVoiceType;
      Spinner spSpinnerVoiceType = ViewBindings.findChildViewById(rootView, id);
      if (spSpinnerVoiceType == null) {
        break missingId;
      }

      id = R.id.swNightMode;
      SwitchMaterial swNightMode = ViewBindings.findChildViewById(rootView, id);
      if (swNightMode == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentBooksSettingDialogOfModuleReadingBooksBinding((ConstraintLayout) rootView,
          btnGrey, btnViolet, btnWhile, btnYellow, imgDecreaseFontSize, imgIncreaseFontSize,
          seekBar, spSpinnerFont, spSpinnerLanguage, spSpinnerSpeakingRate, spSpinnerVoiceType,
          swNightMode);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
