/*
 * Holds the seven required child views of the fragment_dialog_game layout beneath a RelativeLayout
 * root: a finish button, a title, a grid, a container and three image buttons. inflate creates the
 * tree from the layout and passes its root to bind, which resolves each child by id and constructs
 * the binding only when every one is present. A missing id ends binding with a
 * NullPointerException carrying that id's resource name, so a returned instance never has a null
 * field.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentDialogGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Reachable only from bind, after all seven references were checked.
   */
  private FragmentDialogGameBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, then adds it to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so the break leaves it pointing at the lookup that
      // failed. For example, a layout lacking only imgBtnTrueFalse passes six checks and reports
      // R.id.imgBtnTrueFalse.
      id = R.id.btnFinish;
      ImageButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.idTitleGame;
      TextView idTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (idTitleGame == null) {
        break missingId;
      }

      id = R.id.idViewLinearLayout;
      LinearLayout idViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (idViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgBtnPhotoTouch;
      ImageButton imgBtnPhotoTouch = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPhotoTouch == null) {
        break missingId;
      }

      id = R.id.imgBtnPopQuiz;
      ImageButton imgBtnPopQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPopQuiz == null) {
        break missingId;
      }

      id = R.id.imgBtnTrueFalse;
      ImageButton imgBtnTrueFalse = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTrueFalse == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of another type throws ClassCastException here
      // rather than the missing-view error.
      return new FragmentDialogGameBinding((RelativeLayout) rootView, btnFinish, gridLayout,
          idTitleGame, idViewLinearLayout, imgBtnPhotoTouch, imgBtnPopQuiz, imgBtnTrueFalse);
    }
    // Resolves the failing id to its package:type/entry name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
