/*
 * Gives typed access to the views of the fragment_game layout: a SeekBar and an ImageView under a
 * LinearLayout root. Both inflate methods build the tree and pass its root to bind. bind looks up
 * each required view by id and is the only caller of the private constructor, so a binding that
 * exists never holds a null field.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds fragment_game: the game sequence's progress bar and finish button above the container the games are shown in.
 */
public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarGame;

  @NonNull
  public final ImageView idFinish;

  private FragmentGameBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBarGame,
      @NonNull ImageView idFinish) {
    this.rootView = rootView;
    this.seekBarGame = seekBarGame;
    this.idFinish = idFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind gets the layout's root
    // rather than the parent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first missing view; with idFinish absent,
    // the message ends in id/idFinish.
    missingId: {
      id = R.id.seekBarGame;
      SeekBar seekBarGame = rootView.findViewById(id);
      if (seekBarGame == null) {
        break missingId;
      }

      id = R.id.idFinish;
      ImageView idFinish = rootView.findViewById(id);
      if (idFinish == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentGameBinding((LinearLayout) rootView, seekBarGame, idFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
