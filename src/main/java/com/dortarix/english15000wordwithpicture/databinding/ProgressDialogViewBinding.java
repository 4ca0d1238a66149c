/*
 * Binds the progress_dialog_view layout to typed fields under a ConstraintLayout root: a card, a
 * progress bar, a title text and an inner ConstraintLayout. cpBgView is not looked up by id like
 * the other fields. bind takes the root itself for it, so cpBgView and getRoot return the same
 * object. The other four views are found by id in order, and the first one absent is named in the
 * thrown exception.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is set from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout cpBgView;

  @NonNull
  public final CardView cpCardview;

  @NonNull
  public final ProgressBar cpPbar;

  @NonNull
  public final TextView cpTitle;

  @NonNull
  public final ConstraintLayout cpView;

  private ProgressDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cpBgView, @NonNull CardView cpCardview,
      @NonNull ProgressBar cpPbar, @NonNull TextView cpTitle, @NonNull ConstraintLayout cpView) {
    this.rootView = rootView;
    this.cpBgView = cpBgView;
    this.cpCardview = cpCardview;
    this.cpPbar = cpPbar;
    this.cpTitle = cpTitle;
    this.cpView = cpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup and without any null check. So a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is recorded.
      ConstraintLayout cpBgView = (ConstraintLayout) rootView;

      id = R.id.cp_cardview;
      CardView cpCardview = rootView.findViewById(id);
      if (cpCardview == null) {
        break missingId;
      }

      id = R.id.cp_pbar;
      ProgressBar cpPbar = rootView.findViewById(id);
      if (cpPbar == null) {
        break missingId;
      }

      id = R.id.cp_title;
      TextView cpTitle = rootView.findViewById(id);
      if (cpTitle == null) {
        break missingId;
      }

      // cp_view is checked last, so a layout missing both cp_title and cp_view reports only
      // cp_title.
      id = R.id.cp_view;
      ConstraintLayout cpView = rootView.findViewById(id);
      if (cpView == null) {
        break missingId;
      }

      return new ProgressDialogViewBinding((ConstraintLayout) rootView, cpBgView, cpCardview,
          cpPbar, cpTitle, cpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
