/*
 * Binds the monster phrases game screen's layout to typed view references. The layout is inflated,
 * or an existing view is passed in, and bind looks up each required child by id. Bind stops at the
 * first id that finds no view and throws. Otherwise the constructor stores every reference in a
 * final field and getRoot hands back the root. A caller inflates or binds once, then reads the
 * public fields directly; the binding holds no other state.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;
import com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.ResourceIds;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Every field is final and is set once by the private constructor, so an instance always reflects
 * the view tree it was bound to. Instances are only created through inflate or bind, which ensure
 * that none of the references is null.
 */
public final class FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind casts the root view to ConstraintLayout,
   * so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other children, this one is typed as the app's own FRelativeLayout, so a layout
   * that declares this id with a plain RelativeLayout would fail when the lookup result is
   * assigned to that type.
   */
  @NonNull
  public final FRelativeLayout btnSpeakerFlGameTwo;

  /**
   * Not looked up by id: bind fills it with the root view itself, so clRoot and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flBackPage;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final ImageView imgFourFlGameTwo;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgOneFlGameTwo;

  @NonNull
  public final ImageView imgThreeFlGameTwo;

  @NonNull
  public final ImageView imgTwoFlGameTwo;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llViewFourFlGameTwo;

  @NonNull
  public final LinearLayout llViewOneFlGameTwo;

  @NonNull
  public final LinearLayout llViewThreeFlGameTwo;

  @NonNull
  public final LinearLayout llViewTwoFlGameTwo;

  /**
   * The One to Four suffixes recur across ImageView, LinearLayout, LottieAnimationView and two
   * TextView fields, giving four parallel groups of views that each need all of their ids present
   * for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationViewFourFlGameTwo;

  @NonNull
  public final LottieAnimationView lottieAnimationViewOneFlGameTwo;

  @NonNull
  public final LottieAnimationView lottieAnimationViewThreeFlGameTwo;

  @NonNull
  public final LottieAnimationView lottieAnimationViewTwoFlGameTwo;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Despite its name this reference is declared as a FrameLayout, and the lookup in bind uses the
   * same type, so the layout must use a FrameLayout for this id.
   */
  @NonNull
  public final FrameLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvSubFlGameTwo;

  @NonNull
  public final TextView tvSubFourFlGameTwo;

  @NonNull
  public final TextView tvSubOneFlGameTwo;

  @NonNull
  public final TextView tvSubThreeFlGameTwo;

  @NonNull
  public final TextView tvSubTwoFlGameTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFourFlGameTwo;

  @NonNull
  public final TextView tvTitleOneFlGameTwo;

  @NonNull
  public final TextView tvTitleThreeFlGameTwo;

  @NonNull
  public final TextView tvTitleTwoFlGameTwo;

  @NonNull
  public final TextView tvUserChooseWrongQuestion;

  /**
   * A confetti view from the konfetti library; like every other child it is required, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Stores references only and makes no checks of its own. Callers outside this class cannot reach
   * it, so the non-null guarantee rests entirely on bind having checked each lookup first.
   */
  private FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding(
      @NonNull ConstraintLayout rootView, @NonNull FRelativeLayout btnSpeakerFlGameTwo,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout flBackPage, @NonNull FrameLayout flSound, @NonNull ImageView imbFinish,
      @NonNull ImageView imbSound, @NonNull ImageView imbTurnOffSound,
      @NonNull ImageView imgFourFlGameTwo, @NonNull ImageView imgHeart,
      @NonNull ImageView imgOneFlGameTwo, @NonNull ImageView imgThreeFlGameTwo,
      @NonNull ImageView imgTwoFlGameTwo, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llViewFourFlGameTwo, @NonNull LinearLayout llViewOneFlGameTwo,
      @NonNull LinearLayout llViewThreeFlGameTwo, @NonNull LinearLayout llViewTwoFlGameTwo,
      @NonNull LottieAnimationView lottieAnimationViewFourFlGameTwo,
      @NonNull LottieAnimationView lottieAnimationViewOneFlGameTwo,
      @NonNull LottieAnimationView lottieAnimationViewThreeFlGameTwo,
      @NonNull LottieAnimationView lottieAnimationViewTwoFlGameTwo,
      @NonNull ProgressBar progressbar, @NonNull FrameLayout relativeLayout,
      @NonNull RelativeLayout rlOuter, @NonNull TextView tvPage, @NonNull TextView tvSubFlGameTwo,
      @NonNull TextView tvSubFourFlGameTwo, @NonNull TextView tvSubOneFlGameTwo,
      @NonNull TextView tvSubThreeFlGameTwo, @NonNull TextView tvSubTwoFlGameTwo,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleFourFlGameTwo,
      @NonNull TextView tvTitleOneFlGameTwo, @NonNull TextView tvTitleThreeFlGameTwo,
      @NonNull TextView tvTitleTwoFlGameTwo, @NonNull TextView tvUserChooseWrongQuestion,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.btnSpeakerFlGameTwo = btnSpeakerFlGameTwo;
    this.clRoot = clRoot;
    this.constraintLayout = constraintLayout;
    this.flBackPage = flBackPage;
    this.flSound = flSound;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imgFourFlGameTwo = imgFourFlGameTwo;
    this.imgHeart = imgHeart;
    this.imgOneFlGameTwo = imgOneFlGameTwo;
    this.imgThreeFlGameTwo = imgThreeFlGameTwo;
    this.imgTwoFlGameTwo = imgTwoFlGameTwo;
    this.ivBackGround = ivBackGround;
    this.llViewFourFlGameTwo = llViewFourFlGameTwo;
    this.llViewOneFlGameTwo = llViewOneFlGameTwo;
    this.llViewThreeFlGameTwo = llViewThreeFlGameTwo;
    this.llViewTwoFlGameTwo = llViewTwoFlGameTwo;
    this.lottieAnimationViewFourFlGameTwo = lottieAnimationViewFourFlGameTwo;
    this.lottieAnimationViewOneFlGameTwo = lottieAnimationViewOneFlGameTwo;
    this.lottieAnimationViewThreeFlGameTwo = lottieAnimationViewThreeFlGameTwo;
    this.lottieAnimationViewTwoFlGameTwo = lottieAnimationViewTwoFlGameTwo;
    this.progressbar = progressbar;
    this.relativeLayout = relativeLayout;
    this.rlOuter = rlOuter;
    this.tvPage = tvPage;
    this.tvSubFlGameTwo = tvSubFlGameTwo;
    this.tvSubFourFlGameTwo = tvSubFourFlGameTwo;
    this.tvSubOneFlGameTwo = tvSubOneFlGameTwo;
    this.tvSubThreeFlGameTwo = tvSubThreeFlGameTwo;
    this.tvSubTwoFlGameTwo = tvSubTwoFlGameTwo;
    this.tvTitle = tvTitle;
    this.tvTitleFourFlGameTwo = tvTitleFourFlGameTwo;
    this.tvTitleOneFlGameTwo = tvTitleOneFlGameTwo;
    this.tvTitleThreeFlGameTwo = tvTitleThreeFlGameTwo;
    this.tvTitleTwoFlGameTwo = tvTitleTwoFlGameTwo;
    this.tvUserChooseWrongQuestion = tvUserChooseWrongQuestion;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which is also held in clRoot; a
   * fragment would typically return this from its view creation step.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent and without attaching it, so the root's layout parameters
   * from the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true the parent must be non-null,
   * because the root is added to it directly.
   */
  @NonNull
  public static FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is wanted, so the inflater only uses a non-null
    // parent to build fitting layout parameters for the root and returns the root itself rather
    // than the parent.
    View root = inflater.inflate(ResourceIds.layout.fragment_monster_phrase_game_of_module_monster_phrases, parent, false);
    // Attaching manually after inflation keeps the returned view as the layout root in both cases,
    // which bind needs because it casts that view to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the inflated layout makes this call throw, so inflate never
    // returns a partly bound instance.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree, such as one a fragment received from its own inflation.
   * The view must be the root of this layout; lookups search below it. The first missing id ends
   * the search and is reported by name.
   */
  @NonNull
  public static FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path after the block.
    // In that path, id still holds the value of the lookup that failed. The return inside the
    // block is reached only when all lookups succeed.
    missingId: {
      // Each lookup assigns id before searching, so when the search fails the error message names
      // that exact view. For example, if the layout lacked imgHeart, id would still hold
      // imgHeart's value when the break jumps out. The error would then name imgHeart, not a later
      // or earlier view.
      id = ResourceIds.id.btnSpeakerFlGameTwo;
      // The androidx helper searches the children of the given view for the id and returns null
      // when none matches. A null result is the only way a lookup here can fail.
      FRelativeLayout btnSpeakerFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakerFlGameTwo == null) {
        break missingId;
      }

      // The root is taken as the clRoot view directly instead of being searched for, since the
      // child search would not match the root itself.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, alphabetical by field name apart from clRoot, so when
      // several ids are missing only the first in this order is reported. Fixing that one may
      // reveal the next on the following run.
      id = ResourceIds.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.flBackPage;
      FrameLayout flBackPage = ViewBindings.findChildViewById(rootView, id);
      if (flBackPage == null) {
        break missingId;
      }

      id = ResourceIds.id.flSound;
      FrameLayout flSound = ViewBindings.findChildViewById(rootView, id);
      if (flSound == null) {
        break missingId;
      }

      id = ResourceIds.id.imbFinish;
      ImageView imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = ResourceIds.id.imbSound;
      ImageView imbSound = ViewBindings.findChildViewById(rootView, id);
      if (imbSound == null) {
        break missingId;
      }

      id = ResourceIds.id.imbTurnOffSound;
      ImageView imbTurnOffSound = ViewBindings.findChildViewById(rootView, id);
      if (imbTurnOffSound == null) {
        break missingId;
      }

      id = ResourceIds.id.imgFourFlGameTwo;
      ImageView imgFourFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgFourFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = ResourceIds.id.imgOneFlGameTwo;
      ImageView imgOneFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgOneFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.imgThreeFlGameTwo;
      ImageView imgThreeFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.imgTwoFlGameTwo;
      ImageView imgTwoFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.llViewFourFlGameTwo;
      LinearLayout llViewFourFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (llViewFourFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.llViewOneFlGameTwo;
      LinearLayout llViewOneFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (llViewOneFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.llViewThreeFlGameTwo;
      LinearLayout llViewThreeFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (llViewThreeFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.llViewTwoFlGameTwo;
      LinearLayout llViewTwoFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (llViewTwoFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.lottieAnimationViewFourFlGameTwo;
      LottieAnimationView lottieAnimationViewFourFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewFourFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.lottieAnimationViewOneFlGameTwo;
      LottieAnimationView lottieAnimationViewOneFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewOneFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.lottieAnimationViewThreeFlGameTwo;
      LottieAnimationView lottieAnimationViewThreeFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewThreeFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.lottieAnimationViewTwoFlGameTwo;
      LottieAnimationView lottieAnimationViewTwoFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewTwoFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The lookup result is assigned to a FrameLayout; if the view with this id is of an
      // incompatible type the assignment fails with a ClassCastException rather than the
      // missing-view error.
      id = ResourceIds.id.relativeLayout;
      FrameLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.rlOuter;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = ResourceIds.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = ResourceIds.id.tvSubFlGameTwo;
      TextView tvSubFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvSubFourFlGameTwo;
      TextView tvSubFourFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFourFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvSubOneFlGameTwo;
      TextView tvSubOneFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOneFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvSubThreeFlGameTwo;
      TextView tvSubThreeFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubThreeFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvSubTwoFlGameTwo;
      TextView tvSubTwoFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTwoFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleFourFlGameTwo;
      TextView tvTitleFourFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFourFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleOneFlGameTwo;
      TextView tvTitleOneFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOneFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleThreeFlGameTwo;
      TextView tvTitleThreeFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThreeFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitleTwoFlGameTwo;
      TextView tvTitleTwoFlGameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwoFlGameTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.tvUserChooseWrongQuestion;
      TextView tvUserChooseWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChooseWrongQuestion == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means every reference is non-null and the
      // constructor below can be called.
      id = ResourceIds.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, the same object already stored as
      // clRoot, so both fields refer to one view.
      return new FragmentMonsterPhraseGameOfModuleMonsterPhrasesBinding((ConstraintLayout) rootView,
          btnSpeakerFlGameTwo, clRoot, constraintLayout, flBackPage, flSound, imbFinish, imbSound,
          imbTurnOffSound, imgFourFlGameTwo, imgHeart, imgOneFlGameTwo, imgThreeFlGameTwo,
          imgTwoFlGameTwo, ivBackGround, llViewFourFlGameTwo, llViewOneFlGameTwo,
          llViewThreeFlGameTwo, llViewTwoFlGameTwo, lottieAnimationViewFourFlGameTwo,
          lottieAnimationViewOneFlGameTwo, lottieAnimationViewThreeFlGameTwo,
          lottieAnimationViewTwoFlGameTwo, progressbar, relativeLayout, rlOuter, tvPage,
          tvSubFlGameTwo, tvSubFourFlGameTwo, tvSubOneFlGameTwo, tvSubThreeFlGameTwo,
          tvSubTwoFlGameTwo, tvTitle, tvTitleFourFlGameTwo, tvTitleOneFlGameTwo,
          tvTitleThreeFlGameTwo, tvTitleTwoFlGameTwo, tvUserChooseWrongQuestion, viewKonfetti);
    }
    // Reached only through a break, so id holds the value of the lookup that returned null. The
    // resource name is derived from that id and includes the package and type prefix, which makes
    // the message easy to match to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null keeps every public field non-null for
    // callers. The missing view shows up at bind time rather than as a later null reference inside
    // the game code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
