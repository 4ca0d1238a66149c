/*
 * Holds typed references to the many views of the fragment_guess_word layout, including its image
 * views, buttons, text input, sound and ad containers and a KonfettiView, so a fragment can use
 * them directly. The inflate methods inflate the layout and hand its root to bind, and bind can
 * also be called on a root that is already inflated. bind looks up each required child by id in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names it. The
 * layout's root ConstraintLayout is stored twice: once in a private field that getRoot returns,
 * and once in a public field named rootView.
 */
package com.dortarix.english15000wordwithpicture.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentGuessWordBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object as the public rootView field, because bind
     * passes its cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final MaterialButton btnHint;

    @NonNull
    public final ImageButton buttonClear;

    @NonNull
    public final FrameLayout cardViewOuter;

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

    @NonNull
    public final ConstraintLayout layoutButton;

    @NonNull
    public final LinearLayout layoutParent;

    @NonNull
    public final LinearLayout layoutParent1;

    @NonNull
    public final LinearLayout llContentAds;

    @NonNull
    public final LinearLayout pictures;

    @NonNull
    public final RelativeLayout rlOuter;

    /**
     * Not a child found by id. bind fills it with the root view itself, so it is identical to what
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button skip;

    @NonNull
    public final TextInputLayout textField;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextView textViewUnscrambledWord;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvVocab;

    @NonNull
    public final KonfettiView viewKonfetti;

    /**
     * Arguments are positional and many share a type, such as the four ImageViews imageOneS to
     * imageFourS. Swapping two of them in the call from bind would still compile but would point
     * fields at the wrong views, so the parameter order must match the call exactly.
     */
    private FragmentGuessWordBinding(@NonNull ConstraintLayout rootView_,
                                     @NonNull MaterialButton btnHint, @NonNull ImageButton buttonClear,
                                     @NonNull FrameLayout cardViewOuter, @NonNull CardView cvImage,
                                     @NonNull FrameLayout flBackPage, @NonNull FrameLayout flSound,
                                     @NonNull CardView full, @NonNull ImageView fullImage,
                                     @NonNull ImageView imageFourS, @NonNull ImageView imageOneS,
                                     @NonNull ImageView imageThreeS, @NonNull ImageView imageTwoS,
                                     @NonNull ImageView imbFinish, @NonNull ImageView imbSound,
                                     @NonNull ImageView imbTurnOffSound, @NonNull ImageView ivBackGround,
                                     @NonNull ConstraintLayout layoutButton, @NonNull LinearLayout layoutParent,
                                     @NonNull LinearLayout layoutParent1, @NonNull LinearLayout llContentAds,
                                     @NonNull LinearLayout pictures, @NonNull RelativeLayout rlOuter,
                                     @NonNull ConstraintLayout rootView, @NonNull Button skip,
                                     @NonNull TextInputLayout textField,
                                     @NonNull TextInputEditText textInputEditText,
                                     @NonNull TextView textViewUnscrambledWord,
                                     @NonNull TextView tvDescription, @NonNull TextView tvVocab,
                                     @NonNull KonfettiView viewKonfetti) {
        this.rootView_ = rootView_;
        this.btnHint = btnHint;
        this.buttonClear = buttonClear;
        this.cardViewOuter = cardViewOuter;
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
        this.rootView = rootView;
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
        return rootView_;
    }

    @NonNull
    public static FragmentGuessWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root comes back detached and without layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuessWordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false in every case and adds the view manually, so the
        // value passed to bind is always the layout root, not the parent. Passing true with a null
        // parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_guess_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuessWordBinding bind(@NonNull View rootView) {
        // Records the id currently being checked. After a break this value names the first missing
        // view in lookup order, even if later ones are missing too.
        int id;
        // Every lookup either assigns a non-null view or leaves this labeled block, so the return
        // at its end only runs when all the required children exist.
        missingId: {
            // The order of these lookups decides which missing id is reported when several are
            // absent. For example, if both btnHint and skip are missing, the message names
            // btnHint, because it is checked first.
            id = R.id.btnHint;
            MaterialButton btnHint = ViewBindings.findChildViewById(rootView, id);
            if (btnHint == null) {
                break missingId;
            }

            id = R.id.button_clear;
            ImageButton buttonClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) {
                break missingId;
            }

            id = R.id.card_view_outer;
            FrameLayout cardViewOuter = ViewBindings.findChildViewById(rootView, id);
            if (cardViewOuter == null) {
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

            // Looked up by id like the others. The binding does not check whether this card
            // contains fullImage; it only requires that both ids exist somewhere under the root.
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

            id = R.id.ivBackGround;
            ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
            if (ivBackGround == null) {
                break missingId;
            }

            id = R.id.layout_button;
            ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layoutParent;
            LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutParent == null) {
                break missingId;
            }

            id = R.id.layoutParent1;
            LinearLayout layoutParent1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutParent1 == null) {
                break missingId;
            }

            id = R.id.llContentAds;
            LinearLayout llContentAds = ViewBindings.findChildViewById(rootView, id);
            if (llContentAds == null) {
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

            // The cast comes in the middle of the lookups, not at the start. A root that is not a
            // ConstraintLayout throws ClassCastException only after the earlier ids have been
            // found, while a missing earlier id is reported first as a NullPointerException.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.skip;
            Button skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.textField;
            // textField and textInputEditText are found separately by their own ids. Their nesting
            // in the layout is not enforced here, so moving the edit text elsewhere would still
            // bind as long as the id stays.
            TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            id = R.id.text_input_edit_text;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.textViewUnscrambledWord;
            TextView textViewUnscrambledWord = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnscrambledWord == null) {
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

            id = R.id.viewKonfetti;
            // Last required child. If the layout drops this view, or any other view checked above,
            // bind fails at runtime, not at compile time.
            KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
            if (viewKonfetti == null) {
                break missingId;
            }

            // The first argument and rootView_ are the same root object. They fill both the
            // private getRoot field and the public rootView field, which keeps the two always
            // equal.
            return new FragmentGuessWordBinding((ConstraintLayout) rootView, btnHint, buttonClear,
                    cardViewOuter, cvImage, flBackPage, flSound, full, fullImage, imageFourS,
                    imageOneS, imageThreeS, imageTwoS, imbFinish, imbSound, imbTurnOffSound,
                    ivBackGround, layoutButton, layoutParent, layoutParent1, llContentAds, pictures,
                    rlOuter, rootView_, skip, textField, textInputEditText, textViewUnscrambledWord,
                    tvDescription, tvVocab, viewKonfetti);
        }
        // getResourceName turns the numeric id left in id into its resource name. The exception
        // type is NullPointerException, so callers that catch it to handle a wrong layout must
        // catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
