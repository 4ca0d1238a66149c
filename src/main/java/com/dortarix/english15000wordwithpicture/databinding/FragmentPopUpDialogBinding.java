/*
 * Binds the fragment_pop_up_dialog layout to typed fields under a LinearLayout root. The fields
 * are a finish button, a card, a topic image, topic text, and four image buttons, each with a
 * matching text view (collection, explore, game, slide show). bind runs twelve id lookups in a
 * fixed order and builds the instance only when every one succeeds, so any instance has all twelve
 * fields non-null. The inflate overloads create the tree from the layout and then delegate to
 * bind.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentPopUpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView idCollection;

  @NonNull
  public final TextView idExplore;

  @NonNull
  public final TextView idGameTextView;

  @NonNull
  public final ImageView idImageViewTopic;

  @NonNull
  public final TextView idSlideShow;

  @NonNull
  public final TextView idTextTopic;

  @NonNull
  public final ImageButton imgBtnCollection;

  @NonNull
  public final ImageButton imgBtnExplore;

  @NonNull
  public final ImageButton imgBtnGame;

  @NonNull
  public final ImageButton imgBtnSlideShow;

  /**
   * Private, so an instance comes only from bind, and every field refers to a view already found
   * under the root.
   */
  private FragmentPopUpDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull CardView cardView, @NonNull TextView idCollection, @NonNull TextView idExplore,
      @NonNull TextView idGameTextView, @NonNull ImageView idImageViewTopic,
      @NonNull TextView idSlideShow, @NonNull TextView idTextTopic,
      @NonNull ImageButton imgBtnCollection, @NonNull ImageButton imgBtnExplore,
      @NonNull ImageButton imgBtnGame, @NonNull ImageButton imgBtnSlideShow) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cardView = cardView;
    this.idCollection = idCollection;
    this.idExplore = idExplore;
    this.idGameTextView = idGameTextView;
    this.idImageViewTopic = idImageViewTopic;
    this.idSlideShow = idSlideShow;
    this.idTextTopic = idTextTopic;
    this.imgBtnCollection = imgBtnCollection;
    this.imgBtnExplore = imgBtnExplore;
    this.imgBtnGame = imgBtnGame;
    this.imgBtnSlideShow = imgBtnSlideShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When a parent is given, it only shapes the root's
    // layout parameters, and addView below attaches it. If attachToParent is true and parent is
    // null, that addView call fails.
    View root = inflater.inflate(R.layout.fragment_pop_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopUpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The block cannot end without a return or a break. It either returns a binding or breaks out
    // to the error path, with id set to the lookup that failed.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.idCollection;
      TextView idCollection = rootView.findViewById(id);
      if (idCollection == null) {
        break missingId;
      }

      id = R.id.idExplore;
      TextView idExplore = rootView.findViewById(id);
      if (idExplore == null) {
        break missingId;
      }

      // Field names drop the underscores of the resource ids, so idGame_TextView is read into
      // idGameTextView. Renaming the id in the layout changes the constant this line must use.
      id = R.id.idGame_TextView;
      TextView idGameTextView = rootView.findViewById(id);
      if (idGameTextView == null) {
        break missingId;
      }

      id = R.id.idImageViewTopic;
      ImageView idImageViewTopic = rootView.findViewById(id);
      if (idImageViewTopic == null) {
        break missingId;
      }

      id = R.id.idSlideShow;
      TextView idSlideShow = rootView.findViewById(id);
      if (idSlideShow == null) {
        break missingId;
      }

      id = R.id.idTextTopic;
      TextView idTextTopic = rootView.findViewById(id);
      if (idTextTopic == null) {
        break missingId;
      }

      // The four image buttons are checked after all the text views. So a layout missing both
      // idTextTopic and img_btnCollection reports only idTextTopic.
      id = R.id.img_btnCollection;
      ImageButton imgBtnCollection = rootView.findViewById(id);
      if (imgBtnCollection == null) {
        break missingId;
      }

      id = R.id.img_btnExplore;
      ImageButton imgBtnExplore = rootView.findViewById(id);
      if (imgBtnExplore == null) {
        break missingId;
      }

      id = R.id.img_btnGame;
      ImageButton imgBtnGame = rootView.findViewById(id);
      if (imgBtnGame == null) {
        break missingId;
      }

      id = R.id.img_btnSlideShow;
      ImageButton imgBtnSlideShow = rootView.findViewById(id);
      if (imgBtnSlideShow == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other type throws ClassCastException here,
      // after all twelve lookups have passed.
      return new FragmentPopUpDialogBinding((LinearLayout) rootView, btnFinish, cardView,
          idCollection, idExplore, idGameTextView, idImageViewTopic, idSlideShow, idTextTopic,
          imgBtnCollection, imgBtnExplore, imgBtnGame, imgBtnSlideShow);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
