/*
 * Gives typed, non-null access to the views of the fragment_level_chooser layout, whose root is a
 * MaterialCardView. The inflate overloads build the tree and hand its root to bind. bind finds a
 * LinearLayout, an ImageButton and a RecyclerView by id before calling the private constructor. A
 * missing child makes bind throw a NullPointerException naming its id, so no half-built binding is
 * ever returned.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentLevelChooserBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout fragmentAboutMeContentContainer;

  @NonNull
  public final ImageButton goBackButton;

  @NonNull
  public final RecyclerView levelGrid;

  /**
   * Called only by bind once all three views were found, so none of the public fields can be null.
   */
  private FragmentLevelChooserBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout fragmentAboutMeContentContainer, @NonNull ImageButton goBackButton,
      @NonNull RecyclerView levelGrid) {
    this.rootView = rootView;
    this.fragmentAboutMeContentContainer = fragmentAboutMeContentContainer;
    this.goBackButton = goBackButton;
    this.levelGrid = levelGrid;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs. When attaching
    // is requested, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_level_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelChooserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragmentAboutMeContentContainer;
      LinearLayout fragmentAboutMeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutMeContentContainer == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      ImageButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.levelGrid;
      RecyclerView levelGrid = ViewBindings.findChildViewById(rootView, id);
      if (levelGrid == null) {
        break missingId;
      }

      // The MaterialCardView cast happens last, so a wrong root type only surfaces once all three
      // children exist.
      return new FragmentLevelChooserBinding((MaterialCardView) rootView,
          fragmentAboutMeContentContainer, goBackButton, levelGrid);
    }
    // The message carries the full resource name of the first id not found. For example, if
    // levelGrid alone is absent, that is the name shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
