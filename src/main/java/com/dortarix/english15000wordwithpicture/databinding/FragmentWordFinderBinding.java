/*
 * Gives typed access to fourteen views of the fragment_word_finder layout under a LinearLayout
 * root. Both inflate methods end in bind, which looks each id up with View.findViewById in the
 * order of the fields, stops at the first one not found and throws a NullPointerException naming
 * it; only when all fourteen are present does it call the constructor. The binding holds nothing
 * but these final references, so each inflated tree needs its own instance.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binds fragment_word_finder: the word-search board, the words to find, the selected letters, timer, sound, restart and finish buttons, confetti.
 */
public final class FragmentWordFinderBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final FrameLayout flSound;

  /**
   * Declared ImageView although named like a button, as are imbTurnOffSound and imbFinish, so only
   * ImageView methods are available on them without a cast.
   */
  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final FrameLayout flRestartGame;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView activityBoardSelectedWord;

  /**
   * Shares the RecyclerView type with activityBoardAvailableWordsGrid, so mixing the two up in
   * bind or the constructor would still compile.
   */
  @NonNull
  public final RecyclerView activityBoardGrid;

  @NonNull
  public final ProgressBar boardLoading;

  @NonNull
  public final RecyclerView activityBoardAvailableWordsGrid;

  /**
   * Type from the konfetti library; bind needs a view of this class under viewKonfetti, and a
   * different class there fails the assignment with ClassCastException.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Parameters arrive in the order bind finds them; several share a type (ImageView, FrameLayout,
   * TextView, RecyclerView), so swapping two arguments would compile and silently bind the wrong
   * view.
   */
  private FragmentWordFinderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBackGround,
      @NonNull RelativeLayout rlOuter,
      @NonNull FrameLayout flSound,
      @NonNull ImageView imbSound,
      @NonNull ImageView imbTurnOffSound,
      @NonNull ImageView imbFinish,
      @NonNull FrameLayout flRestartGame,
      @NonNull TextView tvTimer,
      @NonNull TextView activityBoardSelectedWord,
      @NonNull RecyclerView activityBoardGrid,
      @NonNull ProgressBar boardLoading,
      @NonNull RecyclerView activityBoardAvailableWordsGrid,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.rlOuter = rlOuter;
    this.flSound = flSound;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imbFinish = imbFinish;
    this.flRestartGame = flRestartGame;
    this.tvTimer = tvTimer;
    this.activityBoardSelectedWord = activityBoardSelectedWord;
    this.activityBoardGrid = activityBoardGrid;
    this.boardLoading = boardLoading;
    this.activityBoardAvailableWordsGrid = activityBoardAvailableWordsGrid;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout parameters; a true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_word_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordFinderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id; if both
    // tvTimer and boardLoading are absent, the message names tvTimer because it is checked first.
    missingId: {
      id = R.id.clRoot;
      // View.findViewById includes rootView itself in the search, not only its descendants.
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = rootView.findViewById(id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.rlOuter;
      RelativeLayout rlOuter = rootView.findViewById(id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.flSound;
      FrameLayout flSound = rootView.findViewById(id);
      if (flSound == null) {
        break missingId;
      }

      id = R.id.imbSound;
      ImageView imbSound = rootView.findViewById(id);
      if (imbSound == null) {
        break missingId;
      }

      id = R.id.imbTurnOffSound;
      ImageView imbTurnOffSound = rootView.findViewById(id);
      if (imbTurnOffSound == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageView imbFinish = rootView.findViewById(id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.flRestartGame;
      FrameLayout flRestartGame = rootView.findViewById(id);
      if (flRestartGame == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.activityBoardSelectedWord;
      TextView activityBoardSelectedWord = rootView.findViewById(id);
      if (activityBoardSelectedWord == null) {
        break missingId;
      }

      id = R.id.activityBoardGrid;
      RecyclerView activityBoardGrid = rootView.findViewById(id);
      if (activityBoardGrid == null) {
        break missingId;
      }

      id = R.id.boardLoading;
      ProgressBar boardLoading = rootView.findViewById(id);
      if (boardLoading == null) {
        break missingId;
      }

      id = R.id.activityBoardAvailableWordsGrid;
      RecyclerView activityBoardAvailableWordsGrid = rootView.findViewById(id);
      if (activityBoardAvailableWordsGrid == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new FragmentWordFinderBinding((LinearLayout) rootView, clRoot, ivBackGround, rlOuter, flSound, imbSound, imbTurnOffSound, imbFinish, flRestartGame, tvTimer, activityBoardSelectedWord, activityBoardGrid, boardLoading, activityBoardAvailableWordsGrid, viewKonfetti);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
