/*
 * Holds direct references to the three views of the activity_app_intro layout, so callers do not
 * repeat lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id and either returns a filled binding or throws, naming the first
 * id it could not find. getRoot returns the ConstraintLayout at the top of that tree.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivityAppIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idBackgroundView;

  @NonNull
  public final TextView idDetailTextView;

  @NonNull
  public final ImageView idImageViewIconApp;

  /**
   * The constructor is private, so every instance comes from bind, which has already rejected any
   * null view.
   */
  private ActivityAppIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idBackgroundView, @NonNull TextView idDetailTextView,
      @NonNull ImageView idImageViewIconApp) {
    this.rootView = rootView;
    this.idBackgroundView = idBackgroundView;
    this.idDetailTextView = idDetailTextView;
    this.idImageViewIconApp = idImageViewIconApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and
    // attaching happens afterwards through addView. Passing true with a null parent therefore
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.idBackgroundView;
      ImageView idBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (idBackgroundView == null) {
        break missingId;
      }

      id = R.id.idDetailTextView;
      TextView idDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (idDetailTextView == null) {
        break missingId;
      }

      id = R.id.idImageViewIconApp;
      ImageView idImageViewIconApp = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewIconApp == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all lookups have passed.
      return new ActivityAppIntroBinding((ConstraintLayout) rootView, idBackgroundView,
          idDetailTextView, idImageViewIconApp);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. If
    // both idDetailTextView and idImageViewIconApp are absent, the message names idDetailTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
