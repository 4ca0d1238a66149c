/*
 * Binds the layout_vocabularies_of_module_wallpaper layout, whose root is a LinearLayout, to
 * twelve typed child views so callers can use them without looking each one up. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every required child by id
 * in a fixed order and builds the binding only when all of them are found. The binding keeps the
 * root and the children it was given, and getRoot returns that root.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.themes.wallpapers.ResourceIds;

/** View binding for layout layout_vocabularies_of_module_wallpaper (written in the style of the generated bindings beside it). */
public final class LayoutVocabulariesOfModuleWallpaperBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout, because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordTranslate;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvIpaUS;

  @NonNull
  public final Button btnUSSpeaker;

  @NonNull
  public final TextView tvIpaUK;

  @NonNull
  public final Button btnUKSpeaker;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvSearch;

  private LayoutVocabulariesOfModuleWallpaperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull TextView tvWordTranslate, @NonNull TextView tvPronounce, @NonNull TextView tvIpaUS, @NonNull Button btnUSSpeaker, @NonNull TextView tvIpaUK, @NonNull Button btnUKSpeaker, @NonNull TextView tvTitleDescription, @NonNull TextView tvDescription, @NonNull TextView tvTitleExample, @NonNull TextView tvExample, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.tvWord = tvWord;
    this.tvWordTranslate = tvWordTranslate;
    this.tvPronounce = tvPronounce;
    this.tvIpaUS = tvIpaUS;
    this.btnUSSpeaker = btnUSSpeaker;
    this.tvIpaUK = tvIpaUK;
    this.btnUKSpeaker = btnUKSpeaker;
    this.tvTitleDescription = tvTitleDescription;
    this.tvDescription = tvDescription;
    this.tvTitleExample = tvTitleExample;
    this.tvExample = tvExample;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVocabulariesOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which leaves adding the root to a container up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVocabulariesOfModuleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below, so root is the
    // inflated layout and not the parent that an attaching inflate would return.
    View root = inflater.inflate(ResourceIds.layout.layout_vocabularies_of_module_wallpaper, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null despite the @Nullable annotation, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVocabulariesOfModuleWallpaperBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any missing child breaks out of this labelled block to the exception below; reaching the
    // return inside means all twelve lookups found a view.
    missingId: {
      id = ResourceIds.id.tvWord;
      // Looks the id up under rootView and returns the view typed as the declared variable, or
      // null if no view has that id.
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = ResourceIds.id.tvWordTranslate;
      TextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTranslate == null) {
        break missingId;
      }

      id = ResourceIds.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = ResourceIds.id.tvIpaUS;
      TextView tvIpaUS = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUS == null) {
        break missingId;
      }

      id = ResourceIds.id.btnUSSpeaker;
      Button btnUSSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUSSpeaker == null) {
        break missingId;
      }

      id = ResourceIds.id.tvIpaUK;
      TextView tvIpaUK = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaUK == null) {
        break missingId;
      }

      id = ResourceIds.id.btnUKSpeaker;
      Button btnUKSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnUKSpeaker == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = ResourceIds.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = ResourceIds.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutVocabulariesOfModuleWallpaperBinding((LinearLayout) rootView, tvWord, tvWordTranslate, tvPronounce, tvIpaUS, btnUSSpeaker, tvIpaUK, btnUKSpeaker, tvTitleDescription, tvDescription, tvTitleExample, tvExample, tvSearch);
    }
    // Turns the saved id into its full resource name for the message; if tvSearch were the missing
    // view, the message would end with that package's "id/tvSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
