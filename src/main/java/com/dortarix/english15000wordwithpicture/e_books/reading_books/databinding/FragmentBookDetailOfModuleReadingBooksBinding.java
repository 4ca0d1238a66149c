/*
 * Gives typed access to the views of the book detail fragment layout, including a RecyclerView, a
 * SeekBar, the bookmark, settings and dismiss buttons, and the title and author texts. inflate
 * inflates the layout and calls bind. bind looks up twelve child views by id and takes the root
 * itself as clRoot. Only when every lookup succeeds does bind call the private constructor, so any
 * returned binding has all fields set. The first missing view instead produces a
 * NullPointerException with that view's resource name.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

public final class FragmentBookDetailOfModuleReadingBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgOuter is a ConstraintLayout found by id inside the root, distinct from clRoot, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout bgOuter;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerBookDetail;

  @NonNull
  public final ImageButton ibBookMark;

  @NonNull
  public final ImageButton imbSettingBook;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llTit;

  @NonNull
  public final RelativeLayout rlBookDetail;

  @NonNull
  public final RecyclerView rvBookDetail;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAuthors;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only creator, and it runs only after all twelve
   * lookups have returned non-null views.
   */
  private FragmentBookDetailOfModuleReadingBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgOuter, @NonNull ImageButton btnDismiss,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerBookDetail,
      @NonNull ImageButton ibBookMark, @NonNull ImageButton imbSettingBook,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llTit,
      @NonNull RelativeLayout rlBookDetail, @NonNull RecyclerView rvBookDetail,
      @NonNull SeekBar seekBar, @NonNull TextView tvAuthors, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgOuter = bgOuter;
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.containerBookDetail = containerBookDetail;
    this.ibBookMark = ibBookMark;
    this.imbSettingBook = imbSettingBook;
    this.ivBackGround = ivBackGround;
    this.llTit = llTit;
    this.rlBookDetail = rlBookDetail;
    this.rvBookDetail = rvBookDetail;
    this.seekBar = seekBar;
    this.tvAuthors = tvAuthors;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDetailOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always the layout root that bind expects, with
    // layout params taken from parent when one is given. A true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_book_detail_of_module_reading_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailOfModuleReadingBooksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null one breaks out with id still set to it.
    // Views after that point are never searched, so only one missing view is reported per call.
    missingId: {
      id = R.id.bgOuter;
      ConstraintLayout bgOuter = ViewBindings.findChildViewById(rootView, id);
      if (bgOuter == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The root cast sits between the lookups. bgOuter and btnDismiss are checked first, so a
      // missing bgOuter is reported as a missing view even when the root has the wrong type. If
      // both are present and the root is not a ConstraintLayout, ClassCastException is thrown
      // before container_book_detail is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_book_detail;
      FrameLayout containerBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerBookDetail == null) {
        break missingId;
      }

      id = R.id.ibBookMark;
      ImageButton ibBookMark = ViewBindings.findChildViewById(rootView, id);
      if (ibBookMark == null) {
        break missingId;
      }

      id = R.id.imbSettingBook;
      ImageButton imbSettingBook = ViewBindings.findChildViewById(rootView, id);
      if (imbSettingBook == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llTit;
      LinearLayout llTit = ViewBindings.findChildViewById(rootView, id);
      if (llTit == null) {
        break missingId;
      }

      id = R.id.rlBookDetail;
      RelativeLayout rlBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlBookDetail == null) {
        break missingId;
      }

      id = R.id.rvBookDetail;
      RecyclerView rvBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBookDetail == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvAuthors;
      TextView tvAuthors = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthors == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, and it is the same object as clRoot.
      return new FragmentBookDetailOfModuleReadingBooksBinding((ConstraintLayout) rootView,
          bgOuter, btnDismiss, clRoot, containerBookDetail, ibBookMark, imbSettingBook,
          ivBackGround, llTit, rlBookDetail, rvBookDetail, seekBar, tvAuthors, tvTitle);
    }
    // getResourceName converts the stored int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
