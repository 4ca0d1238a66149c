/*
 * Binds the game option layout, rooted in a ConstraintLayout, to twelve child views: three
 * ImageViews, an ImageButton, five TextViews, a SeekBar and two Switch widgets. inflate loads
 * R.layout.activity_game_option and delegates to bind. bind resolves the IDs one by one in
 * declaration order and constructs the binding only after all twelve are found. The first missing
 * ID cuts the sequence short and is reported by its resource name.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivityGameOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageButton idBtnClose;

  @NonNull
  public final TextView idIsStart;

  @NonNull
  public final TextView idIsTimeOrQuestion;

  @NonNull
  public final ImageView idPLayGame;

  @NonNull
  public final SeekBar idSeekBarGame;

  /**
   * Switch here is android.widget.Switch, as imported.
   */
  @NonNull
  public final Switch idSwitchQuestionsChallenge;

  @NonNull
  public final Switch idSwitchTimeChallenge;

  @NonNull
  public final TextView idTextChooseWayToPlay;

  @NonNull
  public final TextView idTextQuestionChallenge;

  @NonNull
  public final TextView idTextTimeChallenge;

  @NonNull
  public final ImageView idTitle;

  /**
   * Private; its only caller is bind, after all twelve lookups have returned non-null views.
   */
  private ActivityGameOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageButton idBtnClose,
      @NonNull TextView idIsStart, @NonNull TextView idIsTimeOrQuestion,
      @NonNull ImageView idPLayGame, @NonNull SeekBar idSeekBarGame,
      @NonNull Switch idSwitchQuestionsChallenge, @NonNull Switch idSwitchTimeChallenge,
      @NonNull TextView idTextChooseWayToPlay, @NonNull TextView idTextQuestionChallenge,
      @NonNull TextView idTextTimeChallenge, @NonNull ImageView idTitle) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.idBtnClose = idBtnClose;
    this.idIsStart = idIsStart;
    this.idIsTimeOrQuestion = idIsTimeOrQuestion;
    this.idPLayGame = idPLayGame;
    this.idSeekBarGame = idSeekBarGame;
    this.idSwitchQuestionsChallenge = idSwitchQuestionsChallenge;
    this.idSwitchTimeChallenge = idSwitchTimeChallenge;
    this.idTextChooseWayToPlay = idTextChooseWayToPlay;
    this.idTextQuestionChallenge = idTextQuestionChallenge;
    this.idTextTimeChallenge = idTextTimeChallenge;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a null result leaves id naming the missing view. For example,
    // if idSwitchTimeChallenge is absent, seven views have been found and id is
    // R.id.idSwitchTimeChallenge on leaving the block.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = rootView.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.idBtnClose;
      ImageButton idBtnClose = rootView.findViewById(id);
      if (idBtnClose == null) {
        break missingId;
      }

      id = R.id.idIsStart;
      TextView idIsStart = rootView.findViewById(id);
      if (idIsStart == null) {
        break missingId;
      }

      id = R.id.idIsTimeOrQuestion;
      TextView idIsTimeOrQuestion = rootView.findViewById(id);
      if (idIsTimeOrQuestion == null) {
        break missingId;
      }

      id = R.id.idPLayGame;
      ImageView idPLayGame = rootView.findViewById(id);
      if (idPLayGame == null) {
        break missingId;
      }

      id = R.id.idSeekBarGame;
      SeekBar idSeekBarGame = rootView.findViewById(id);
      if (idSeekBarGame == null) {
        break missingId;
      }

      id = R.id.idSwitchQuestionsChallenge;
      Switch idSwitchQuestionsChallenge = rootView.findViewById(id);
      if (idSwitchQuestionsChallenge == null) {
        break missingId;
      }

      id = R.id.idSwitchTimeChallenge;
      Switch idSwitchTimeChallenge = rootView.findViewById(id);
      if (idSwitchTimeChallenge == null) {
        break missingId;
      }

      id = R.id.idTextChooseWayToPlay;
      TextView idTextChooseWayToPlay = rootView.findViewById(id);
      if (idTextChooseWayToPlay == null) {
        break missingId;
      }

      id = R.id.idTextQuestionChallenge;
      TextView idTextQuestionChallenge = rootView.findViewById(id);
      if (idTextQuestionChallenge == null) {
        break missingId;
      }

      id = R.id.idTextTimeChallenge;
      TextView idTextTimeChallenge = rootView.findViewById(id);
      if (idTextTimeChallenge == null) {
        break missingId;
      }

      id = R.id.idTitle;
      ImageView idTitle = rootView.findViewById(id);
      if (idTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityGameOptionBinding((ConstraintLayout) rootView, backgroundImageView,
          idBtnClose, idIsStart, idIsTimeOrQuestion, idPLayGame, idSeekBarGame,
          idSwitchQuestionsChallenge, idSwitchTimeChallenge, idTextChooseWayToPlay,
          idTextQuestionChallenge, idTextTimeChallenge, idTitle);
    }
    // Runs only after a break. It converts the recorded ID to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
