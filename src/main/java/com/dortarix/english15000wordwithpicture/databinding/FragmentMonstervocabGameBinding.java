/*
 * Holds direct, typed references to the views of the fragment_monstervocab_game layout, so calling
 * code can reach them without doing its own lookups. A caller gets an instance from one of the
 * inflate methods, which build the view tree and pass it to bind. A caller can also call bind
 * directly on a tree it already has. bind looks up each required view by id in a fixed order and
 * builds the binding only when all are found; otherwise it throws and names the first id it could
 * not find. Instances keep no state besides these final references.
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
 * Binds fragment_monstervocab_game: the word's picture and translation, the word choices list, hearts, progress and confetti.
 */
public final class FragmentMonstervocabGameBinding implements ViewBinding {
  /**
   * The layout's top view is private and reached only through getRoot. bind casts the view it
   * receives to LinearLayout, so the layout's root element must be one.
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

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final TextView tvUserChooseWrongQuestion;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final ImageView ivVocab;

  @NonNull
  public final TextView tvVocabTranslate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the confetti library's KonfettiView, so the layout must declare that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentMonstervocabGameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBackGround,
      @NonNull RelativeLayout rlOuter,
      @NonNull FrameLayout flSound,
      @NonNull ImageView imbSound,
      @NonNull ImageView imbTurnOffSound,
      @NonNull ImageView imbFinish,
      @NonNull TextView tvTitle,
      @NonNull ProgressBar progressbar,
      @NonNull TextView tvPage,
      @NonNull ImageView imgHeart,
      @NonNull TextView tvUserChooseWrongQuestion,
      @NonNull LinearLayout llContentAds,
      @NonNull ImageView ivVocab,
      @NonNull TextView tvVocabTranslate,
      @NonNull RecyclerView recyclerView,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBackGround = ivBackGround;
    this.rlOuter = rlOuter;
    this.flSound = flSound;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imbFinish = imbFinish;
    this.tvTitle = tvTitle;
    this.progressbar = progressbar;
    this.tvPage = tvPage;
    this.imgHeart = imgHeart;
    this.tvUserChooseWrongQuestion = tvUserChooseWrongQuestion;
    this.llContentAds = llContentAds;
    this.ivVocab = ivVocab;
    this.tvVocabTranslate = tvVocabTranslate;
    this.recyclerView = recyclerView;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not applied until some container
   * adds the view.
   */
  @NonNull
  public static FragmentMonstervocabGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonstervocabGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view returned is the layout root and not the
    // parent. Passing parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_monstervocab_game, parent, false);
    // Attaching by hand after inflation keeps the layout root as the view that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonstervocabGameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it set to the view that was not
    // found.
    int id;
    // Each check either continues or breaks out of this labeled block; the return inside it runs
    // only when every view was found.
    missingId: {
      id = R.id.clRoot;
      // findViewById matches the root itself or any descendant, so a view may sit at any depth of
      // the layout.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = rootView.findViewById(id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.tvUserChooseWrongQuestion;
      TextView tvUserChooseWrongQuestion = rootView.findViewById(id);
      if (tvUserChooseWrongQuestion == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = rootView.findViewById(id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.ivVocab;
      ImageView ivVocab = rootView.findViewById(id);
      if (ivVocab == null) {
        break missingId;
      }

      id = R.id.tvVocabTranslate;
      TextView tvVocabTranslate = rootView.findViewById(id);
      if (tvVocabTranslate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = rootView.findViewById(id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; with another type it throws ClassCastException
      // instead of the missing-view error.
      return new FragmentMonstervocabGameBinding((LinearLayout) rootView, clRoot, ivBackGround, rlOuter, flSound, imbSound, imbTurnOffSound, imbFinish, tvTitle, progressbar, tvPage, imgHeart, tvUserChooseWrongQuestion, llContentAds, ivVocab, tvVocabTranslate, recyclerView, viewKonfetti);
    }
    // Reached only through a break. Checks run in field order, so if a layout lacked both tvPage
    // and imgHeart, id would still hold R.id.tvPage and only tvPage would be reported.
    // getResourceName gives the id's full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
