/*
 * Binds the no-synopsis layout, a LinearLayout with a Lottie animation view and a text view, into
 * one object. Both inflate overloads end in bind, which looks up the two children by id in order
 * and builds the binding only when both exist. The first missing child stops the lookups, and its
 * id is named in a NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.ProjectGutenbergResources;

public final class NoSynopsisUiOfModuleProjectGutenbergBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cast in bind means the view with this id must be a LottieAnimationView from the Lottie
   * library.
   */
  @NonNull
  public final LottieAnimationView synopsisNotFoundAnimation;

  @NonNull
  public final TextView synopsisNotFoundText;

  private NoSynopsisUiOfModuleProjectGutenbergBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView synopsisNotFoundAnimation,
      @NonNull TextView synopsisNotFoundText) {
    this.rootView = rootView;
    this.synopsisNotFoundAnimation = synopsisNotFoundAnimation;
    this.synopsisNotFoundText = synopsisNotFoundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSynopsisUiOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSynopsisUiOfModuleProjectGutenbergBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root; the parent only supplies layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(ProjectGutenbergResources.layout.no_synopsis_ui_of_module_project_gutenberg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSynopsisUiOfModuleProjectGutenbergBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // A break skips the return with id left on the failed lookup; e.g. if the animation view is
    // found but the text view is not, id is ProjectGutenbergResources.id.synopsisNotFoundText.
    missingId: {
      id = ProjectGutenbergResources.id.synopsisNotFoundAnimation;
      LottieAnimationView synopsisNotFoundAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (synopsisNotFoundAnimation == null) {
        break missingId;
      }

      id = ProjectGutenbergResources.id.synopsisNotFoundText;
      TextView synopsisNotFoundText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (synopsisNotFoundText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new NoSynopsisUiOfModuleProjectGutenbergBinding((LinearLayout) rootView,
          synopsisNotFoundAnimation, synopsisNotFoundText);
    }
    // Reached only through a break; the readable resource name of the missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
