/*
 * bind works on an already inflated item_book_detail tree, and both inflate methods end in it. It
 * finds the speak button, translate button, Lottie wave and text view by id in that order, using a
 * children-only search, and throws a NullPointerException naming the first one absent; when all
 * are present it returns a binding holding them with the LinearLayout root.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.settings.helpers.tooltipopwordtv.wordTextView.SelectableWordTextView;

/**
 * Binds one passage row of the book reader (layout item_book_detail): its text, speak and
 * translate buttons and the audio wave shown while it is read aloud.
 */
public final class ItemBookDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final ImageButton btnTranslate;

  @NonNull
  public final LottieAnimationView ltAAudioWave;

  /**
   * Typed as the SelectableWordTextView from the settings helpers package; a view of another class
   * under tvBookDetail fails the assignment in bind.
   */
  @NonNull
  public final SelectableWordTextView tvBookDetail;

  /**
   * btnSpeak and btnTranslate share the ImageButton type, so their argument order in bind must
   * match these parameters or the two swap without a compile error.
   */
  private ItemBookDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSpeak,
      @NonNull ImageButton btnTranslate, @NonNull LottieAnimationView ltAAudioWave,
      @NonNull SelectableWordTextView tvBookDetail) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.btnTranslate = btnTranslate;
    this.ltAAudioWave = ltAAudioWave;
    this.tvBookDetail = tvBookDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters; adding to it happens next and requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.item_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the missing view.
    missingId: {
      id = R.id.btnSpeak;
      // findChildViewById looks only below rootView, so rootView's own id never matches.
      ImageButton btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      ImageButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.ltAAudioWave;
      LottieAnimationView ltAAudioWave = ViewBindings.findChildViewById(rootView, id);
      if (ltAAudioWave == null) {
        break missingId;
      }

      id = R.id.tvBookDetail;
      SelectableWordTextView tvBookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetail == null) {
        break missingId;
      }

      return new ItemBookDetailBinding((LinearLayout) rootView, btnSpeak, btnTranslate,
          ltAAudioWave, tvBookDetail);
    }
    // Only reached by a break; the resource name makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
