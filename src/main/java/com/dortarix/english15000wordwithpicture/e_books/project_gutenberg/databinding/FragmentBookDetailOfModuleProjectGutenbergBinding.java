/*
 * Connects the book-detail layout to typed references for its child views: background views, a
 * dismiss button, a settings button, a seek bar, a list, a container frame, and the title and
 * author texts. The static inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required child by id, casts it to its widget type and hands
 * all of them to the private constructor. Callers reach views through the final fields, and
 * getRoot gives the top of the tree for the fragment to show. A layout lacking any required id
 * makes bind throw instead of returning a partial object.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;

public final class FragmentBookDetailOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * The inflated top-level view. clRoot holds this same instance, because bind casts rootView
   * itself for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgOuter;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerBookDetail;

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
   * Private, so instances come only from bind, after every lookup has succeeded. Each field is
   * assigned once here and none is null.
   */
  private FragmentBookDetailOfModuleProjectGutenbergBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgOuter, @NonNull ImageButton btnDismiss,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout containerBookDetail,
      @NonNull ImageButton imbSettingBook, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llTit, @NonNull RelativeLayout rlBookDetail,
      @NonNull RecyclerView rvBookDetail, @NonNull SeekBar seekBar, @NonNull TextView tvAuthors,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgOuter = bgOuter;
    this.btnDismiss = btnDismiss;
    this.clRoot = clRoot;
    this.containerBookDetail = containerBookDetail;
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
  public static FragmentBookDetailOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while telling it not to attach lets the layout's root take
   * layout parameters from that parent. Attaching is done separately below. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentBookDetailOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ProjectGutenbergResources.layout.fragment_book_detail_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block leaves id
    // holding the first view that was not found. Views after it are not checked, and only that one
    // is reported. For example, if ivBackGround is absent, bgOuter, btnDismiss, the container and
    // imbSettingBook are found first, and the message names the ivBackGround id.
    missingId: {
      id = ProjectGutenbergResources.id.bgOuter;
      // The cast assumes the view under this id has the declared type. A view of another type
      // throws ClassCastException rather than taking the missing-view path.
      ConstraintLayout bgOuter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgOuter == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.btnDismiss;
      ImageButton btnDismiss = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The root is cast, not searched for. It must be a ConstraintLayout, or this throws
      // ClassCastException after the two lookups above have passed.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ProjectGutenbergResources.id.container_book_detail;
      FrameLayout containerBookDetail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBookDetail == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.imbSettingBook;
      ImageButton imbSettingBook = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imbSettingBook == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.ivBackGround;
      ImageView ivBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.llTit;
      LinearLayout llTit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTit == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.rlBookDetail;
      RelativeLayout rlBookDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBookDetail == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.rvBookDetail;
      RecyclerView rvBookDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBookDetail == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.tvAuthors;
      TextView tvAuthors = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthors == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBookDetailOfModuleProjectGutenbergBinding((ConstraintLayout) rootView, bgOuter,
          btnDismiss, clRoot, containerBookDetail, imbSettingBook, ivBackGround, llTit,
          rlBookDetail, rvBookDetail, seekBar, tvAuthors, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message says which view the layout lacks. The local String may share the label's name
    // because Java keeps statement labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
