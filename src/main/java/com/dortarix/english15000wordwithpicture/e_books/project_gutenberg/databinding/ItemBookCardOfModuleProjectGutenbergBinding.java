/*
 * Wraps the item_book_card_of_module_project_gutenberg layout, whose root is a CardView, in a
 * holder for seven child views. inflate creates the view tree and passes its root to bind, which
 * looks up every child in a fixed order before building the holder. Unlike the fragment holders,
 * this one keeps no public alias of the root: the card is reached only through getRoot. If any
 * child is missing, bind throws a NullPointerException naming the first id it could not find.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R;

public final class ItemBookCardOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * The only reference to the card; there is no public root field, so callers use getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView coverImage;

  /**
   * Required like every other child, so a layout without this guideline fails in bind even though
   * the holder only stores it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout ivBackground;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView subjectsText;

  @NonNull
  public final TextView titleText;

  private ItemBookCardOfModuleProjectGutenbergBinding(@NonNull CardView rootView,
      @NonNull TextView authorText, @NonNull ImageView coverImage, @NonNull Guideline guideline,
      @NonNull FrameLayout ivBackground, @NonNull TextView languageText,
      @NonNull TextView subjectsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.ivBackground = ivBackground;
    this.languageText = languageText;
    this.subjectsText = subjectsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCardOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCardOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the card itself; attaching is done
    // by hand below when asked.
    View root = inflater.inflate(R.layout.item_book_card_of_module_project_gutenberg, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven ids in field order. Example: if authorText, coverImage and guideline are found
   * but ivBackground is not, id holds R.id.ivBackground at the break and the message ends in
   * id/ivBackground; languageText, subjectsText and titleText are never checked.
   */
  @NonNull
  public static ItemBookCardOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // No root cast comes first here, so the child lookups run before the root's type is checked.
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      FrameLayout ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.subjectsText;
      TextView subjectsText = ViewBindings.findChildViewById(rootView, id);
      if (subjectsText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The CardView cast happens only after every lookup succeeded; a root of another type throws
      // ClassCastException here and not in the lookups.
      return new ItemBookCardOfModuleProjectGutenbergBinding((CardView) rootView, authorText,
          coverImage, guideline, ivBackground, languageText, subjectsText, titleText);
    }
    // Resolves the numeric id to its package:type/entry name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
