/*
 * Gives typed fields for the eight required views of the gap_word_frame layout: a US and a UK
 * pronunciation row, each with its text and audio button, plus an add button and a spell button.
 * inflate builds the layout and hands its root to bind. bind looks up each id in order and either
 * returns a binding or throws, naming the first id it could not find.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the gap_word_frame views (a word's pronunciations, its audio and its add/spell buttons).
 */
public final class FrameBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout usPronunciationRow;
  public final TextView usIpaText;
  public final Button usAudioButton;
  public final LinearLayout ukPronunciationRow;
  public final TextView ukIpaText;
  public final Button ukAudioButton;
  public final Button addButton;
  public final Button spellButton;

  private FrameBinding(LinearLayout rootView, LinearLayout usPronunciationRow, TextView usIpaText, Button usAudioButton, LinearLayout ukPronunciationRow, TextView ukIpaText, Button ukAudioButton, Button addButton, Button spellButton) {
    this.rootView = rootView;
    this.usPronunciationRow = usPronunciationRow;
    this.usIpaText = usIpaText;
    this.usAudioButton = usAudioButton;
    this.ukPronunciationRow = ukPronunciationRow;
    this.ukIpaText = ukIpaText;
    this.ukAudioButton = ukAudioButton;
    this.addButton = addButton;
    this.spellButton = spellButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container's layout attributes are applied to the root.
   */
  public static FrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so the view returned is the frame's own root. Attaching happens
    // afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.gap_word_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out here with id still set to that view's id.
    missingId: {
      id = R.id.usPronunciationRow;
      LinearLayout usPronunciationRow = rootView.findViewById(id);
      if (usPronunciationRow == null) {
        break missingId;
      }
      id = R.id.usIpaText;
      TextView usIpaText = rootView.findViewById(id);
      if (usIpaText == null) {
        break missingId;
      }
      id = R.id.usAudioButton;
      Button usAudioButton = rootView.findViewById(id);
      if (usAudioButton == null) {
        break missingId;
      }
      id = R.id.ukPronunciationRow;
      LinearLayout ukPronunciationRow = rootView.findViewById(id);
      if (ukPronunciationRow == null) {
        break missingId;
      }
      id = R.id.ukIpaText;
      TextView ukIpaText = rootView.findViewById(id);
      if (ukIpaText == null) {
        break missingId;
      }
      id = R.id.ukAudioButton;
      Button ukAudioButton = rootView.findViewById(id);
      if (ukAudioButton == null) {
        break missingId;
      }
      id = R.id.addButton;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.spellButton;
      Button spellButton = rootView.findViewById(id);
      if (spellButton == null) {
        break missingId;
      }
      // Reached only when all eight lookups found a view. The cast fails if the root is not a
      // LinearLayout.
      return new FrameBinding((LinearLayout) rootView, usPronunciationRow, usIpaText, usAudioButton, ukPronunciationRow, ukIpaText, ukAudioButton, addButton, spellButton);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
