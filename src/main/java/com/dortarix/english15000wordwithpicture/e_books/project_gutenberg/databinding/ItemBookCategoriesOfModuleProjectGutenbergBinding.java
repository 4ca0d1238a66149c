/*
 * Wraps the item_book_categories_of_module_project_gutenberg layout in a holder for its CardView
 * root and two text views. inflate creates the view tree and hands the root to bind, which casts
 * the root and then requires language_iso_code and language_name, in that order. A missing text
 * view stops bind with a NullPointerException naming its id.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R;

public final class ItemBookCategoriesOfModuleProjectGutenbergBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root card itself under a public name, the same object getRoot returns, not a child found
   * by lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView languageIsoCode;

  @NonNull
  public final TextView languageName;

  private ItemBookCategoriesOfModuleProjectGutenbergBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView languageIsoCode,
      @NonNull TextView languageName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.languageIsoCode = languageIsoCode;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCategoriesOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCategoriesOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the card and not the parent; attaching
    // happens below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_categories_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if language_iso_code is found but language_name is not, id equals R.id.language_name
   * at the break and the message ends in id/language_name; if language_iso_code is missing, the
   * break comes first and language_name is never checked.
   */
  @NonNull
  public static ItemBookCategoriesOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before either text view is
      // looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.language_iso_code;
      TextView languageIsoCode = ViewBindings.findChildViewById(rootView, id);
      if (languageIsoCode == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      return new ItemBookCategoriesOfModuleProjectGutenbergBinding((CardView) rootView, cardView,
          languageIsoCode, languageName);
    }
    // Resolves the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
