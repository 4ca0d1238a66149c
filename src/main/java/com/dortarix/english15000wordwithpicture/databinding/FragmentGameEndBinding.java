/*
 * Binds the game end layout, a ConstraintLayout root with six typed child views. inflate creates
 * the tree and passes its root to bind. bind looks up each child by id and builds a binding only
 * when all six exist. Each public field of a returned binding is therefore non-null and fixed, and
 * a missing child ends in a NullPointerException that names its id.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentGameEndBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view passed into bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView continueTextView;

  @NonNull
  public final ImageView gameOverImageView;

  @NonNull
  public final TextView gameOverTextView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  /**
   * Private so that bind, which null-checks every view first, is the only source of instances.
   */
  private FragmentGameEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView continueTextView,
      @NonNull ImageView gameOverImageView, @NonNull TextView gameOverTextView,
      @NonNull Button noButton, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.continueTextView = continueTextView;
    this.gameOverImageView = gameOverImageView;
    this.gameOverTextView = gameOverTextView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the result is the layout root rather than the parent, which bind
    // requires; the parent, if given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_game_end, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameEndBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Six lookups run in order from card_view to yesButton; if noButton is absent, id is left at
    // R.id.noButton, yesButton is never searched, and the error names noButton.
    missingId: {
      id = R.id.card_view;
      ConstraintLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.continueTextView;
      TextView continueTextView = rootView.findViewById(id);
      if (continueTextView == null) {
        break missingId;
      }

      id = R.id.gameOverImageView;
      ImageView gameOverImageView = rootView.findViewById(id);
      if (gameOverImageView == null) {
        break missingId;
      }

      id = R.id.gameOverTextView;
      TextView gameOverTextView = rootView.findViewById(id);
      if (gameOverTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      // noButton and yesButton are both plain Buttons; a view of another class under either id
      // throws ClassCastException at the assignment.
      Button noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Runs only after all six lookups have found a view; the cast requires a ConstraintLayout
      // root.
      return new FragmentGameEndBinding((ConstraintLayout) rootView, cardView, continueTextView,
          gameOverImageView, gameOverTextView, noButton, yesButton);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
