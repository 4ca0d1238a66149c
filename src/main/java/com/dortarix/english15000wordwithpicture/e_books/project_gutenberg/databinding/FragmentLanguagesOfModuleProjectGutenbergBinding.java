/*
 * Binds the languages layout to typed references for a frame, a background image and a language
 * list under a ConstraintLayout root. inflate builds the tree and bind looks up the three children
 * in order, throwing with the first missing id if any lookup returns null.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;

public final class FragmentLanguagesOfModuleProjectGutenbergBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is the root view itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RecyclerView rvLanguages;

  private FragmentLanguagesOfModuleProjectGutenbergBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivBackGround, @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.frameLayout = frameLayout;
    this.ivBackGround = ivBackGround;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The root is added to it just when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentLanguagesOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ProjectGutenbergResources.layout.fragment_languages_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first view not found. If
    // rvLanguages alone were missing, frameLayout and ivBackGround would pass first and the
    // message would name rvLanguages.
    missingId: {
      // The root must be a ConstraintLayout. It is cast before any lookup, so a different root
      // type throws ClassCastException first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ProjectGutenbergResources.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.ivBackGround;
      ImageView ivBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.rvLanguages;
      RecyclerView rvLanguages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      return new FragmentLanguagesOfModuleProjectGutenbergBinding((ConstraintLayout) rootView, clRoot,
          frameLayout, ivBackGround, rvLanguages);
    }
    // Reached only by a break. The numeric id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
