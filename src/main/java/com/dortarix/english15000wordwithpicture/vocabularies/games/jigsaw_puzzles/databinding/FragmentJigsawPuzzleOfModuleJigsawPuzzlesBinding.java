/*
 * View binding for the jigsaw puzzle screen. inflate builds the layout unattached, attaches it
 * only on request and passes the root to bind. bind resolves the nine required child views in a
 * fixed order, from clRoot to viewKonfetti, and stops at the first missing one by throwing with
 * that id's resource name. Otherwise it fills the public final fields through the private
 * constructor, so no field of a returned binding is null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final ImageButton imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final KonfettiView viewKonfetti;

  private FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flSound, @NonNull ImageView imageView, @NonNull ImageButton imbFinish, @NonNull ImageButton imbSound, @NonNull ImageView imbTurnOffSound, @NonNull ImageView ivBackGround, @NonNull RelativeLayout layout_2, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flSound = flSound;
    this.imageView = imageView;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.ivBackGround = ivBackGround;
    this.layout_2 = layout_2;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back directly; the optional attach follows.
    View root = inflater.inflate(R.layout.fragment_jigsaw_puzzle_of_module_jigsaw_puzzles, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a failed lookup breaks out with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.clRoot;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so clRoot has to be a descendant rather than the layout's root.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.flSound;
      FrameLayout flSound = ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.imbSound;
      ImageButton imbSound = ViewBindings.findChildViewById(rootView, id);
      if (imbSound == null) {
        break missingId;
      }

      id = R.id.imbTurnOffSound;
      ImageView imbTurnOffSound = ViewBindings.findChildViewById(rootView, id);
      if (imbTurnOffSound == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      // KonfettiView comes from the konfetti library's XML view package.
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root must be a ConstraintLayout or this cast
      // fails.
      return new FragmentJigsawPuzzleOfModuleJigsawPuzzlesBinding((ConstraintLayout) rootView, clRoot, flSound, imageView, imbFinish, imbSound, imbTurnOffSound, ivBackGround, layout_2, viewKonfetti);
    }
    // getResourceName yields a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
