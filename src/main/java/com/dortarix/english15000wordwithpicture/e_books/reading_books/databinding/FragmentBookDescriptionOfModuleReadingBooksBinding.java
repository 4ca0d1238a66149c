/*
 * Gives typed access to the views of the book description fragment layout: title, authors,
 * description and difficulty texts, book and background images, bookmark and finish buttons, and
 * several containers. inflate builds the view tree and delegates to bind. bind casts the root to
 * ConstraintLayout first and then looks up thirteen child views by id. The binding is created only
 * when every lookup succeeds; otherwise bind throws a NullPointerException carrying the resource
 * name of the first view not found.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;

public final class FragmentBookDescriptionOfModuleReadingBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is the layout root itself, not a child view. bind assigns it from the cast root, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerBookDescriptionFragment;

  @NonNull
  public final FrameLayout flOuter;

  @NonNull
  public final FRelativeLayout frReadBook;

  @NonNull
  public final ImageButton ibBookMark;

  @NonNull
  public final Button ibFinish;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final FrameLayout relativeLayout;

  @NonNull
  public final TextView tvAuthors;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDifficultyLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLevel;

  /**
   * The constructor is private, so every instance comes from bind with all fifteen references
   * already checked for null.
   */
  private FragmentBookDescriptionOfModuleReadingBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout containerBookDescriptionFragment, @NonNull FrameLayout flOuter,
      @NonNull FRelativeLayout frReadBook, @NonNull ImageButton ibBookMark,
      @NonNull Button ibFinish, @NonNull ImageView ivBackGround, @NonNull ImageView ivBook,
      @NonNull FrameLayout relativeLayout, @NonNull TextView tvAuthors,
      @NonNull TextView tvDescription, @NonNull TextView tvDifficultyLevel,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleLevel) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.containerBookDescriptionFragment = containerBookDescriptionFragment;
    this.flOuter = flOuter;
    this.frReadBook = frReadBook;
    this.ibBookMark = ibBookMark;
    this.ibFinish = ibFinish;
    this.ivBackGround = ivBackGround;
    this.ivBook = ivBook;
    this.relativeLayout = relativeLayout;
    this.tvAuthors = tvAuthors;
    this.tvDescription = tvDescription;
    this.tvDifficultyLevel = tvDifficultyLevel;
    this.tvTitle = tvTitle;
    this.tvTitleLevel = tvTitleLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDescriptionOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDescriptionOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params because attachToRoot is false, and the
    // returned view is always the layout root. Passing attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_book_description_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDescriptionOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup writes id before searching, so breaking out leaves id on the view that was
    // missing. The order is fixed: if both flOuter and tvTitle were absent, only flOuter would be
    // reported.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException at
      // once and no child is searched. clRoot is taken from the root directly rather than found by
      // id.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_book_description_fragment;
      // The result is cast to the local's declared type, so a view of another class under this id
      // throws ClassCastException instead of counting as missing.
      FrameLayout containerBookDescriptionFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerBookDescriptionFragment == null) {
        break missingId;
      }

      id = R.id.flOuter;
      FrameLayout flOuter = ViewBindings.findChildViewById(rootView, id);
      if (flOuter == null) {
        break missingId;
      }

      id = R.id.frReadBook;
      FRelativeLayout frReadBook = ViewBindings.findChildViewById(rootView, id);
      if (frReadBook == null) {
        break missingId;
      }

      id = R.id.ibBookMark;
      ImageButton ibBookMark = ViewBindings.findChildViewById(rootView, id);
      if (ibBookMark == null) {
        break missingId;
      }

      id = R.id.ibFinish;
      Button ibFinish = ViewBindings.findChildViewById(rootView, id);
      if (ibFinish == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.ivBook;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      FrameLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvAuthors;
      TextView tvAuthors = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthors == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDifficultyLevel;
      TextView tvDifficultyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLevel;
      TextView tvTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once for the private root field and once as
      // clRoot.
      return new FragmentBookDescriptionOfModuleReadingBooksBinding((ConstraintLayout) rootView,
          clRoot, containerBookDescriptionFragment, flOuter, frReadBook, ibBookMark, ibFinish,
          ivBackGround, ivBook, relativeLayout, tvAuthors, tvDescription, tvDifficultyLevel,
          tvTitle, tvTitleLevel);
    }
    // The int id becomes a resource name such as package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
