/*
 * Binds the fragment_unlock_content_dialog layout to typed fields under a LinearLayout root. The
 * fields are a close image button, a card, a locked-content text, an unlock button, and a
 * watch-now button with its text. bind checks the six ids in order and builds the instance only
 * when all of them resolve. The first absent id stops the checks and is named in the thrown
 * exception. The inflate overloads produce the tree and pass it to bind.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentUnlockContentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Capitalized to match the CloseButton resource id it is read from, unlike the other fields.
   */
  @NonNull
  public final ImageButton CloseButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentLockedTextView;

  @NonNull
  public final Button unlockContentButton;

  @NonNull
  public final Button watchNowButton;

  @NonNull
  public final TextView watchNowTextView;

  /**
   * Private, so every instance comes from bind with all six views already confirmed present.
   */
  private FragmentUnlockContentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton CloseButton, @NonNull CardView cardView,
      @NonNull TextView contentLockedTextView, @NonNull Button unlockContentButton,
      @NonNull Button watchNowButton, @NonNull TextView watchNowTextView) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.cardView = cardView;
    this.contentLockedTextView = contentLockedTextView;
    this.unlockContentButton = unlockContentButton;
    this.watchNowButton = watchNowButton;
    this.watchNowTextView = watchNowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. When attachToParent is true, addView below does the
    // attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_unlock_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockContentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.CloseButton;
      ImageButton CloseButton = rootView.findViewById(id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Field names drop the underscores in resource ids. contentLocked_textView becomes
      // contentLockedTextView, and watchNow_textView below becomes watchNowTextView.
      id = R.id.contentLocked_textView;
      TextView contentLockedTextView = rootView.findViewById(id);
      if (contentLockedTextView == null) {
        break missingId;
      }

      id = R.id.unlockContentButton;
      Button unlockContentButton = rootView.findViewById(id);
      if (unlockContentButton == null) {
        break missingId;
      }

      id = R.id.watchNowButton;
      Button watchNowButton = rootView.findViewById(id);
      if (watchNowButton == null) {
        break missingId;
      }

      id = R.id.watchNow_textView;
      TextView watchNowTextView = rootView.findViewById(id);
      if (watchNowTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, even
      // though every child was found.
      return new FragmentUnlockContentDialogBinding((LinearLayout) rootView, CloseButton, cardView,
          contentLockedTextView, unlockContentButton, watchNowButton, watchNowTextView);
    }
    // For example, if CloseButton and card_view resolve but contentLocked_textView does not, id
    // still holds R.id.contentLocked_textView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
