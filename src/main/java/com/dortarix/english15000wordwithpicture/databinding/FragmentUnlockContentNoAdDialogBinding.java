/*
 * Binds the fragment_unlock_content_no_ad_dialog layout to typed fields under a LinearLayout root:
 * a close image button, a card, a locked-content text and an unlock button. It matches the
 * unlock-content dialog binding but has no watch-now views, so code using it cannot reach
 * watchNowButton or watchNowTextView. bind checks the four ids in order and throws on the first
 * one that is absent. The inflate overloads create the tree and delegate to bind.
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

public final class FragmentUnlockContentNoAdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capital first letter follows the CloseButton resource id this field is read from.
   */
  @NonNull
  public final ImageButton CloseButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentLockedTextView;

  @NonNull
  public final Button unlockContentButton;

  private FragmentUnlockContentNoAdDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton CloseButton, @NonNull CardView cardView,
      @NonNull TextView contentLockedTextView, @NonNull Button unlockContentButton) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.cardView = cardView;
    this.contentLockedTextView = contentLockedTextView;
    this.unlockContentButton = unlockContentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockContentNoAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockContentNoAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, addView below attaches it,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_unlock_content_no_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockContentNoAdDialogBinding bind(@NonNull View rootView) {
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

      // The root itself must be a LinearLayout. Otherwise this cast throws ClassCastException,
      // after all four lookups have succeeded.
      return new FragmentUnlockContentNoAdDialogBinding((LinearLayout) rootView, CloseButton,
          cardView, contentLockedTextView, unlockContentButton);
    }
    // id still holds the lookup that broke out. For example, it is R.id.unlockContentButton when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
