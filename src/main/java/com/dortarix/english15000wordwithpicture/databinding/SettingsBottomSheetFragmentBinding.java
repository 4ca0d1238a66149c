/*
 * Wraps the inflated settings_bottom_sheet_fragment layout and exposes its four Switch controls
 * and five labels as final fields. The inflate overloads create the view tree and pass its root to
 * bind, and bind can also be called on a root that was inflated elsewhere. bind resolves the nine
 * ids one after another and constructs the binding only when every lookup succeeds. Otherwise it
 * throws an exception naming the first id that was absent.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class SettingsBottomSheetFragmentBinding implements ViewBinding {
  /**
   * The layout root. Because of the cast in bind, it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView americanAccentTextView;

  @NonNull
  public final TextView britishAccentTextView;

  @NonNull
  public final Switch idIsAmericanAccentAudio;

  @NonNull
  public final Switch idIsBritishAccentAudio;

  @NonNull
  public final Switch idIsRandomVocabularyMode;

  @NonNull
  public final Switch idIsVolume;

  @NonNull
  public final TextView randomTextView;

  @NonNull
  public final TextView settingTextView;

  @NonNull
  public final TextView volumeTextView;

  private SettingsBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView americanAccentTextView, @NonNull TextView britishAccentTextView,
      @NonNull Switch idIsAmericanAccentAudio, @NonNull Switch idIsBritishAccentAudio,
      @NonNull Switch idIsRandomVocabularyMode, @NonNull Switch idIsVolume,
      @NonNull TextView randomTextView, @NonNull TextView settingTextView,
      @NonNull TextView volumeTextView) {
    this.rootView = rootView;
    this.americanAccentTextView = americanAccentTextView;
    this.britishAccentTextView = britishAccentTextView;
    this.idIsAmericanAccentAudio = idIsAmericanAccentAudio;
    this.idIsBritishAccentAudio = idIsBritishAccentAudio;
    this.idIsRandomVocabularyMode = idIsRandomVocabularyMode;
    this.idIsVolume = idIsVolume;
    this.randomTextView = randomTextView;
    this.settingTextView = settingTextView;
    this.volumeTextView = volumeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: the root has no container and gets no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout parameters. Attaching is
    // left to the explicit addView below, so the returned binding always wraps the sheet's own
    // root.
    View root = inflater.inflate(R.layout.settings_bottom_sheet_fragment, parent, false);
    // A null parent combined with attachToParent true fails here, because the call is made on
    // parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method and the constructor are the only ways to create this binding. The constructor is
   * private, so every instance comes from a successful run of this lookup sequence.
   */
  @NonNull
  public static SettingsBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the shared error
    // path below.
    missingId: {
      id = R.id.americanAccentTextView;
      TextView americanAccentTextView = rootView.findViewById(id);
      if (americanAccentTextView == null) {
        break missingId;
      }

      id = R.id.britishAccentTextView;
      TextView britishAccentTextView = rootView.findViewById(id);
      if (britishAccentTextView == null) {
        break missingId;
      }

      id = R.id.id_is_american_accent_audio;
      // The Switch lookups work the same way as the TextView ones: a view with this id that is not
      // a Switch would fail the assignment with ClassCastException, not with the missing-view
      // error.
      Switch idIsAmericanAccentAudio = rootView.findViewById(id);
      if (idIsAmericanAccentAudio == null) {
        break missingId;
      }

      id = R.id.id_is_british_accent_audio;
      Switch idIsBritishAccentAudio = rootView.findViewById(id);
      if (idIsBritishAccentAudio == null) {
        break missingId;
      }

      id = R.id.id_is_random_vocabulary_mode;
      Switch idIsRandomVocabularyMode = rootView.findViewById(id);
      if (idIsRandomVocabularyMode == null) {
        break missingId;
      }

      id = R.id.id_is_volume;
      Switch idIsVolume = rootView.findViewById(id);
      if (idIsVolume == null) {
        break missingId;
      }

      id = R.id.randomTextView;
      TextView randomTextView = rootView.findViewById(id);
      if (randomTextView == null) {
        break missingId;
      }

      id = R.id.settingTextView;
      TextView settingTextView = rootView.findViewById(id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.volumeTextView;
      TextView volumeTextView = rootView.findViewById(id);
      if (volumeTextView == null) {
        break missingId;
      }

      // This point is reached only when none of the nine lookups returned null.
      return new SettingsBottomSheetFragmentBinding((LinearLayout) rootView, americanAccentTextView,
          britishAccentTextView, idIsAmericanAccentAudio, idIsBritishAccentAudio,
          idIsRandomVocabularyMode, idIsVolume, randomTextView, settingTextView, volumeTextView);
    }
    // id still holds the value of the last lookup attempted, so the message names exactly the view
    // that was not found. For example, a layout without volumeTextView passes the first eight
    // checks and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
