/*
 * Binds horizontal_item_loading_more, a LinearLayout root holding the FRelativeLayout frl and the
 * TextView tvTopicCount. inflate builds the views and bind resolves both children, failing with a
 * NullPointerException that names the first one absent.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout;

public final class HorizontalItemLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRelativeLayout frl;

  @NonNull
  public final TextView tvTopicCount;

  private HorizontalItemLoadingMoreBinding(@NonNull LinearLayout rootView,
      @NonNull FRelativeLayout frl, @NonNull TextView tvTopicCount) {
    this.rootView = rootView;
    this.frl = frl;
    this.tvTopicCount = tvTopicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // attachToParent true then requires parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.horizontal_item_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalItemLoadingMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // frl is checked before tvTopicCount, so if both are missing the error names frl. If only
    // tvTopicCount is missing, id has been set to it before the break.
    missingId: {
      id = R.id.frl;
      FRelativeLayout frl = ViewBindings.findChildViewById(rootView, id);
      if (frl == null) {
        break missingId;
      }

      id = R.id.tvTopicCount;
      TextView tvTopicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCount == null) {
        break missingId;
      }

      // Only reached when both lookups returned views; the root must be a LinearLayout for the
      // cast to hold.
      return new HorizontalItemLoadingMoreBinding((LinearLayout) rootView, frl, tvTopicCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
