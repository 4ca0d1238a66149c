/*
 * Wraps the image carousel layout in a holder of typed views under a ConstraintLayout root. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves seven required
 * children, among them a CircleIndicator2, a RecyclerView, and two plain View shadows, then stores
 * them through the private constructor. Any missing child stops bind with an exception that names
 * its resource id, so callers never receive a partly filled binding.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds;

import me.relex.circleindicator.CircleIndicator2;

public final class ImageCarouselOfModuleHelpersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final FrameLayout previousButtonContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCaption;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View viewBottomShadow;

  @NonNull
  public final View viewTopShadow;

  private ImageCarouselOfModuleHelpersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator2 indicator, @NonNull FrameLayout nextButtonContainer,
      @NonNull FrameLayout previousButtonContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCaption, @NonNull View viewBottomShadow, @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.nextButtonContainer = nextButtonContainer;
    this.previousButtonContainer = previousButtonContainer;
    this.recyclerView = recyclerView;
    this.tvCaption = tvCaption;
    this.viewBottomShadow = viewBottomShadow;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCarouselOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the carousel root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCarouselOfModuleHelpersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the carousel root itself instead of the parent.
    View root = inflater.inflate(AppResourceIds.layout.image_carousel_of_module_helpers, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCarouselOfModuleHelpersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step sets id before looking it up, so a miss exits with the id of the failed view. For
    // example, a layout lacking both tv_caption and view_top_shadow reports tv_caption, because it
    // is checked first.
    missingId: {
      id = AppResourceIds.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The resource ids use underscores while the fields use camel case, so when editing the
      // layout, match on the id constants rather than the field names.
      id = AppResourceIds.id.next_button_container;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = AppResourceIds.id.previous_button_container;
      FrameLayout previousButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousButtonContainer == null) {
        break missingId;
      }

      id = AppResourceIds.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResourceIds.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = AppResourceIds.id.view_bottom_shadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      id = AppResourceIds.id.view_top_shadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ImageCarouselOfModuleHelpersBinding((ConstraintLayout) rootView, indicator,
          nextButtonContainer, previousButtonContainer, recyclerView, tvCaption, viewBottomShadow,
          viewTopShadow);
    }
    // Resolves the numeric id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
