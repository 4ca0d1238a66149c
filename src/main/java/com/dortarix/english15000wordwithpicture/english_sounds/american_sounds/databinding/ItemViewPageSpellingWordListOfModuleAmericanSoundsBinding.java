/*
 * Gives typed access to the page item layout, a LinearLayout root holding one TButton. bind looks
 * up that button, throws if it is absent, and exposes the root under both getRoot and llRoot.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.AppResources;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;

public final class ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TButton btnPage;

  /**
   * The root itself, the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding(@NonNull LinearLayout rootView,
      @NonNull TButton btnPage, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.btnPage = btnPage;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root comes back; attaching, when asked,
    // happens on the next lines.
    View root = inflater.inflate(AppResources.layout.item_view_page_spelling_word_list_of_module_american_sounds, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding bind(
      @NonNull View rootView) {
    // With only one required child there is no labeled block; the failure is thrown in place.
    int id = AppResources.id.btnPage;
    TButton btnPage = ViewBindings.findChildViewById(rootView, id);
    if (btnPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast rather than looked up, since findChildViewById does not match the root; another root
    // type throws ClassCastException.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new ItemViewPageSpellingWordListOfModuleAmericanSoundsBinding((LinearLayout) rootView,
        btnPage, llRoot);
  }
}
