/*
 * Gives typed access to the views of the activity_slide_show layout: a LinearLayout root whose
 * tree holds ten ImageButtons, five TextViews, one ImageView and one LinearLayout. inflate builds
 * the tree from the layout and feeds it to bind. bind looks up all seventeen IDs in declaration
 * order and only then calls the private constructor, so an instance exists only if every view was
 * found. A single missing view aborts the whole bind with an exception naming that view's
 * resource.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivitySlideShowBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. The public fields are views found
   * by ID within its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is set once by the constructor from a view that bind has already
   * checked for null, so callers can use them without null checks for the life of this object.
   */
  @NonNull
  public final ImageButton btnAmericanAccentPronunciation;

  @NonNull
  public final ImageButton btnBackPage;

  @NonNull
  public final ImageButton btnBritishAccentPronunciation;

  @NonNull
  public final ImageButton btnNextPage;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout contentLinerLayout;

  @NonNull
  public final ImageButton detailsImageButton;

  @NonNull
  public final ImageButton idMicrophone;

  @NonNull
  public final ImageView imageViewData;

  @NonNull
  public final TextView lblPage;

  @NonNull
  public final TextView lblVocabulary;

  @NonNull
  public final TextView lblVocabularyTranslate;

  @NonNull
  public final TextView lblamericanAccentPronunciation;

  @NonNull
  public final TextView lblbritishAccentPronunciation;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton savedButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageButton unSavedButton;

  /**
   * Reached only from bind, which passes the views in parameter order. Because many neighbouring
   * parameters share a type, swapping two ImageButton or TextView arguments would still compile
   * and would mix up the fields.
   */
  private ActivitySlideShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAmericanAccentPronunciation, @NonNull ImageButton btnBackPage,
      @NonNull ImageButton btnBritishAccentPronunciation, @NonNull ImageButton btnNextPage,
      @NonNull LinearLayout contentLinerLayout, @NonNull ImageButton detailsImageButton,
      @NonNull ImageButton idMicrophone, @NonNull ImageView imageViewData,
      @NonNull TextView lblPage, @NonNull TextView lblVocabulary,
      @NonNull TextView lblVocabularyTranslate,
      @NonNull TextView lblamericanAccentPronunciation,
      @NonNull TextView lblbritishAccentPronunciation, @NonNull ImageButton playButton,
      @NonNull ImageButton savedButton, @NonNull ImageButton stopButton,
      @NonNull ImageButton unSavedButton) {
    this.rootView = rootView;
    this.btnAmericanAccentPronunciation = btnAmericanAccentPronunciation;
    this.btnBackPage = btnBackPage;
    this.btnBritishAccentPronunciation = btnBritishAccentPronunciation;
    this.btnNextPage = btnNextPage;
    this.contentLinerLayout = contentLinerLayout;
    this.detailsImageButton = detailsImageButton;
    this.idMicrophone = idMicrophone;
    this.imageViewData = imageViewData;
    this.lblPage = lblPage;
    this.lblVocabulary = lblVocabulary;
    this.lblVocabularyTranslate = lblVocabularyTranslate;
    this.lblamericanAccentPronunciation = lblamericanAccentPronunciation;
    this.lblbritishAccentPronunciation = lblbritishAccentPronunciation;
    this.playButton = playButton;
    this.savedButton = savedButton;
    this.stopButton = stopButton;
    this.unSavedButton = unSavedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it. Attachment waits for addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_slide_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideShowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The labeled block turns each null check into a jump to the throw at the end. The block
    // cannot simply finish, because it ends in a return.
    missingId: {
      id = R.id.btnAmericanAccentPronunciation;
      ImageButton btnAmericanAccentPronunciation = rootView.findViewById(id);
      if (btnAmericanAccentPronunciation == null) {
        break missingId;
      }

      id = R.id.btnBackPage;
      ImageButton btnBackPage = rootView.findViewById(id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.btnBritishAccentPronunciation;
      ImageButton btnBritishAccentPronunciation = rootView.findViewById(id);
      if (btnBritishAccentPronunciation == null) {
        break missingId;
      }

      id = R.id.btnNextPage;
      ImageButton btnNextPage = rootView.findViewById(id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.contentLinerLayout;
      LinearLayout contentLinerLayout = rootView.findViewById(id);
      if (contentLinerLayout == null) {
        break missingId;
      }

      id = R.id.detailsImageButton;
      ImageButton detailsImageButton = rootView.findViewById(id);
      if (detailsImageButton == null) {
        break missingId;
      }

      id = R.id.idMicrophone;
      ImageButton idMicrophone = rootView.findViewById(id);
      if (idMicrophone == null) {
        break missingId;
      }

      id = R.id.imageViewData;
      ImageView imageViewData = rootView.findViewById(id);
      if (imageViewData == null) {
        break missingId;
      }

      id = R.id.lblPage;
      TextView lblPage = rootView.findViewById(id);
      if (lblPage == null) {
        break missingId;
      }

      id = R.id.lblVocabulary;
      TextView lblVocabulary = rootView.findViewById(id);
      if (lblVocabulary == null) {
        break missingId;
      }

      id = R.id.lblVocabularyTranslate;
      TextView lblVocabularyTranslate = rootView.findViewById(id);
      if (lblVocabularyTranslate == null) {
        break missingId;
      }

      id = R.id.lblamericanAccentPronunciation;
      TextView lblamericanAccentPronunciation = rootView.findViewById(id);
      if (lblamericanAccentPronunciation == null) {
        break missingId;
      }

      id = R.id.lblbritishAccentPronunciation;
      TextView lblbritishAccentPronunciation = rootView.findViewById(id);
      if (lblbritishAccentPronunciation == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.savedButton;
      ImageButton savedButton = rootView.findViewById(id);
      if (savedButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      ImageButton stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      // For example, if only unSavedButton is absent, sixteen lookups succeed, id ends as
      // R.id.unSavedButton, and the message ends with that resource's package:id/unSavedButton
      // name.
      id = R.id.unSavedButton;
      ImageButton unSavedButton = rootView.findViewById(id);
      if (unSavedButton == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only after all seventeen lookups have passed.
      return new ActivitySlideShowBinding((LinearLayout) rootView, btnAmericanAccentPronunciation,
          btnBackPage, btnBritishAccentPronunciation, btnNextPage, contentLinerLayout,
          detailsImageButton, idMicrophone, imageViewData, lblPage, lblVocabulary,
          lblVocabularyTranslate, lblamericanAccentPronunciation, lblbritishAccentPronunciation,
          playButton, savedButton, stopButton, unSavedButton);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
