/*
 * Holds typed references to the two TextViews and the ImageView of the activity_main layout, under
 * a ConstraintLayout root. inflate builds the tree and hands it to bind, and bind can also be
 * called on an existing tree. bind checks the three IDs in order before building the object.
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

import com.dortarix.english15000wordwithpicture.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idContentFrom;

  @NonNull
  public final TextView idDetail;

  @NonNull
  public final ImageView imageView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idContentFrom,
      @NonNull TextView idDetail, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.idContentFrom = idContentFrom;
    this.idDetail = idDetail;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if idContentFrom and idDetail resolve but imageView does not, the
    // thrown message ends with the resource name for R.id.imageView, of the form
    // package:id/imageView.
    missingId: {
      id = R.id.idContentFrom;
      TextView idContentFrom = rootView.findViewById(id);
      if (idContentFrom == null) {
        break missingId;
      }

      id = R.id.idDetail;
      TextView idDetail = rootView.findViewById(id);
      if (idDetail == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, idContentFrom, idDetail,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
