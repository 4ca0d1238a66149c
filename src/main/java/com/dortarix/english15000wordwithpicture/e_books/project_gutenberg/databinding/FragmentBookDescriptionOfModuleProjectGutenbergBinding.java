/*
 * Binds the book description screen of the Project Gutenberg module, exposing twenty views from a
 * ConstraintLayout root plus two nested bindings for included sub-layouts. inflate builds the tree
 * and hands it to bind. bind looks up each child in a fixed order and stops at the first missing
 * one. When it reaches either include, it calls that sub-layout's own bind at once, so the nested
 * bindings are complete before this one is built. A failure anywhere ends in an exception rather
 * than a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for the Fragment containing book description details in Project Gutenberg module.
 */
public final class FragmentBookDescriptionOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * The same object as clRoot, because bind passes the one root view to both constructor
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * A nested binding built by BookDetailTopUiOfModuleProjectGutenbergBinding.bind on the view with
   * this ID. Its own fields reach into that subtree, so title, authors and cover are accessed as
   * bookDetailTopUI.bookTitle and so on.
   */
  @NonNull
  public final BookDetailTopUiOfModuleProjectGutenbergBinding bookDetailTopUI;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout downloadCountLayout;

  @NonNull
  public final TextView downloadCountText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final CardView middleBarCard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding produced by NoSynopsisUiOfModuleProjectGutenbergBinding.bind on the view with
   * the noSynopsisUI ID.
   */
  @NonNull
  public final NoSynopsisUiOfModuleProjectGutenbergBinding noSynopsisUI;

  @NonNull
  public final LinearLayout pageCountLayout;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView synopsisHeader;

  @NonNull
  public final TextView synopsisText;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Private, so every instance comes from bind, after each view has been found and both nested
   * bindings have been built.
   */
  private FragmentBookDescriptionOfModuleProjectGutenbergBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backButton, @NonNull BookDetailTopUiOfModuleProjectGutenbergBinding bookDetailTopUI,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout downloadCountLayout,
      @NonNull TextView downloadCountText, @NonNull TextView headerText,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout languageLayout,
      @NonNull TextView languageText, @NonNull CardView middleBarCard,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull NoSynopsisUiOfModuleProjectGutenbergBinding noSynopsisUI,
      @NonNull LinearLayout pageCountLayout, @NonNull TextView pageCountText,
      @NonNull ProgressBar progressBar, @NonNull ImageView shareButton,
      @NonNull TextView synopsisHeader, @NonNull TextView synopsisText,
      @NonNull View verticalDivider1, @NonNull View verticalDivider2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.bookDetailTopUI = bookDetailTopUI;
    this.clRoot = clRoot;
    this.downloadCountLayout = downloadCountLayout;
    this.downloadCountText = downloadCountText;
    this.headerText = headerText;
    this.ivBackGround = ivBackGround;
    this.languageLayout = languageLayout;
    this.languageText = languageText;
    this.middleBarCard = middleBarCard;
    this.nestedScrollView = nestedScrollView;
    this.noSynopsisUI = noSynopsisUI;
    this.pageCountLayout = pageCountLayout;
    this.pageCountText = pageCountText;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.synopsisHeader = synopsisHeader;
    this.synopsisText = synopsisText;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDescriptionOfModuleProjectGutenbergBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied, because the
    // inflater has no ViewGroup to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDescriptionOfModuleProjectGutenbergBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params. Attaching is left to the lines below,
    // so bind always receives the layout root, not the parent that inflate would otherwise return
    // when attaching.
    View root = inflater.inflate(ProjectGutenbergResources.layout.fragment_book_description_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDescriptionOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because each null check directly follows its
    // assignment, a break leaves it set to the missing view's ID.
    int id;
    missingId: {
      id = ProjectGutenbergResources.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.bookDetailTopUI;
      // Found as a plain View, because its concrete type is checked by the nested binding's own
      // bind rather than here.
      View bookDetailTopUI = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailTopUI == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. If a child inside the include is
      // missing, its exception comes first: for example, with bookTitle missing inside and
      // verticalDivider2 missing outside, the message names bookTitle.
      BookDetailTopUiOfModuleProjectGutenbergBinding binding_bookDetailTopUI = BookDetailTopUiOfModuleProjectGutenbergBinding.bind(bookDetailTopUI);

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only if the four lookups above succeeded; otherwise the earlier missing
      // ID is reported instead.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ProjectGutenbergResources.id.downloadCountLayout;
      LinearLayout downloadCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountLayout == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.downloadCountText;
      TextView downloadCountText = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountText == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.middleBarCard;
      CardView middleBarCard = ViewBindings.findChildViewById(rootView, id);
      if (middleBarCard == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.noSynopsisUI;
      View noSynopsisUI = ViewBindings.findChildViewById(rootView, id);
      if (noSynopsisUI == null) {
        break missingId;
      }
      // Built as soon as the include is found, so a failure inside that sub-layout stops binding
      // before pageCountLayout and the later views are checked.
      NoSynopsisUiOfModuleProjectGutenbergBinding binding_noSynopsisUI = NoSynopsisUiOfModuleProjectGutenbergBinding.bind(noSynopsisUI);

      id = ProjectGutenbergResources.id.pageCountLayout;
      LinearLayout pageCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCountLayout == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.pageCountText;
      TextView pageCountText = ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.synopsisHeader;
      TextView synopsisHeader = ViewBindings.findChildViewById(rootView, id);
      if (synopsisHeader == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.synopsisText;
      TextView synopsisText = ViewBindings.findChildViewById(rootView, id);
      if (synopsisText == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.verticalDivider1;
      View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider1 == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.verticalDivider2;
      View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field and clRoot is the same object, so getRoot() and
      // clRoot always refer to one view.
      return new FragmentBookDescriptionOfModuleProjectGutenbergBinding((ConstraintLayout) rootView,
          actionButton, appBarLayout, backButton, binding_bookDetailTopUI, clRoot,
          downloadCountLayout, downloadCountText, headerText, ivBackGround, languageLayout,
          languageText, middleBarCard, nestedScrollView, binding_noSynopsisUI, pageCountLayout,
          pageCountText, progressBar, shareButton, synopsisHeader, synopsisText, verticalDivider1,
          verticalDivider2);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
