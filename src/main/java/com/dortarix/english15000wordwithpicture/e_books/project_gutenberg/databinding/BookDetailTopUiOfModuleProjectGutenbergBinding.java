/*
 * Binds the top section of a book detail screen: a FrameLayout root holding author, title and
 * progress TextViews, a cover ImageView, two LinearLayouts and a plain overlay View. inflate
 * builds the tree from the layout resource and passes it to bind. bind checks the seven children
 * in a fixed order, then either wraps them through the private constructor or throws, naming the
 * first missing ID. FragmentBookDescriptionOfModuleProjectGutenbergBinding also calls bind
 * directly on a view found inside its own layout, so this class serves both standalone inflation
 * and nested use.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;

/**
 * View binding for book detail top UI section in the Project Gutenberg fragment.
 */
public final class BookDetailTopUiOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root has no public field of its own and is reached only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bookAuthors;

  @NonNull
  public final ImageView bookCoverImage;

  @NonNull
  public final LinearLayout bookDetailsColumn;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final LinearLayout contentRow;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final TextView progressPercent;

  private BookDetailTopUiOfModuleProjectGutenbergBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bookAuthors, @NonNull ImageView bookCoverImage,
      @NonNull LinearLayout bookDetailsColumn, @NonNull TextView bookTitle,
      @NonNull LinearLayout contentRow, @NonNull View gradientOverlay,
      @NonNull TextView progressPercent) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookCoverImage = bookCoverImage;
    this.bookDetailsColumn = bookDetailsColumn;
    this.bookTitle = bookTitle;
    this.contentRow = contentRow;
    this.gradientOverlay = gradientOverlay;
    this.progressPercent = progressPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailTopUiOfModuleProjectGutenbergBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailTopUiOfModuleProjectGutenbergBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root. The parent, when
    // given, only supplies layout params; attaching happens on the next lines.
    View root = inflater.inflate(ProjectGutenbergResources.layout.book_detail_top_ui_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailTopUiOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw after the block can name the one that came back
    // null.
    int id;
    missingId: {
      id = ProjectGutenbergResources.id.bookAuthors;
      TextView bookAuthors = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthors == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.bookCoverImage;
      ImageView bookCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverImage == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.bookDetailsColumn;
      LinearLayout bookDetailsColumn = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsColumn == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.bookTitle;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.contentRow;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.gradientOverlay;
      // Each check follows its own assignment directly, so a break always leaves id set to the
      // missing view's ID.
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.progressPercent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all seven lookups succeed, so a wrong root type
      // shows up as ClassCastException only when no child is missing.
      return new BookDetailTopUiOfModuleProjectGutenbergBinding((FrameLayout) rootView, bookAuthors,
          bookCoverImage, bookDetailsColumn, bookTitle, contentRow, gradientOverlay, progressPercent
      );
    }
    // Reached only through a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
