/*
 * Wraps the dialogue item layout: inflate creates the tree from
 * item_view_dialogue_of_module_common, and bind stores its speak and translate buttons, the Lottie
 * wave animation, the character label and the selectable-word detail text in final fields. llOuter
 * is not looked up by id; it is the root LinearLayout itself, so llOuter and getRoot return the
 * same object. Lookups run in a fixed order and stop at the first id that is not found, and the
 * exception message reports that id.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.conversations.common.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView;

public final class ItemViewDialogueOfModuleCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final ImageButton btnTranslate;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LottieAnimationView ltAAudioWave;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final SelectableWordTextView tvDetail;

  private ItemViewDialogueOfModuleCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSpeak, @NonNull ImageButton btnTranslate,
      @NonNull LinearLayout llOuter, @NonNull LottieAnimationView ltAAudioWave,
      @NonNull TextView tvCharacter, @NonNull SelectableWordTextView tvDetail) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.btnTranslate = btnTranslate;
    this.llOuter = llOuter;
    this.ltAAudioWave = ltAAudioWave;
    this.tvCharacter = tvCharacter;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDialogueOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and without attaching it, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDialogueOfModuleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create fitting layout params, and never attaches
    // through it. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_view_dialogue_of_module_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDialogueOfModuleCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    missingId: {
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

      // ViewBindings.findChildViewById searches only the root's children and never the root
      // itself, so the root's own id is taken by casting rather than by lookup, and it can never
      // be the missing view.
      LinearLayout llOuter = (LinearLayout) rootView;

      id = R.id.ltAAudioWave;
      LottieAnimationView ltAAudioWave = ViewBindings.findChildViewById(rootView, id);
      if (ltAAudioWave == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      SelectableWordTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Both the first and fourth arguments are the same LinearLayout; the constructor stores it
      // once as rootView and once as llOuter.
      return new ItemViewDialogueOfModuleCommonBinding((LinearLayout) rootView, btnSpeak,
          btnTranslate, llOuter, ltAAudioWave, tvCharacter, tvDetail);
    }
    // For example, if both buttons are found but ltAAudioWave is absent, id is R.id.ltAAudioWave
    // here, and tvCharacter and tvDetail are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
