/*
 * Binds the Project Gutenberg library-item layout to typed view references. inflate creates the
 * view tree from that layout and passes it to bind. bind looks up the two buttons and five text
 * views by id and wraps them, with the ConstraintLayout root, in one object whose fields cannot be
 * changed. Whether a caller inflates a new view or binds an existing one, both paths end in bind.
 * A layout missing any of the seven ids therefore fails here with a NullPointerException that
 * names the id, not later when the view is used.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;

public final class ItemLibraryOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ConstraintLayout; the cast in bind decides what
   * type the root must be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final TextView tvAuthors;

  @NonNull
  public final TextView tvDownloadDate;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvLanguageCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only place that creates instances, and every field is one of the
   * non-null views it has already checked.
   */
  private ItemLibraryOfModuleProjectGutenbergBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnRead, @NonNull TextView tvAuthors,
      @NonNull TextView tvDownloadDate, @NonNull TextView tvFileSize,
      @NonNull TextView tvLanguageCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRead = btnRead;
    this.tvAuthors = tvAuthors;
    this.tvDownloadDate = tvDownloadDate;
    this.tvFileSize = tvFileSize;
    this.tvLanguageCode = tvLanguageCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the XML root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, and attach is false so the call
    // returns the inflated root itself instead of the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(ProjectGutenbergResources.layout.item_library_of_module_project_gutenberg, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, with id still holding the id
    // that was not found; e.g. if btnDelete and btnRead are found but tvAuthors is not, id equals
    // ProjectGutenbergResources.id.tvAuthors when the exception below is built.
    missingId: {
      id = ProjectGutenbergResources.id.btnDelete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.btnRead;
      Button btnRead = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.tvAuthors;
      TextView tvAuthors = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthors == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.tvDownloadDate;
      TextView tvDownloadDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDate == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.tvFileSize;
      TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.tvLanguageCode;
      TextView tvLanguageCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageCode == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLibraryOfModuleProjectGutenbergBinding((ConstraintLayout) rootView, btnDelete,
          btnRead, tvAuthors, tvDownloadDate, tvFileSize, tvLanguageCode, tvTitle);
    }
    // Reached only through a break; the resource name gives the message a readable form of the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
