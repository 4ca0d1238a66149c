/*
 * Gives typed access to the views of the spelling-word item layout: an audio image button and a
 * name text inside a LinearLayout root. bind resolves the button first, then takes the root as
 * llOuter by cast, and then resolves the text. It throws on the first id it cannot find.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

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

import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.AppResources;

public final class ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imbAudioEnUs;

  /**
   * Same object as the private root, obtained by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final TextView tvName;

  private ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding(
      @NonNull LinearLayout rootView, @NonNull ImageButton imbAudioEnUs,
      @NonNull LinearLayout llOuter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imbAudioEnUs = imbAudioEnUs;
    this.llOuter = llOuter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the item root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(AppResources.layout.item_view_horizontal_spelling_word_of_module_american_sounds, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.imbAudioEnUs;
      // findChildViewById skips the root and searches only its descendants.
      ImageButton imbAudioEnUs = ViewBindings.findChildViewById(rootView, id);
      if (imbAudioEnUs == null) {
        break missingId;
      }

      // The root is the outer layout, so it is cast instead of looked up. This happens after the
      // button check, so a missing button is reported before a wrong root type.
      LinearLayout llOuter = (LinearLayout) rootView;

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemViewHorizontalSpellingWordOfModuleAmericanSoundsBinding((LinearLayout) rootView,
          imbAudioEnUs, llOuter, tvName);
    }
    // id still holds whichever lookup failed, imbAudioEnUs or tvName, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
