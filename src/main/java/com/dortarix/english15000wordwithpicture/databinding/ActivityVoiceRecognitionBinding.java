/*
 * Provides typed fields for the activity_voice_recognition layout, whose ScrollView root holds two
 * ImageButtons, six TextViews, an ImageView and a LinearLayout. inflate builds the tree and passes
 * its root to bind. bind resolves the ten IDs one after another, stops at the first one missing
 * and throws with its resource name; otherwise it constructs the object in one step.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivityVoiceRecognitionBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, so getRoot returns that type rather than a generic layout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final LinearLayout contentLinerLayout;

  @NonNull
  public final ImageButton idBtnClose;

  @NonNull
  public final TextView idNotificationUserSpeedToText;

  @NonNull
  public final TextView idPronunciation;

  @NonNull
  public final TextView idVocabulary;

  @NonNull
  public final TextView idVocabularyTranslate;

  @NonNull
  public final ImageView imageViewData;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtSpeechInput;

  /**
   * Private, so instances come only from bind and every argument has already been null-checked.
   * The ten views arrive in the same order they are looked up.
   */
  private ActivityVoiceRecognitionBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnSpeak, @NonNull LinearLayout contentLinerLayout,
      @NonNull ImageButton idBtnClose, @NonNull TextView idNotificationUserSpeedToText,
      @NonNull TextView idPronunciation, @NonNull TextView idVocabulary,
      @NonNull TextView idVocabularyTranslate, @NonNull ImageView imageViewData,
      @NonNull TextView textView3, @NonNull TextView txtSpeechInput) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.contentLinerLayout = contentLinerLayout;
    this.idBtnClose = idBtnClose;
    this.idNotificationUserSpeedToText = idNotificationUserSpeedToText;
    this.idPronunciation = idPronunciation;
    this.idVocabulary = idVocabulary;
    this.idVocabularyTranslate = idVocabularyTranslate;
    this.imageViewData = imageViewData;
    this.textView3 = textView3;
    this.txtSpeechInput = txtSpeechInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params suited to that
    // parent. The addView that follows needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_voice_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceRecognitionBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnSpeak;
      ImageButton btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.contentLinerLayout;
      LinearLayout contentLinerLayout = rootView.findViewById(id);
      if (contentLinerLayout == null) {
        break missingId;
      }

      id = R.id.idBtnClose;
      ImageButton idBtnClose = rootView.findViewById(id);
      if (idBtnClose == null) {
        break missingId;
      }

      id = R.id.idNotificationUserSpeedToText;
      TextView idNotificationUserSpeedToText = rootView.findViewById(id);
      if (idNotificationUserSpeedToText == null) {
        break missingId;
      }

      id = R.id.idPronunciation;
      TextView idPronunciation = rootView.findViewById(id);
      if (idPronunciation == null) {
        break missingId;
      }

      id = R.id.idVocabulary;
      TextView idVocabulary = rootView.findViewById(id);
      if (idVocabulary == null) {
        break missingId;
      }

      id = R.id.idVocabularyTranslate;
      TextView idVocabularyTranslate = rootView.findViewById(id);
      if (idVocabularyTranslate == null) {
        break missingId;
      }

      id = R.id.imageViewData;
      ImageView imageViewData = rootView.findViewById(id);
      if (imageViewData == null) {
        break missingId;
      }

      // For example, if the first eight lookups succeed and textView3 is missing, id is left as
      // R.id.textView3 and the exception text ends with textView3's resource name. In that case
      // txtSpeechInput is never searched.
      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtSpeechInput;
      TextView txtSpeechInput = rootView.findViewById(id);
      if (txtSpeechInput == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityVoiceRecognitionBinding((ScrollView) rootView, btnSpeak,
          contentLinerLayout, idBtnClose, idNotificationUserSpeedToText, idPronunciation,
          idVocabulary, idVocabularyTranslate, imageViewData, textView3, txtSpeechInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
