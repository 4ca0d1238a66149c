/*
 * Binds the activity_games_collection layout, which holds three image buttons named for the
 * photo-touch, pop-quiz and true/false games, a finish button, a title and two containers. inflate
 * produces the view tree and hands its root to bind; bind can also be called directly. Unlike the
 * three game layouts here it has no included toolbar, so bind makes seven plain lookups and
 * creates no nested binding.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Created only through bind, as the constructor is private, so each public field refers to a view
 * found in the layout.
 */
public final class ActivityGamesCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFinish;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView idTitleGame;

  @NonNull
  public final LinearLayout idViewLinearLayout;

  @NonNull
  public final ImageButton imgBtnPhotoTouch;

  @NonNull
  public final ImageButton imgBtnPopQuiz;

  @NonNull
  public final ImageButton imgBtnTrueFalse;

  private ActivityGamesCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnFinish, @NonNull GridLayout gridLayout,
      @NonNull TextView idTitleGame, @NonNull LinearLayout idViewLinearLayout,
      @NonNull ImageButton imgBtnPhotoTouch, @NonNull ImageButton imgBtnPopQuiz,
      @NonNull ImageButton imgBtnTrueFalse) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.gridLayout = gridLayout;
    this.idTitleGame = idTitleGame;
    this.idViewLinearLayout = idViewLinearLayout;
    this.imgBtnPhotoTouch = imgBtnPhotoTouch;
    this.imgBtnPopQuiz = imgBtnPopQuiz;
    this.imgBtnTrueFalse = imgBtnTrueFalse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityGamesCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamesCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout parameters while
    // returning the root itself; parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_games_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamesCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and leaving id at the view
    // that was not found.
    missingId: {
      id = R.id.btnFinish;
      ImageButton btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.idTitleGame;
      TextView idTitleGame = rootView.findViewById(id);
      if (idTitleGame == null) {
        break missingId;
      }

      id = R.id.idViewLinearLayout;
      LinearLayout idViewLinearLayout = rootView.findViewById(id);
      if (idViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgBtnPhotoTouch;
      ImageButton imgBtnPhotoTouch = rootView.findViewById(id);
      if (imgBtnPhotoTouch == null) {
        break missingId;
      }

      id = R.id.imgBtnPopQuiz;
      ImageButton imgBtnPopQuiz = rootView.findViewById(id);
      if (imgBtnPopQuiz == null) {
        break missingId;
      }

      id = R.id.imgBtnTrueFalse;
      ImageButton imgBtnTrueFalse = rootView.findViewById(id);
      if (imgBtnTrueFalse == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityGamesCollectionBinding((ConstraintLayout) rootView, btnFinish, gridLayout,
          idTitleGame, idViewLinearLayout, imgBtnPhotoTouch, imgBtnPopQuiz, imgBtnTrueFalse);
    }
    // Example: if imgBtnPopQuiz is absent, id is R.id.imgBtnPopQuiz here and its resource name
    // goes into the message; imgBtnTrueFalse is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
