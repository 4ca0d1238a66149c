/*
 * Wraps a layout whose root is a LinearLayout, with two ImageButtons, a LottieAnimationView, a
 * SelectableWordTextView and a plain TextView. It also keeps llOuter, which is the root itself.
 * inflate builds the tree and passes its root to bind. bind finds the children by id in field
 * order and needs no lookup for llOuter. The holder is created only when all five lookups succeed;
 * the first null stops bind, which throws with that id's resource name.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView;
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.ResourceIds;

public final class ItemViewExampleOfModuleWordsApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSpeaker;

  @NonNull
  public final ImageButton ibTranslate;

  /**
   * This is the same view as the private root, because bind casts rootView into it instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final LottieAnimationView ltAAudioWave;

  @NonNull
  public final SelectableWordTextView tvExample;

  @NonNull
  public final TextView tvTranslate;

  private ItemViewExampleOfModuleWordsApiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibSpeaker, @NonNull ImageButton ibTranslate,
      @NonNull LinearLayout llOuter, @NonNull LottieAnimationView ltAAudioWave,
      @NonNull SelectableWordTextView tvExample, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.ibSpeaker = ibSpeaker;
    this.ibTranslate = ibTranslate;
    this.llOuter = llOuter;
    this.ltAAudioWave = ltAAudioWave;
    this.tvExample = tvExample;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExampleOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExampleOfModuleWordsApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root that bind casts. Attaching afterwards
    // through addView requires a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.item_view_example_of_module_words_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExampleOfModuleWordsApiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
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

      // The root is cast only after the two button lookups. A missing ibSpeaker or ibTranslate is
      // therefore reported before a wrongly typed root fails with ClassCastException.
      LinearLayout llOuter = (LinearLayout) rootView;

      id = ResourceIds.id.ltAAudioWave;
      LottieAnimationView ltAAudioWave = ViewBindings.findChildViewById(rootView, id);
      if (ltAAudioWave == null) {
        break missingId;
      }

      id = ResourceIds.id.tvExample;
      // findChildViewById is generic, so the cast to the variable's type happens on assignment. A
      // view with this id that is not a SelectableWordTextView throws ClassCastException instead
      // of the missing-view error.
      SelectableWordTextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new ItemViewExampleOfModuleWordsApiBinding((LinearLayout) rootView, ibSpeaker,
          ibTranslate, llOuter, ltAAudioWave, tvExample, tvTranslate);
    }
    // The failing id's resource name is built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
