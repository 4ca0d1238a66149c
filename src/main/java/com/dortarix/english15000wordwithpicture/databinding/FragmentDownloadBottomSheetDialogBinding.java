/*
 * Binds the fragment_download_bottom_sheet_dialog layout to fields for a dismiss button, a SeekBar
 * and a title TextView. Its root is a CardView rather than a ConstraintLayout. inflate creates the
 * tree and optionally attaches it. bind looks up the three children in order and throws with the
 * first missing id's name instead of returning a partial binding.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentDownloadBottomSheetDialogBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView, so callers get CardView methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  private FragmentDownloadBottomSheetDialogBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDismiss, @NonNull SeekBar seekBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnDismiss is checked first, so if it and seekBar are both gone, only btnDismiss is named.
      id = R.id.btnDismiss;
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; a different root fails here with a
      // ClassCastException after all three lookups pass.
      return new FragmentDownloadBottomSheetDialogBinding((CardView) rootView, btnDismiss, seekBar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
