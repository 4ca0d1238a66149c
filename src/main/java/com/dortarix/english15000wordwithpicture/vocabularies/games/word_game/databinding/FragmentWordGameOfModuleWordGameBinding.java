/*
 * Holds the views of the word game screen: twenty-seven public view fields, among them a
 * GamePadView and a KonfettiView, plus the private ConstraintLayout root. Both inflate overloads
 * inflate fragment_word_game_of_module_word_game and pass the result to bind, which can also be
 * called on an already inflated tree. bind resolves twenty-six views by id in field order and
 * takes clRoot from the root itself. It throws NullPointerException naming the first id it cannot
 * find, so any returned object has every field non-null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.R;
import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.GamePadView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentWordGameOfModuleWordGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast root here and in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id card_view_outer; field names follow the ids with underscores dropped and camel
   * case applied, as with container_wordview and txt_selected_letters.
   */
  @NonNull
  public final FrameLayout cardViewOuter;

  /**
   * Never looked up: it is rootView itself, so clRoot and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout containerWordview;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final FrameLayout flBackPage;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final CardView full;

  @NonNull
  public final ImageView fullImage;

  /**
   * The four image*S fields are separate lookups resolved in the order four, one, three, two, so a
   * missing image_fourS is reported before a missing image_oneS.
   */
  @NonNull
  public final ImageView imageFourS;

  @NonNull
  public final ImageView imageOneS;

  @NonNull
  public final ImageView imageThreeS;

  @NonNull
  public final ImageView imageTwoS;

  @NonNull
  public final ImageView imbFinish;

  @NonNull
  public final ImageView imbSound;

  @NonNull
  public final ImageView imbTurnOffSound;

  @NonNull
  public final RelativeLayout imgShuffle;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llCoin;

  /**
   * findChildViewById returns this typed by generic inference, so a view with this id of another
   * class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final GamePadView padview;

  @NonNull
  public final LinearLayout pictures;

  @NonNull
  public final RelativeLayout rlOuter;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final TextView tvVocabTranslate;

  @NonNull
  public final TextView txtSelectedLetters;

  /**
   * Typed as the konfetti library's XML view; the same ClassCastException rule as padview applies.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Only bind calls this private constructor, so every argument has passed a null check or is the
   * cast root. Arguments are positional and many share a type, so swapping two ImageView or
   * TextView parameters would compile and bind the wrong views.
   */
  private FragmentWordGameOfModuleWordGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardViewOuter, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout containerWordview, @NonNull CardView cvImage,
      @NonNull FrameLayout flBackPage, @NonNull FrameLayout flSound, @NonNull CardView full,
      @NonNull ImageView fullImage, @NonNull ImageView imageFourS, @NonNull ImageView imageOneS,
      @NonNull ImageView imageThreeS, @NonNull ImageView imageTwoS, @NonNull ImageView imbFinish,
      @NonNull ImageView imbSound, @NonNull ImageView imbTurnOffSound,
      @NonNull RelativeLayout imgShuffle, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llCoin, @NonNull GamePadView padview, @NonNull LinearLayout pictures,
      @NonNull RelativeLayout rlOuter, @NonNull TextView tvCoinsCount,
      @NonNull TextView tvDescription, @NonNull TextView tvVocab,
      @NonNull TextView tvVocabTranslate, @NonNull TextView txtSelectedLetters,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.cardViewOuter = cardViewOuter;
    this.clRoot = clRoot;
    this.containerWordview = containerWordview;
    this.cvImage = cvImage;
    this.flBackPage = flBackPage;
    this.flSound = flSound;
    this.full = full;
    this.fullImage = fullImage;
    this.imageFourS = imageFourS;
    this.imageOneS = imageOneS;
    this.imageThreeS = imageThreeS;
    this.imageTwoS = imageTwoS;
    this.imbFinish = imbFinish;
    this.imbSound = imbSound;
    this.imbTurnOffSound = imbTurnOffSound;
    this.imgShuffle = imgShuffle;
    this.ivBackGround = ivBackGround;
    this.llCoin = llCoin;
    this.padview = padview;
    this.pictures = pictures;
    this.rlOuter = rlOuter;
    this.tvCoinsCount = tvCoinsCount;
    this.tvDescription = tvDescription;
    this.tvVocab = tvVocab;
    this.tvVocabTranslate = tvVocabTranslate;
    this.txtSelectedLetters = txtSelectedLetters;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent.
   */
  @NonNull
  public static FragmentWordGameOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordGameOfModuleWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params generated by parent
    // while deferring the attach to the next step.
    View root = inflater.inflate(R.layout.fragment_word_game_of_module_word_game, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Every inflate path ends here, so an inflated layout missing any of the 26 ids fails the same
    // way as a direct bind.
    return bind(root);
  }

  @NonNull
  public static FragmentWordGameOfModuleWordGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The normal path returns from inside this labeled block, so the code after it runs only after
    // a break.
    missingId: {
      id = R.id.card_view_outer;
      // findChildViewById searches only the views under rootView, not rootView itself, and returns
      // null on no match.
      FrameLayout cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      // Taken from the root instead of by id because the child search would not see the root;
      // throws ClassCastException if the root is not a ConstraintLayout, which happens after
      // card_view_outer was checked and before any later lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.container_wordview;
      LinearLayout containerWordview = ViewBindings.findChildViewById(rootView, id);
      if (containerWordview == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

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

      id = R.id.full;
      CardView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.fullImage;
      ImageView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.image_fourS;
      ImageView imageFourS = ViewBindings.findChildViewById(rootView, id);
      if (imageFourS == null) {
        break missingId;
      }

      id = R.id.image_oneS;
      ImageView imageOneS = ViewBindings.findChildViewById(rootView, id);
      if (imageOneS == null) {
        break missingId;
      }

      id = R.id.image_threeS;
      ImageView imageThreeS = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeS == null) {
        break missingId;
      }

      id = R.id.image_twoS;
      ImageView imageTwoS = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoS == null) {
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

      id = R.id.img_shuffle;
      RelativeLayout imgShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imgShuffle == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.padview;
      GamePadView padview = ViewBindings.findChildViewById(rootView, id);
      if (padview == null) {
        break missingId;
      }

      id = R.id.pictures;
      LinearLayout pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.rlOuter;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = R.id.tvCoinsCount;
      TextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvVocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      id = R.id.tvVocabTranslate;
      TextView tvVocabTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabTranslate == null) {
        break missingId;
      }

      id = R.id.txt_selected_letters;
      TextView txtSelectedLetters = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLetters == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the argument order must match the constructor's
      // parameter list.
      return new FragmentWordGameOfModuleWordGameBinding((ConstraintLayout) rootView, cardViewOuter,
          clRoot, containerWordview, cvImage, flBackPage, flSound, full, fullImage, imageFourS,
          imageOneS, imageThreeS, imageTwoS, imbFinish, imbSound, imbTurnOffSound, imgShuffle,
          ivBackGround, llCoin, padview, pictures, rlOuter, tvCoinsCount, tvDescription, tvVocab,
          tvVocabTranslate, txtSelectedLetters, viewKonfetti);
    }
    // id holds the last id assigned, which is the first one that failed; for example, if every
    // view up to llCoin is found but padview is not, the message names padview in
    // package:id/padview form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
