/*
 * Gives typed access to the five views of an item_dialogue row under a ConstraintLayout root.
 * inflate inflates the layout and passes the tree to bind, which looks up the character label,
 * detail text, speak and translate buttons and the Lottie wave in that order with a children-only
 * search. If any is absent it throws a NullPointerException naming the first missing id; otherwise
 * the constructor stores all five as final fields.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView;

public final class ItemDialogueBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a different root class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCharacter;

  /**
   * Uses the SelectableWordTextView from the system_configuration helpers package, a different
   * type from any class of the same simple name in another package, so the view declared under
   * tvDetail must be this class.
   */
  @NonNull
  public final SelectableWordTextView tvDetail;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final ImageButton btnTranslate;

  @NonNull
  public final LottieAnimationView ltAAudioWave;

  /**
   * btnSpeak and btnTranslate share the ImageButton type, so swapping them in the call from bind
   * would compile and bind each to the other's view.
   */
  private ItemDialogueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCharacter, @NonNull SelectableWordTextView tvDetail, @NonNull ImageButton btnSpeak, @NonNull ImageButton btnTranslate, @NonNull LottieAnimationView ltAAudioWave) {
    this.rootView = rootView;
    this.tvCharacter = tvCharacter;
    this.tvDetail = tvDetail;
    this.btnSpeak = btnSpeak;
    this.btnTranslate = btnTranslate;
    this.ltAAudioWave = ltAAudioWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters; attachment is done next when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogueBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break it names the missing view; with
    // tvDetail absent, the message names tvDetail and the buttons are not checked.
    missingId: {
      id = R.id.tvCharacter;
      // findChildViewById searches beneath rootView only, not rootView itself.
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      SelectableWordTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      ImageButton btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      ImageButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.ltAAudioWave;
      LottieAnimationView ltAAudioWave = ViewBindings.findChildViewById(rootView, id);
      if (ltAAudioWave == null) {
        break missingId;
      }

      return new ItemDialogueBinding((ConstraintLayout) rootView, tvCharacter, tvDetail, btnSpeak, btnTranslate, ltAAudioWave);
    }
    // Reached only by a break; gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
