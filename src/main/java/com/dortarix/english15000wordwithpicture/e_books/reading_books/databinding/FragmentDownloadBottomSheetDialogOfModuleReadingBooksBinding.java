/*
 * Binds the download bottom sheet layout, whose root is a CardView holding a dismiss ImageButton,
 * a SeekBar and a title TextView. inflate builds the tree and passes it to bind. bind looks the
 * three children up in order and returns the binding only when all of them exist.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding;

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

import com.dortarix.english15000wordwithpicture.e_books.reading_books.R;

public final class FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  private FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding(@NonNull CardView rootView,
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
  public static FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_bottom_sheet_dialog_of_module_reading_books, parent, false);
    // Attaching only after inflation means bind gets the card itself rather than the parent that
    // an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding bind(
      @NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    missingId: {
      // The search order is btnDismiss, seekBar, tvTitle; a missing btnDismiss is reported even if
      // the others are absent too.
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

      // Any root that is not a CardView throws ClassCastException here, after all three children
      // were found.
      return new FragmentDownloadBottomSheetDialogOfModuleReadingBooksBinding((CardView) rootView,
          btnDismiss, seekBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
