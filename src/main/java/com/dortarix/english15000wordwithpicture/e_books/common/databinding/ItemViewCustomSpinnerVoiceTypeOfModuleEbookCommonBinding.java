/*
 * Holds the voice row's two icons and name text under a LinearLayout root. bind looks up img,
 * imgSsmlVoiceGender and text in that order below the root, so the root's own id never counts. The
 * first one absent is named in the thrown exception. The two inflate overloads build the tree and
 * defer to bind.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Binding for one voice row of the spinner: the character icon, the voice gender icon and the name.
 */
public final class ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSsmlVoiceGender;

  @NonNull
  public final TextView text;

  private ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull ImageView imgSsmlVoiceGender, @NonNull TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.imgSsmlVoiceGender = imgSsmlVoiceGender;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params. The separate addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_custom_spinner_voice_type_of_module_ebook_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgSsmlVoiceGender;
      // findChildViewById is generic, so the ImageView type is enforced by a cast at this
      // assignment. An id that exists but sits on another view type throws ClassCastException here
      // instead of the missing-view error.
      ImageView imgSsmlVoiceGender = ViewBindings.findChildViewById(rootView, id);
      if (imgSsmlVoiceGender == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemViewCustomSpinnerVoiceTypeOfModuleEbookCommonBinding((LinearLayout) rootView, img, imgSsmlVoiceGender, text);
    }
    // If img is present but imgSsmlVoiceGender is absent, the message ends in
    // ":id/imgSsmlVoiceGender" and text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
