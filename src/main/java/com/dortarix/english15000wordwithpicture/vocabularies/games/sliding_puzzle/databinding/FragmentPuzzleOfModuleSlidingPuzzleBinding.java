/*
 * Holds typed references to the views of the sliding-puzzle fragment layout: buttons, a spinner, a
 * progress bar, stats and message text views, layout guidelines, the puzzle grid and a
 * KonfettiView. Callers get an instance through inflate, which builds the layout detached and
 * optionally adds it to a parent, or through bind on a root that is already inflated. bind
 * resolves each child by id in a fixed order and either builds the binding from all of them or
 * throws NullPointerException naming the first id it could not find, so no partly bound instance
 * ever exists.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.R;
import com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.utils.GridViewGesture;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentPuzzleOfModuleSlidingPuzzleBinding implements ViewBinding {
  /**
   * Same object as clRoot; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShuffle;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ConstraintLayout clContents;

  @NonNull
  public final ConstraintLayout clPuzzle;

  /**
   * Filled from the root view itself rather than from a child lookup, so clRoot == rootView and
   * bind never looks up an id for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBackPage;

  @NonNull
  public final FrameLayout flSound;

  /**
   * The six Guideline fields are ConstraintLayout guidelines; bind still requires each one in the
   * view tree, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glLeftButton;

  @NonNull
  public final Guideline glLeftSpinner;

  @NonNull
  public final Guideline glLeftStats;

  @NonNull
  public final Guideline glRightButton;

  @NonNull
  public final Guideline glRightSpinner;

  @NonNull
  public final Guideline glRightStats;

  /**
   * GridViewGesture comes from this module's utils package; bind checks only that a view with this
   * id exists and can be assigned to that type.
   */
  @NonNull
  public final GridViewGesture gvgPuzzle;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ProgressBar pbShuffle;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final Spinner spnPuzzle;

  @NonNull
  public final TextView tvFastest;

  @NonNull
  public final TextView tvFastestTime;

  @NonNull
  public final TextView tvFewest;

  @NonNull
  public final TextView tvFewestMoves;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvMoveNumber;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrivia;

  /**
   * KonfettiView comes from the konfetti library; like every other field it is mandatory, so the
   * layout must contain it for bind to succeed.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Private and unchecked: it stores what it is given, and bind calls it only after every lookup
   * has returned a non-null view, passing the cast root for both rootView and clRoot.
   */
  private FragmentPuzzleOfModuleSlidingPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShuffle, @NonNull Button btnUpload, @NonNull ConstraintLayout clContents,
      @NonNull ConstraintLayout clPuzzle, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flBackPage, @NonNull FrameLayout flSound, @NonNull Guideline glLeftButton,
      @NonNull Guideline glLeftSpinner, @NonNull Guideline glLeftStats,
      @NonNull Guideline glRightButton, @NonNull Guideline glRightSpinner,
      @NonNull Guideline glRightStats, @NonNull GridViewGesture gvgPuzzle,
      @NonNull ImageView imbFinish, @NonNull ImageView imbSound,
      @NonNull ImageView imbTurnOffSound, @NonNull ProgressBar pbShuffle,
      @NonNull RelativeLayout rlOuter, @NonNull Spinner spnPuzzle, @NonNull TextView tvFastest,
      @NonNull TextView tvFastestTime, @NonNull TextView tvFewest, @NonNull TextView tvFewestMoves,
      @NonNull TextView tvMove, @NonNull TextView tvMoveNumber, @NonNull TextView tvSuccess,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTaken, @NonNull TextView tvTitle,
      @NonNull TextView tvTrivia, @NonNull KonfettiView viewKonfetti) {
    // Plain assignments. bind passes the arguments by position, so a new parameter must be
    // inserted at the same position in that call.
    this.rootView = rootView;
    this.btnShuffle = btnShuffle;
    this.btnUpload = btnUpload;
    this.clContents = clContents;
    this.clPuzzle = clPuzzle;
    this.clRoot = clRoot;
    this.flBackPage = flBackPage;
    this.flSound = flSound;
    this.glLeftButton = glLeftButton;
    this.glLeftSpinner = glLeftSpinner;
    this.glLeftStats = glLeftStats;
    this.glRightButton = glRightButton;
    this.glRightSpinner = glRightSpinner;
    this.glRightStats = glRightStats;
    this.gvgPuzzle = gvgPuzzle;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.pbShuffle = pbShuffle;
    this.rlOuter = rlOuter;
    this.spnPuzzle = spnPuzzle;
    this.tvFastest = tvFastest;
    this.tvFastestTime = tvFastestTime;
    this.tvFewest = tvFewest;
    this.tvFewestMoves = tvFewestMoves;
    this.tvMove = tvMove;
    this.tvMoveNumber = tvMoveNumber;
    this.tvSuccess = tvSuccess;
    this.tvTime = tvTime;
    this.tvTimeTaken = tvTimeTaken;
    this.tvTitle = tvTitle;
    this.tvTrivia = tvTrivia;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzleOfModuleSlidingPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attachment, so the caller adds getRoot() to a hierarchy
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzleOfModuleSlidingPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs; attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_puzzle_of_module_sliding_puzzle, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after the layout
      // has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether freshly inflated or already on screen;
   * it neither inflates nor attaches anything.
   */
  @NonNull
  public static FragmentPuzzleOfModuleSlidingPuzzleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so the error always names the earliest
      // missing id in this sequence. Example: if both tv_move and tv_trivia are absent, the block
      // breaks at tv_move, id holds R.id.tv_move, the message names that resource, and tv_trivia
      // is never checked.
      id = R.id.btn_shuffle;
      Button btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cl_contents;
      ConstraintLayout clContents = ViewBindings.findChildViewById(rootView, id);
      if (clContents == null) {
        break missingId;
      }

      id = R.id.cl_puzzle;
      ConstraintLayout clPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (clPuzzle == null) {
        break missingId;
      }

      // No id lookup for the root. The cast throws ClassCastException at this point, before any
      // later lookup, if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flBackPage;
      FrameLayout flBackPage = ViewBindings.findChildViewById(rootView, id);
      if (flBackPage == null) {
        break missingId;
      }

      id = R.id.flSound;
      FrameLayout flSound = ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
        break missingId;
      }

      // The guidelines are resolved like ordinary children, so each needs its id inside the root's
      // tree.
      id = R.id.gl_left_button;
      Guideline glLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (glLeftButton == null) {
        break missingId;
      }

      id = R.id.gl_left_spinner;
      Guideline glLeftSpinner = ViewBindings.findChildViewById(rootView, id);
      if (glLeftSpinner == null) {
        break missingId;
      }

      id = R.id.gl_left_stats;
      Guideline glLeftStats = ViewBindings.findChildViewById(rootView, id);
      if (glLeftStats == null) {
        break missingId;
      }

      id = R.id.gl_right_button;
      Guideline glRightButton = ViewBindings.findChildViewById(rootView, id);
      if (glRightButton == null) {
        break missingId;
      }

      id = R.id.gl_right_spinner;
      Guideline glRightSpinner = ViewBindings.findChildViewById(rootView, id);
      if (glRightSpinner == null) {
        break missingId;
      }

      id = R.id.gl_right_stats;
      Guideline glRightStats = ViewBindings.findChildViewById(rootView, id);
      if (glRightStats == null) {
        break missingId;
      }

      // Assignment casts the found view to GridViewGesture; a view with this id of another class
      // raises ClassCastException here instead of the missing-view error.
      id = R.id.gvg_puzzle;
      GridViewGesture gvgPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (gvgPuzzle == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageView imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.imbSound;
      ImageView imbSound = ViewBindings.findChildViewById(rootView, id);
      if (imbSound == null) {
        break missingId;
      }

      id = R.id.imbTurnOffSound;
      ImageView imbTurnOffSound = ViewBindings.findChildViewById(rootView, id);
      if (imbTurnOffSound == null) {
        break missingId;
      }

      id = R.id.pb_shuffle;
      ProgressBar pbShuffle = ViewBindings.findChildViewById(rootView, id);
      if (pbShuffle == null) {
        break missingId;
      }

      id = R.id.rlOuter;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      // A missing spinner stops binding here, and the text views after it are not looked up.
      id = R.id.spn_puzzle;
      Spinner spnPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (spnPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_fastest;
      TextView tvFastest = ViewBindings.findChildViewById(rootView, id);
      if (tvFastest == null) {
        break missingId;
      }

      id = R.id.tv_fastest_time;
      TextView tvFastestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastestTime == null) {
        break missingId;
      }

      id = R.id.tv_fewest;
      TextView tvFewest = ViewBindings.findChildViewById(rootView, id);
      if (tvFewest == null) {
        break missingId;
      }

      id = R.id.tv_fewest_moves;
      TextView tvFewestMoves = ViewBindings.findChildViewById(rootView, id);
      if (tvFewestMoves == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_move_number;
      TextView tvMoveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveNumber == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_taken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trivia;
      TextView tvTrivia = ViewBindings.findChildViewById(rootView, id);
      if (tvTrivia == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clRoot, so both fields refer to the
      // same view.
      return new FragmentPuzzleOfModuleSlidingPuzzleBinding((ConstraintLayout) rootView, btnShuffle,
          btnUpload, clContents, clPuzzle, clRoot, flBackPage, flSound, glLeftButton, glLeftSpinner,
          glLeftStats, glRightButton, glRightSpinner, glRightStats, gvgPuzzle, imbFinish, imbSound,
          imbTurnOffSound, pbShuffle, rlOuter, spnPuzzle, tvFastest, tvFastestTime, tvFewest,
          tvFewestMoves, tvMove, tvMoveNumber, tvSuccess, tvTime, tvTimeTaken, tvTitle, tvTrivia,
          viewKonfetti);
    }
    // Reachable only by a break, with id left on the failed lookup; getResourceName turns it into
    // a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
