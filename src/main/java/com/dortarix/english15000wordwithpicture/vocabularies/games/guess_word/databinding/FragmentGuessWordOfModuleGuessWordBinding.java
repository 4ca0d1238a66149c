/*
 * Gives typed access to the guess-word fragment's views: hint, clear and skip buttons, the text
 * input, text views, image views, nested layouts and a KonfettiView, all under a root
 * ConstraintLayout. inflate creates the tree unattached, adds it to parent only on request, then
 * calls bind. bind takes clRoot from the root itself and finds every other view by id. If any of
 * those lookups fails, bind throws and no binding is returned. Fields are final and set only by
 * the private constructor.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class FragmentGuessWordOfModuleGuessWordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clRoot, because bind passes the root view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnHint;

  @NonNull
  public final ImageButton buttonClear;

  @NonNull
  public final FrameLayout cardViewOuter;

  /**
   * Not found by a search: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final FrameLayout flBackPage;

  @NonNull
  public final FrameLayout flSound;

  /**
   * A CardView with its own id, separate from fullImage, which is an ImageView found under a
   * different id.
   */
  @NonNull
  public final CardView full;

  @NonNull
  public final ImageView fullImage;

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
  public final ImageView ivBackGround;

  /**
   * A ConstraintLayout nested inside the root and found by id, unlike clRoot, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Uses its own id, distinct from layoutParent; both must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutParent1;

  @NonNull
  public final LinearLayout llContentAds;

  @NonNull
  public final LinearLayout pictures;

  @NonNull
  public final RelativeLayout rlOuter;

  /**
   * Declared as a plain Button while btnHint is a MaterialButton; code using these fields sees
   * only the methods of the declared type.
   */
  @NonNull
  public final Button skip;

  @NonNull
  public final TextInputLayout textField;

  /**
   * Looked up separately from textField, so a layout that has the TextInputLayout but lacks this
   * edit text still fails in bind.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextView textViewUnscrambledWord;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVocab;

  /**
   * A view class from the konfetti library's xml package; the layout must contain one under this
   * id or bind throws.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Arguments are stored as given without checks, because bind has already rejected every null
   * before calling this.
   */
  private FragmentGuessWordOfModuleGuessWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnHint, @NonNull ImageButton buttonClear,
      @NonNull FrameLayout cardViewOuter, @NonNull ConstraintLayout clRoot,
      @NonNull CardView cvImage, @NonNull FrameLayout flBackPage, @NonNull FrameLayout flSound,
      @NonNull CardView full, @NonNull ImageView fullImage, @NonNull ImageView imageFourS,
      @NonNull ImageView imageOneS, @NonNull ImageView imageThreeS, @NonNull ImageView imageTwoS,
      @NonNull ImageView imbFinish, @NonNull ImageView imbSound,
      @NonNull ImageView imbTurnOffSound, @NonNull ImageView ivBackGround,
      @NonNull ConstraintLayout layoutButton, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout layoutParent1, @NonNull LinearLayout llContentAds,
      @NonNull LinearLayout pictures, @NonNull RelativeLayout rlOuter, @NonNull Button skip,
      @NonNull TextInputLayout textField, @NonNull TextInputEditText textInputEditText,
      @NonNull TextView textViewUnscrambledWord, @NonNull TextView tvDescription,
      @NonNull TextView tvVocab, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.btnHint = btnHint;
    this.buttonClear = buttonClear;
    this.cardViewOuter = cardViewOuter;
    this.clRoot = clRoot;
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
    this.ivBackGround = ivBackGround;
    this.layoutButton = layoutButton;
    this.layoutParent = layoutParent;
    this.layoutParent1 = layoutParent1;
    this.llContentAds = llContentAds;
    this.pictures = pictures;
    this.rlOuter = rlOuter;
    this.skip = skip;
    this.textField = textField;
    this.textInputEditText = textInputEditText;
    this.textViewUnscrambledWord = textViewUnscrambledWord;
    this.tvDescription = tvDescription;
    this.tvVocab = tvVocab;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuessWordOfModuleGuessWordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null and false inflates without a parent, so the XML root's layout params are not
    // resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuessWordOfModuleGuessWordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView keeps both cases on one bind path, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.fragment_guess_word_of_module_guess_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuessWordOfModuleGuessWordBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still
    // holding the last id tried.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing view is
      // reported. For example, if both btnHint and skip are absent, the error names btnHint.
      id = ResourceIds.id.btnHint;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
      // which is why clRoot is taken directly instead.
      MaterialButton btnHint = ViewBindings.findChildViewById(rootView, id);
      if (btnHint == null) {
        break missingId;
      }

      id = ResourceIds.id.button_clear;
      ImageButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = ResourceIds.id.card_view_outer;
      FrameLayout cardViewOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOuter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException before
      // any later lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ResourceIds.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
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

      id = ResourceIds.id.full;
      CardView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = ResourceIds.id.fullImage;
      ImageView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      // The four small images are separate required lookups; missing any one of them fails the
      // whole bind.
      id = ResourceIds.id.image_fourS;
      ImageView imageFourS = ViewBindings.findChildViewById(rootView, id);
      if (imageFourS == null) {
        break missingId;
      }

      id = ResourceIds.id.image_oneS;
      ImageView imageOneS = ViewBindings.findChildViewById(rootView, id);
      if (imageOneS == null) {
        break missingId;
      }

      id = ResourceIds.id.image_threeS;
      ImageView imageThreeS = ViewBindings.findChildViewById(rootView, id);
      if (imageThreeS == null) {
        break missingId;
      }

      id = ResourceIds.id.image_twoS;
      ImageView imageTwoS = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoS == null) {
        break missingId;
      }

      // Found as an ImageView; a view of an unrelated class under this id would throw
      // ClassCastException when assigned.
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

      id = ResourceIds.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = ResourceIds.id.layout_button;
      // The return type is inferred from the variable, so a view under this id that is not a
      // ConstraintLayout throws ClassCastException here rather than returning null.
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = ResourceIds.id.layoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = ResourceIds.id.layoutParent1;
      LinearLayout layoutParent1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent1 == null) {
        break missingId;
      }

      // Like every other child here, this container is required; bind does not treat it as
      // optional.
      id = ResourceIds.id.llContentAds;
      LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
      if (llContentAds == null) {
        break missingId;
      }

      id = ResourceIds.id.pictures;
      LinearLayout pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = ResourceIds.id.rlOuter;
      RelativeLayout rlOuter = ViewBindings.findChildViewById(rootView, id);
      if (rlOuter == null) {
        break missingId;
      }

      id = ResourceIds.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = ResourceIds.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // Resource ids with underscores, such as text_input_edit_text, map to camelCase field names
      // like textInputEditText.
      id = ResourceIds.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = ResourceIds.id.textViewUnscrambledWord;
      TextView textViewUnscrambledWord = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnscrambledWord == null) {
        break missingId;
      }

      id = ResourceIds.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.tvVocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, every view found earlier is discarded and bind
      // throws.
      id = ResourceIds.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // rootView appears twice in effect, cast once here and once earlier as clRoot, so getRoot()
      // and clRoot return the same instance.
      return new FragmentGuessWordOfModuleGuessWordBinding((ConstraintLayout) rootView, btnHint,
          buttonClear, cardViewOuter, clRoot, cvImage, flBackPage, flSound, full, fullImage,
          imageFourS, imageOneS, imageThreeS, imageTwoS, imbFinish, imbSound, imbTurnOffSound,
          ivBackGround, layoutButton, layoutParent, layoutParent1, llContentAds, pictures, rlOuter,
          skip, textField, textInputEditText, textViewUnscrambledWord, tvDescription, tvVocab,
          viewKonfetti);
    }
    // The message has the form "Missing required view with ID: " followed by the resource name of
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
