/*
 * Binds a card slider screen, rooted at a MotionLayout, to typed fields for its cards, word texts,
 * detail section, audio and game buttons and spacers. inflate inflates the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and builds the object only when
 * every lookup succeeds, and otherwise it throws a NullPointerException that names the missing id.
 * All fields are final and are set once in the private constructor from views under the single
 * root given to bind.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton;
import com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.ResourceIds;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCardSliderOfModuleCardsSliderBinding implements ViewBinding {
  /**
   * The same object is also exposed as motionLayout, and getRoot returns this field.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Declared as MaterialCardView, while the cardView fields are plain CardView, so the layout must
   * use MaterialCardView or a subclass for cardOne and cardTwo or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  /**
   * The five plain CardView fields also accept a MaterialCardView, since MaterialCardView extends
   * CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewFour;

  @NonNull
  public final CardView cardViewOne;

  @NonNull
  public final CardView cardViewThree;

  @NonNull
  public final CardView cardViewTwo;

  @NonNull
  public final ConstraintLayout containerCardOne;

  @NonNull
  public final ConstraintLayout containerCardTwo;

  /**
   * Typed as TextView, so only TextView methods are available on it without a further cast.
   */
  @NonNull
  public final TextView detailButton;

  /**
   * ibKnown and ibLearn are ImageButton, while the audio, game and finish controls below are
   * TButton, and the view classes in the layout must match these types.
   */
  @NonNull
  public final ImageButton ibKnown;

  @NonNull
  public final ImageButton ibLearn;

  @NonNull
  public final TButton ibPlayAudio;

  @NonNull
  public final TButton ibPlayAudioSlow;

  @NonNull
  public final TButton ibPlayGame;

  @NonNull
  public final TButton idFinish;

  @NonNull
  public final ImageView imageViewWord;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPlayAudio;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final LinearLayout lnArrayView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Typed NestedScrollView, so a platform ScrollView at this id fails the cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollViewDetail;

  /**
   * These fields are androidx.legacy.widget.Space, not android.widget.Space, and a layout that
   * uses the platform Space at these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final Space sp1;

  @NonNull
  public final Space sp2;

  @NonNull
  public final Space sp3;

  @NonNull
  public final Space spPlayAudio;

  /**
   * The fields from tvDescription to tvWord are TextView, so any TextView subclass, such as a
   * Button, satisfies them in the layout.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvUnKnown;

  @NonNull
  public final TextView tvWord;

  /**
   * Called only from bind. The arguments must stay in field order, because adjacent parameters
   * often share a type, such as the four CardView or four Space ones, and a swap would still
   * compile but wire fields to the wrong views.
   */
  private FragmentCardSliderOfModuleCardsSliderBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView backButton, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull CardView cardView,
      @NonNull CardView cardViewFour, @NonNull CardView cardViewOne,
      @NonNull CardView cardViewThree, @NonNull CardView cardViewTwo,
      @NonNull ConstraintLayout containerCardOne, @NonNull ConstraintLayout containerCardTwo,
      @NonNull TextView detailButton, @NonNull ImageButton ibKnown, @NonNull ImageButton ibLearn,
      @NonNull TButton ibPlayAudio, @NonNull TButton ibPlayAudioSlow, @NonNull TButton ibPlayGame,
      @NonNull TButton idFinish, @NonNull ImageView imageViewWord, @NonNull ImageView ivBackGround,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llPlayAudio,
      @NonNull LinearLayout llWord, @NonNull LinearLayout lnArrayView,
      @NonNull MotionLayout motionLayout, @NonNull NestedScrollView scrollViewDetail,
      @NonNull Space sp1, @NonNull Space sp2, @NonNull Space sp3, @NonNull Space spPlayAudio,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvExample, @NonNull TextView tvExampleTitle, @NonNull TextView tvLearned,
      @NonNull TextView tvPronounce, @NonNull TextView tvTitle, @NonNull TextView tvTranslate,
      @NonNull TextView tvUnKnown, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardView = cardView;
    this.cardViewFour = cardViewFour;
    this.cardViewOne = cardViewOne;
    this.cardViewThree = cardViewThree;
    this.cardViewTwo = cardViewTwo;
    this.containerCardOne = containerCardOne;
    this.containerCardTwo = containerCardTwo;
    this.detailButton = detailButton;
    this.ibKnown = ibKnown;
    this.ibLearn = ibLearn;
    this.ibPlayAudio = ibPlayAudio;
    this.ibPlayAudioSlow = ibPlayAudioSlow;
    this.ibPlayGame = ibPlayGame;
    this.idFinish = idFinish;
    this.imageViewWord = imageViewWord;
    this.ivBackGround = ivBackGround;
    this.llDetail = llDetail;
    this.llPlayAudio = llPlayAudio;
    this.llWord = llWord;
    this.lnArrayView = lnArrayView;
    this.motionLayout = motionLayout;
    this.scrollViewDetail = scrollViewDetail;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.spPlayAudio = spPlayAudio;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvExample = tvExample;
    this.tvExampleTitle = tvExampleTitle;
    this.tvLearned = tvLearned;
    this.tvPronounce = tvPronounce;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
    this.tvUnKnown = tvUnKnown;
    this.tvWord = tvWord;
  }

  /**
   * Returns the MotionLayout that was inflated or passed to bind, never the parent given to
   * inflate.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentCardSliderOfModuleCardsSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSliderOfModuleCardsSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. With true, the inflater would return the parent
    // instead of the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(ResourceIds.layout.fragment_card_slider_of_module_cards_slider, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSliderOfModuleCardsSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break id names the first missing view.
    // If both cardOne and tvWord were absent, the message would name cardOne because it is checked
    // earlier.
    missingId: {
      id = ResourceIds.id.backButton;
      // findChildViewById searches the root's descendants but not the root itself, and its result
      // is cast to the variable's type, so a view of another class at this id throws
      // ClassCastException instead of yielding null.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = ResourceIds.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Lookups follow the field names alphabetically, so cardViewFour is checked before
      // cardViewOne. This order only decides which id is reported when several are missing.
      id = ResourceIds.id.cardViewFour;
      CardView cardViewFour = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFour == null) {
        break missingId;
      }

      id = ResourceIds.id.cardViewOne;
      CardView cardViewOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOne == null) {
        break missingId;
      }

      id = ResourceIds.id.cardViewThree;
      CardView cardViewThree = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThree == null) {
        break missingId;
      }

      id = ResourceIds.id.cardViewTwo;
      CardView cardViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.containerCardOne;
      ConstraintLayout containerCardOne = ViewBindings.findChildViewById(rootView, id);
      if (containerCardOne == null) {
        break missingId;
      }

      id = ResourceIds.id.containerCardTwo;
      ConstraintLayout containerCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerCardTwo == null) {
        break missingId;
      }

      id = ResourceIds.id.detailButton;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = ResourceIds.id.ibKnown;
      ImageButton ibKnown = ViewBindings.findChildViewById(rootView, id);
      if (ibKnown == null) {
        break missingId;
      }

      id = ResourceIds.id.ibLearn;
      ImageButton ibLearn = ViewBindings.findChildViewById(rootView, id);
      if (ibLearn == null) {
        break missingId;
      }

      id = ResourceIds.id.ibPlayAudio;
      TButton ibPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayAudio == null) {
        break missingId;
      }

      id = ResourceIds.id.ibPlayAudioSlow;
      TButton ibPlayAudioSlow = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayAudioSlow == null) {
        break missingId;
      }

      id = ResourceIds.id.ibPlayGame;
      TButton ibPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayGame == null) {
        break missingId;
      }

      id = ResourceIds.id.idFinish;
      TButton idFinish = ViewBindings.findChildViewById(rootView, id);
      if (idFinish == null) {
        break missingId;
      }

      id = ResourceIds.id.imageViewWord;
      ImageView imageViewWord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWord == null) {
        break missingId;
      }

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = ResourceIds.id.llPlayAudio;
      LinearLayout llPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAudio == null) {
        break missingId;
      }

      id = ResourceIds.id.llWord;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = ResourceIds.id.lnArrayView;
      LinearLayout lnArrayView = ViewBindings.findChildViewById(rootView, id);
      if (lnArrayView == null) {
        break missingId;
      }

      // Because findChildViewById skips the root, the MotionLayout is taken from the root
      // directly. This step cannot break out of the block, so id is not updated, and the cast
      // throws ClassCastException if the root is another type.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = ResourceIds.id.scrollViewDetail;
      NestedScrollView scrollViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDetail == null) {
        break missingId;
      }

      id = ResourceIds.id.sp1;
      Space sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = ResourceIds.id.sp2;
      Space sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = ResourceIds.id.sp3;
      Space sp3 = ViewBindings.findChildViewById(rootView, id);
      if (sp3 == null) {
        break missingId;
      }

      id = ResourceIds.id.spPlayAudio;
      Space spPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (spPlayAudio == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = ResourceIds.id.tvExampleTitle;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.tvLearned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = ResourceIds.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = ResourceIds.id.tvUnKnown;
      TextView tvUnKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnKnown == null) {
        break missingId;
      }

      id = ResourceIds.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only after all 38 lookups returned views, so every @NonNull field of the new
      // binding holds a real view.
      return new FragmentCardSliderOfModuleCardsSliderBinding((MotionLayout) rootView, backButton,
          cardOne, cardTwo, cardView, cardViewFour, cardViewOne, cardViewThree, cardViewTwo,
          containerCardOne, containerCardTwo, detailButton, ibKnown, ibLearn, ibPlayAudio,
          ibPlayAudioSlow, ibPlayGame, idFinish, imageViewWord, ivBackGround, llDetail, llPlayAudio,
          llWord, lnArrayView, motionLayout, scrollViewDetail, sp1, sp2, sp3, spPlayAudio,
          tvDescription, tvDescriptionTitle, tvExample, tvExampleTitle, tvLearned, tvPronounce,
          tvTitle, tvTranslate, tvUnKnown, tvWord);
    }
    // The id left by the failed lookup becomes its resource name. getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers of inflate and bind need no catch clause, and the
    // failure surfaces at inflation time whenever the layout lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
