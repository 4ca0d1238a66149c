/*
 * Binds one row of the saved-sentence list: the sentence text, the video title, a check image and
 * an action button, under a LinearLayout root. inflate builds a row from item_saved_sentence, and
 * bind resolves the four children in order. bind throws a NullPointerException naming the first id
 * it cannot find. The resulting fields let callers fill in and wire up a row without further
 * lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the item_saved_sentence views (one saved caption sentence of the YouTube hub).
 */
public final class ItemSavedSentenceBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView sentenceText;
  public final TextView videoTitle;
  /**
   * checkButton is typed ImageView while actionButton is ImageButton. The typed lookups in bind
   * throw ClassCastException if the layout uses different classes under those ids.
   */
  public final ImageView checkButton;
  public final ImageButton actionButton;

  private ItemSavedSentenceBinding(LinearLayout rootView, TextView sentenceText, TextView videoTitle,
      ImageView checkButton, ImageButton actionButton) {
    this.rootView = rootView;
    this.sentenceText = sentenceText;
    this.videoTitle = videoTitle;
    this.checkButton = checkButton;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only for layout params. The row is added to it here only when
   * attachToParent is true; with false, adding the row is left to the caller.
   */
  public static ItemSavedSentenceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSavedSentenceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sentence_text;
      TextView sentenceText = rootView.findViewById(id);
      if (sentenceText == null) {
        break missingId;
      }
      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }
      id = R.id.check_button;
      ImageView checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }
      id = R.id.action_button;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a row layout with another root type throws
      // ClassCastException here.
      return new ItemSavedSentenceBinding((LinearLayout) rootView, sentenceText, videoTitle,
          checkButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
