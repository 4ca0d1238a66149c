/*
 * inflate builds dialog_game_result and passes its root to bind. bind looks up fourteen child
 * views by id in a fixed order and builds the binding only if every one of them is found. The five
 * counters (hints, skips, wrong moves, right moves and total sentences) each come as a FrameLayout
 * field and a TextView field. The title and score are plain TextViews, and there are two buttons.
 * The root LinearLayout is reachable only through getRoot.
 */
package com.google.android.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the dialog_game_result views (the score dialog after a caption game).
 */
public final class DialogGameResultBinding implements ViewBinding {
  /**
   * Private, with no public twin, so callers reach the root only through getRoot.
   */
  private final LinearLayout rootView;
  public final TextView titleText;
  public final TextView scoreText;
  public final FrameLayout hintsFrame;
  public final TextView hintsUsedText;
  public final FrameLayout skipsFrame;
  public final TextView skipsUsedText;
  public final FrameLayout wrongMovesFrame;
  public final TextView wrongMovesText;
  public final FrameLayout rightMovesFrame;
  public final TextView rightMovesText;
  public final FrameLayout totalSentencesFrame;
  public final TextView totalSentencesText;
  public final Button continueButton;
  public final Button exitButton;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogGameResultBinding(LinearLayout rootView, TextView titleText, TextView scoreText, FrameLayout hintsFrame, TextView hintsUsedText, FrameLayout skipsFrame, TextView skipsUsedText, FrameLayout wrongMovesFrame, TextView wrongMovesText, FrameLayout rightMovesFrame, TextView rightMovesText, FrameLayout totalSentencesFrame, TextView totalSentencesText, Button continueButton, Button exitButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.scoreText = scoreText;
    this.hintsFrame = hintsFrame;
    this.hintsUsedText = hintsUsedText;
    this.skipsFrame = skipsFrame;
    this.skipsUsedText = skipsUsedText;
    this.wrongMovesFrame = wrongMovesFrame;
    this.wrongMovesText = wrongMovesText;
    this.rightMovesFrame = rightMovesFrame;
    this.rightMovesText = rightMovesText;
    this.totalSentencesFrame = totalSentencesFrame;
    this.totalSentencesText = totalSentencesText;
    this.continueButton = continueButton;
    this.exitButton = exitButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout params from the XML are not resolved against any
   * container.
   */
  public static DialogGameResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGameResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached and then added by hand when asked. This keeps bind's
    // input the same view either way. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One labelled block holds every lookup. A missing view breaks out to the throw below, and only
   * a complete set reaches the constructor call.
   */
  public static DialogGameResultBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each findViewById, so when a break happens it names exactly the view
      // that was missing. If several views are missing, only the first one in this order is
      // reported.
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }
      id = R.id.hints_frame;
      FrameLayout hintsFrame = rootView.findViewById(id);
      if (hintsFrame == null) {
        break missingId;
      }
      id = R.id.hints_used_text;
      TextView hintsUsedText = rootView.findViewById(id);
      if (hintsUsedText == null) {
        break missingId;
      }
      id = R.id.skips_frame;
      FrameLayout skipsFrame = rootView.findViewById(id);
      if (skipsFrame == null) {
        break missingId;
      }
      id = R.id.skips_used_text;
      TextView skipsUsedText = rootView.findViewById(id);
      if (skipsUsedText == null) {
        break missingId;
      }
      id = R.id.wrong_moves_frame;
      FrameLayout wrongMovesFrame = rootView.findViewById(id);
      if (wrongMovesFrame == null) {
        break missingId;
      }
      id = R.id.wrong_moves_text;
      TextView wrongMovesText = rootView.findViewById(id);
      if (wrongMovesText == null) {
        break missingId;
      }
      id = R.id.right_moves_frame;
      FrameLayout rightMovesFrame = rootView.findViewById(id);
      if (rightMovesFrame == null) {
        break missingId;
      }
      id = R.id.right_moves_text;
      TextView rightMovesText = rootView.findViewById(id);
      if (rightMovesText == null) {
        break missingId;
      }
      id = R.id.total_sentences_frame;
      FrameLayout totalSentencesFrame = rootView.findViewById(id);
      if (totalSentencesFrame == null) {
        break missingId;
      }
      id = R.id.total_sentences_text;
      TextView totalSentencesText = rootView.findViewById(id);
      if (totalSentencesText == null) {
        break missingId;
      }
      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.exit_button;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }
      // The cast expects a LinearLayout root; a layout whose root is another type throws
      // ClassCastException here.
      return new DialogGameResultBinding((LinearLayout) rootView, titleText, scoreText, hintsFrame, hintsUsedText, skipsFrame, skipsUsedText, wrongMovesFrame, wrongMovesText, rightMovesFrame, rightMovesText, totalSentencesFrame, totalSentencesText, continueButton, exitButton);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout without one of these ids fails at bind time
    // instead of later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
