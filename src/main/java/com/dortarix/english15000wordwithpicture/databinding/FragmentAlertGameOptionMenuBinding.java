/*
 * Gives typed access to the views of the game option menu layout. inflate builds the view tree and
 * hands its root to bind, which looks up eleven child views by id. bind passes them with the root
 * to a private constructor, so bind is the only way to get an instance and every public field
 * holds a view that was found. The fields are final and set once, so a binding always points at
 * one view tree. If any lookup fails, construction stops with a NullPointerException that names
 * the first missing id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentAlertGameOptionMenuBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageButton exitGameImageButton;

  @NonNull
  public final TextView exitGameTextView;

  @NonNull
  public final GridLayout idGridLayoutPoint;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageButton restartGameImageButton;

  @NonNull
  public final TextView restartGameTextView;

  @NonNull
  public final ImageButton resumeGameImageButton;

  @NonNull
  public final TextView resumeGameTextView;

  private FragmentAlertGameOptionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ConstraintLayout cardView,
      @NonNull ImageButton exitGameImageButton, @NonNull TextView exitGameTextView,
      @NonNull GridLayout idGridLayoutPoint, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout1, @NonNull ImageButton restartGameImageButton,
      @NonNull TextView restartGameTextView, @NonNull ImageButton resumeGameImageButton,
      @NonNull TextView resumeGameTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cardView = cardView;
    this.exitGameImageButton = exitGameImageButton;
    this.exitGameTextView = exitGameTextView;
    this.idGridLayoutPoint = idGridLayoutPoint;
    this.imageView3 = imageView3;
    this.linearLayout1 = linearLayout1;
    this.restartGameImageButton = restartGameImageButton;
    this.restartGameTextView = restartGameTextView;
    this.resumeGameImageButton = resumeGameImageButton;
    this.resumeGameTextView = resumeGameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertGameOptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout parameters declared on the layout's root element are
    // not turned into LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertGameOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.fragment_alert_game_option_menu, parent, false);
    // Attaching here keeps the returned root unchanged; passing true with a null parent makes
    // addView throw, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertGameOptionMenuBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each step sets id before it searches, so when a lookup breaks out, id names exactly the view
    // that was absent; later views are not searched, so only the first gap is reported.
    missingId: {
      id = R.id.backgroundImageView;
      // findViewById searches rootView and its descendants; if the id belongs to a view of another
      // class, the assignment throws ClassCastException instead of breaking out.
      ImageView backgroundImageView = rootView.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.card_view;
      ConstraintLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.exitGameImageButton;
      ImageButton exitGameImageButton = rootView.findViewById(id);
      if (exitGameImageButton == null) {
        break missingId;
      }

      id = R.id.exitGameTextView;
      TextView exitGameTextView = rootView.findViewById(id);
      if (exitGameTextView == null) {
        break missingId;
      }

      id = R.id.idGridLayoutPoint;
      GridLayout idGridLayoutPoint = rootView.findViewById(id);
      if (idGridLayoutPoint == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.restartGameImageButton;
      ImageButton restartGameImageButton = rootView.findViewById(id);
      if (restartGameImageButton == null) {
        break missingId;
      }

      id = R.id.restartGameTextView;
      TextView restartGameTextView = rootView.findViewById(id);
      if (restartGameTextView == null) {
        break missingId;
      }

      id = R.id.resumeGameImageButton;
      ImageButton resumeGameImageButton = rootView.findViewById(id);
      if (resumeGameImageButton == null) {
        break missingId;
      }

      id = R.id.resumeGameTextView;
      TextView resumeGameTextView = rootView.findViewById(id);
      if (resumeGameTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new FragmentAlertGameOptionMenuBinding((ConstraintLayout) rootView, backgroundImageView,
          cardView, exitGameImageButton, exitGameTextView, idGridLayoutPoint, imageView3,
          linearLayout1, restartGameImageButton, restartGameTextView, resumeGameImageButton,
          resumeGameTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // card_view gives a message ending in id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
