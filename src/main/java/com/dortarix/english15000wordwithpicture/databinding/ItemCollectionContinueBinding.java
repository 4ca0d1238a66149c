/*
 * Gives typed access to the six views of the item_collection_continue row. inflate inflates the
 * layout and calls bind, which looks up the image, three text views, button and progress bar in
 * that order with View.findViewById and returns a binding only if all six exist. The first absent
 * id ends the search and is reported by resource name in a NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds item_collection_continue: the "continue" row.
 */
public final class ItemCollectionContinueBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWordsCount;

  @NonNull
  public final Button btnContinue;

  /**
   * bind fails with ClassCastException if the view under pbProgress is not a ProgressBar.
   */
  @NonNull
  public final ProgressBar pbProgress;

  /**
   * tvTitle, tvTranslate and tvWordsCount share the TextView type, so the constructor would accept
   * them in any order; keep bind's arguments matched to this parameter order.
   */
  private ItemCollectionContinueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopic,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTranslate,
      @NonNull TextView tvWordsCount,
      @NonNull Button btnContinue,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.ivTopic = ivTopic;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
    this.tvWordsCount = tvWordsCount;
    this.btnContinue = btnContinue;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so parent only supplies layout parameters; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionContinueBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the missing view's id, since each id is stored before its lookup; when
    // only btnContinue is absent, the message names btnContinue.
    missingId: {
      id = R.id.ivTopic;
      // View.findViewById also checks rootView itself against the id.
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tvWordsCount;
      TextView tvWordsCount = rootView.findViewById(id);
      if (tvWordsCount == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      return new ItemCollectionContinueBinding((LinearLayout) rootView, ivTopic, tvTitle, tvTranslate, tvWordsCount, btnContinue, pbProgress);
    }
    // Converts the id number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
