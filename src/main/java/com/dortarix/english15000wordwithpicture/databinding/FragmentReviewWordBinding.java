/*
 * Binds the fragment_review_word layout: seven required children under a ConstraintLayout root,
 * exposed as final fields. Callers go through inflate, which inflates the layout and delegates to
 * bind, or call bind on an existing view. bind looks the children up in declaration order and
 * throws a NullPointerException naming the first id not found. A returned binding therefore has
 * every field set.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentReviewWordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final FrameLayout containerReviewWord;

  @NonNull
  public final ImageButton imbAutoPlayAudio;

  @NonNull
  public final ImageButton imbFinish;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvReviewWordKnew;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, after each view has passed its null check.
   */
  private FragmentReviewWordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpgrade,
      @NonNull FrameLayout containerReviewWord, @NonNull ImageButton imbAutoPlayAudio,
      @NonNull ImageButton imbFinish, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvReviewWordKnew, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.containerReviewWord = containerReviewWord;
    this.imbAutoPlayAudio = imbAutoPlayAudio;
    this.imbFinish = imbFinish;
    this.relativeLayout = relativeLayout;
    this.rvReviewWordKnew = rvReviewWordKnew;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so attachToParent set to true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_review_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewWordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, if btnUpgrade and container_review_word are found but imbAutoPlayAudio is not,
    // the block exits with id equal to R.id.imbAutoPlayAudio, and the four later lookups are
    // skipped.
    missingId: {
      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.container_review_word;
      FrameLayout containerReviewWord = ViewBindings.findChildViewById(rootView, id);
      if (containerReviewWord == null) {
        break missingId;
      }

      id = R.id.imbAutoPlayAudio;
      ImageButton imbAutoPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (imbAutoPlayAudio == null) {
        break missingId;
      }

      id = R.id.imbFinish;
      ImageButton imbFinish = ViewBindings.findChildViewById(rootView, id);
      if (imbFinish == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvReviewWordKnew;
      RecyclerView rvReviewWordKnew = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewWordKnew == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new FragmentReviewWordBinding((ConstraintLayout) rootView, btnUpgrade,
          containerReviewWord, imbAutoPlayAudio, imbFinish, relativeLayout, rvReviewWordKnew,
          tvStatus);
    }
    // Converts the held id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
