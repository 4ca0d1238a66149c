/*
 * Maps the views of the big describer fragment layout to typed, public final fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands bind a root that is already inflated. bind
 * looks up each required child view by id in a fixed order. It builds the object only when every
 * one is found, and otherwise throws an exception naming the first id that is absent. Once built,
 * the object's fields never change, and getRoot returns the layout's root ConstraintLayout.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentBigDescriberOfModuleBigDescriberBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object that clRoot exposes publicly,
   * since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardViewOuter;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it always equals the value
   * of getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBackPage;

  @NonNull
  public final LinearLayout flOption;

  @NonNull
  public final FrameLayout flReduceSizeData;

  @NonNull
  public final FrameLayout flRestartGame;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final RecyclerView rvBigDescriber;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPointGame;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Private, so instances come only from bind, which calls this only after every required view has
   * been found non-null.
   */
  private FragmentBigDescriberOfModuleBigDescriberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardViewOuter, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flBackPage, @NonNull LinearLayout flOption,
      @NonNull FrameLayout flReduceSizeData, @NonNull FrameLayout flRestartGame,
      @NonNull FrameLayout flSetting, @NonNull FrameLayout flSound, @NonNull ImageView imbFinish,
      @NonNull ImageView imbSound, @NonNull ImageView imbTurnOffSound,
      @NonNull ImageView ivBackGround, @NonNull LinearLayout llContentAds,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout rlOuter, @NonNull RecyclerView rvBigDescriber,
      @NonNull TextView tvDescription, @NonNull TextView tvPage, @NonNull TextView tvPointGame,
      @NonNull TextView tvVocab, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.clRoot = clRoot;
    this.flBackPage = flBackPage;
    this.flOption = flOption;
    this.flReduceSizeData = flReduceSizeData;
    this.flRestartGame = flRestartGame;
    this.flSetting = flSetting;
    this.flSound = flSound;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.ivBackGround = ivBackGround;
    this.llContentAds = llContentAds;
    this.progressBar = progressBar;
    this.relativeLayout2 = relativeLayout2;
    this.rlOuter = rlOuter;
    this.rvBigDescriber = rvBigDescriber;
    this.tvDescription = tvDescription;
    this.tvPage = tvPage;
    this.tvPointGame = tvPointGame;
    this.tvVocab = tvVocab;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the new root gets no layout parameters generated from a
   * container and is attached nowhere.
   */
  @NonNull
  public static FragmentBigDescriberOfModuleBigDescriberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigDescriberOfModuleBigDescriberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so the inflater can build layout
    // parameters that suit it, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_big_describer_of_module_big_describer, parent, false);
    // When true, the inflated root is added as the parent's last child before binding; the
    // returned object is the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves the children, so a layout that lacks any required id fails here, at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static FragmentBigDescriberOfModuleBigDescriberBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the exception after it.
    missingId: {
      // id is set before each lookup so that, when a lookup returns null, id still names the view
      // that was missing.
      id = R.id.card_view_outer;
      FrameLayout cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after card_view_outer is found,
      // so a root of another type fails here with a ClassCastException rather than with the
      // missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flBackPage;
      FrameLayout flBackPage = ViewBindings.findChildViewById(rootView, id);
      if (flBackPage == null) {
        break missingId;
      }

      id = R.id.flOption;
      LinearLayout flOption = ViewBindings.findChildViewById(rootView, id);
      if (flOption == null) {
        break missingId;
      }

      id = R.id.flReduceSizeData;
      FrameLayout flReduceSizeData = ViewBindings.findChildViewById(rootView, id);
      if (flReduceSizeData == null) {
        break missingId;
      }

      id = R.id.flRestartGame;
      FrameLayout flRestartGame = ViewBindings.findChildViewById(rootView, id);
      if (flRestartGame == null) {
        break missingId;
      }

      id = R.id.flSetting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.flSound;
      FrameLayout flSound = ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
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

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rlOuter;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.rvBigDescriber;
      RecyclerView rvBigDescriber = ViewBindings.findChildViewById(rootView, id);
      if (rvBigDescriber == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvPointGame;
      TextView tvPointGame = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGame == null) {
        break missingId;
      }

      id = R.id.tvVocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field,
      // which matches clRoot.
      return new FragmentBigDescriberOfModuleBigDescriberBinding((ConstraintLayout) rootView,
          cardViewOuter, clRoot, flBackPage, flOption, flReduceSizeData, flRestartGame, flSetting,
          flSound, imbFinish, imbSound, imbTurnOffSound, ivBackGround, llContentAds, progressBar,
          relativeLayout2, rlOuter, rvBigDescriber, tvDescription, tvPage, tvPointGame, tvVocab,
          viewKonfetti);
    }
    // Example: if every view up to flSetting is present but flSound is absent, id is R.id.flSound
    // here, and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
