/*
 * Builds the word dialog's binding by inflating ytpuzzle_word_dialog and then looking up each
 * required view by id in bind, which alone calls the private constructor. The lookups run in a
 * fixed order and stop at the first missing view, so one exception names one id even if several
 * are absent. A binding that is returned has every field set.
 */
package worddialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dortarix.english15000wordwithpicture.R;

/**
 * Typed handles to the ytpuzzle_word_dialog views (a caption word: its pronunciations and dictionaries).
 */
public final class WordDialogBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot is the only way to reach it.
   */
  private final LinearLayout rootView;
  public final Button playUsButton;
  public final TextView ipaUsText;
  public final Button playUkButton;
  public final TextView ipaUkText;
  public final LinearLayout primaryOptionLayout;
  public final LinearLayout secondaryOptionLayout;
  public final Button infoButton;
  public final Button closeButton;

  private WordDialogBinding(LinearLayout rootView, Button playUsButton, TextView ipaUsText, Button playUkButton, TextView ipaUkText, LinearLayout primaryOptionLayout, LinearLayout secondaryOptionLayout, Button infoButton, Button closeButton) {
    this.rootView = rootView;
    this.playUsButton = playUsButton;
    this.ipaUsText = ipaUsText;
    this.playUkButton = playUkButton;
    this.ipaUkText = ipaUkText;
    this.primaryOptionLayout = primaryOptionLayout;
    this.secondaryOptionLayout = secondaryOptionLayout;
    this.infoButton = infoButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand; with attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.ytpuzzle_word_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordDialogBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id that failed.
    int id;
    // Labelled block: each break skips the return and falls through to the error below.
    missingId: {
      id = R.id.playUsButton;
      Button playUsButton = rootView.findViewById(id);
      if (playUsButton == null) {
        break missingId;
      }
      id = R.id.ipaUsText;
      TextView ipaUsText = rootView.findViewById(id);
      if (ipaUsText == null) {
        break missingId;
      }
      id = R.id.playUkButton;
      Button playUkButton = rootView.findViewById(id);
      if (playUkButton == null) {
        break missingId;
      }
      id = R.id.ipaUkText;
      TextView ipaUkText = rootView.findViewById(id);
      if (ipaUkText == null) {
        break missingId;
      }
      id = R.id.primaryOptionLayout;
      LinearLayout primaryOptionLayout = rootView.findViewById(id);
      if (primaryOptionLayout == null) {
        break missingId;
      }
      id = R.id.secondaryOptionLayout;
      LinearLayout secondaryOptionLayout = rootView.findViewById(id);
      if (secondaryOptionLayout == null) {
        break missingId;
      }
      id = R.id.infoButton;
      Button infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WordDialogBinding((LinearLayout) rootView, playUsButton, ipaUsText, playUkButton, ipaUkText, primaryOptionLayout, secondaryOptionLayout, infoButton, closeButton);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
