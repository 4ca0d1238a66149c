/*
 * Binds the home layout to typed references for twelve child views plus its root. These are three
 * image buttons, an appcompat SearchView, a search row layout, a progress bar, a list, a waiting
 * frame, a LottieAnimationView, and header and background views. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves each id in a fixed order and passes the
 * views to the private constructor. A missing id stops bind with an exception naming it, so a
 * returned object never carries null fields.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;

public final class FragmentHomeOfModuleProjectGutenbergBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the same view for clRoot, so both fields and getRoot give one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flWaiting;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LottieAnimationView idLottieAnimationView;

  @NonNull
  public final ImageButton imageButtonSearch;

  @NonNull
  public final ImageButton imageButtonSelectedLanguage;

  @NonNull
  public final ImageButton imbCloseSearch;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * This is the appcompat SearchView, not an EditText. The layout must use that class, or a
   * subclass, under this id or the cast in bind fails.
   */
  @NonNull
  public final SearchView searchEditText;

  /**
   * Reached only from bind once all twelve lookups succeed. Fields are assigned once and are
   * final.
   */
  private FragmentHomeOfModuleProjectGutenbergBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flWaiting,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText,
      @NonNull LottieAnimationView idLottieAnimationView, @NonNull ImageButton imageButtonSearch,
      @NonNull ImageButton imageButtonSelectedLanguage, @NonNull ImageButton imbCloseSearch,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvHome,
      @NonNull SearchView searchEditText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flWaiting = flWaiting;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.idLottieAnimationView = idLottieAnimationView;
    this.imageButtonSearch = imageButtonSearch;
    this.imageButtonSelectedLanguage = imageButtonSelectedLanguage;
    this.imbCloseSearch = imbCloseSearch;
    this.ivBackGround = ivBackGround;
    this.llSearch = llSearch;
    this.progressBar = progressBar;
    this.rvHome = rvHome;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so layout parameters can be built. Attachment happens
   * below, just when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentHomeOfModuleProjectGutenbergBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ProjectGutenbergResources.layout.fragment_home_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before looking it up, so a break leaves id naming the first absent
    // view, and later lookups are skipped. For example, if progressBar is missing, the nine
    // lookups from flWaiting through llSearch succeed, progressBar returns null, rvHome and
    // searchEditText are never searched, and the message names progressBar's id.
    missingId: {
      // The root is cast, not looked up. It must be a ConstraintLayout or this throws
      // ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ProjectGutenbergResources.id.flWaiting;
      FrameLayout flWaiting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWaiting == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.idLottieAnimationView;
      LottieAnimationView idLottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (idLottieAnimationView == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.imageButtonSearch;
      ImageButton imageButtonSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSearch == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.imageButtonSelectedLanguage;
      ImageButton imageButtonSelectedLanguage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSelectedLanguage == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.imbCloseSearch;
      ImageButton imbCloseSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imbCloseSearch == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.ivBackGround;
      ImageView ivBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.llSearch;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.rvHome;
      RecyclerView rvHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.searchEditText;
      // Last required lookup. Passing it means every child in this layout was found with a
      // matching type.
      SearchView searchEditText = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // rootView is cast again for the constructor. It is the same object already held as clRoot.
      return new FragmentHomeOfModuleProjectGutenbergBinding((ConstraintLayout) rootView, clRoot,
          flWaiting, headerLayout, headerText, idLottieAnimationView, imageButtonSearch,
          imageButtonSelectedLanguage, imbCloseSearch, ivBackGround, llSearch, progressBar, rvHome,
          searchEditText);
    }
    // getResourceName converts the stored numeric id into its resource name for the message. The
    // exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
