/*
 * Gives typed access to a list item whose LinearLayout root holds two ImageButtons, a
 * LottieAnimationView and a SelectableWordTextView. The inflate overloads build the tree and pass
 * its root to bind, which may also be called alone on an existing root. bind looks the four
 * children up in a fixed order and leaves at the first absent one, keeping its id for the error
 * message. It casts the root to LinearLayout, so another root type throws ClassCastException.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView;
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.ResourceIds;

public final class ItemViewExampleOfModuleWordsEnViBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSpeaker;

  @NonNull
  public final ImageButton ibTranslate;

  /**
   * Set by bind to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LottieAnimationView ltAAudioWave;

  @NonNull
  public final SelectableWordTextView tvExample;

  @NonNull
  public static ItemViewExampleOfModuleWordsEnViBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExampleOfModuleWordsEnViBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.layout.item_view_example_of_module_words_en_vi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemViewExampleOfModuleWordsEnViBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibSpeaker, @NonNull ImageButton ibTranslate,
      @NonNull LinearLayout llOuter, @NonNull LottieAnimationView ltAAudioWave,
      @NonNull SelectableWordTextView tvExample) {
    this.rootView = rootView;
    this.ibSpeaker = ibSpeaker;
    this.ibTranslate = ibTranslate;
    this.llOuter = llOuter;
    this.ltAAudioWave = ltAAudioWave;
    this.tvExample = tvExample;
  }

  @NonNull
  public static ItemViewExampleOfModuleWordsEnViBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run ibSpeaker, ibTranslate, ltAAudioWave, then tvExample; if both buttons are
      // absent, the error names ibSpeaker.
      id = ResourceIds.id.ibSpeaker;
      ImageButton ibSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ibSpeaker == null) {
        break missingId;
      }

      id = ResourceIds.id.ibTranslate;
      ImageButton ibTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ibTranslate == null) {
        break missingId;
      }

      // llOuter is the root itself, not a child, so it needs no lookup and can never be the
      // missing view.
      LinearLayout llOuter = (LinearLayout) rootView;

      id = ResourceIds.id.ltAAudioWave;
      LottieAnimationView ltAAudioWave = ViewBindings.findChildViewById(rootView, id);
      if (ltAAudioWave == null) {
        break missingId;
      }

      id = ResourceIds.id.tvExample;
      SelectableWordTextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      return new ItemViewExampleOfModuleWordsEnViBinding((LinearLayout) rootView, ibSpeaker,
          ibTranslate, llOuter, ltAAudioWave, tvExample);
    }
    // id holds the last id tried, the one that was not found, and is shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
