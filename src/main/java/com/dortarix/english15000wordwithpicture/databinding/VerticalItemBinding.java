/*
 * Gathers the eight child views of a category block, from its icon and labels to its topic list
 * and progress bar, under a LinearLayout root. bind looks them up with findViewById in an order
 * that differs from the field order, with tvIndex checked after the list. The first missing id
 * ends the search and is reported. inflate only inflates, optionally attaches, and then defers to
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds vertical_item: a category title with its horizontal topic list.
 */
public final class VerticalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubcategory;

  @NonNull
  public final TextView subcategoryText;

  @NonNull
  public final TextView subcategoryTextTranslate;

  @NonNull
  public final TextView tvConfiguration;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView horizontalRv;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Parameters follow field order, not lookup order; bind rearranges its locals to match when
   * calling this.
   */
  private VerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubcategory,
      @NonNull TextView subcategoryText,
      @NonNull TextView subcategoryTextTranslate,
      @NonNull TextView tvConfiguration,
      @NonNull TextView tvIndex,
      @NonNull Button btnMore,
      @NonNull RecyclerView horizontalRv,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.ivSubcategory = ivSubcategory;
    this.subcategoryText = subcategoryText;
    this.subcategoryTextTranslate = subcategoryTextTranslate;
    this.tvConfiguration = tvConfiguration;
    this.tvIndex = tvIndex;
    this.btnMore = btnMore;
    this.horizontalRv = horizontalRv;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params without attaching. The
    // addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSubcategory;
      ImageView ivSubcategory = rootView.findViewById(id);
      if (ivSubcategory == null) {
        break missingId;
      }

      id = R.id.subcategoryText;
      TextView subcategoryText = rootView.findViewById(id);
      if (subcategoryText == null) {
        break missingId;
      }

      id = R.id.subcategoryTextTranslate;
      TextView subcategoryTextTranslate = rootView.findViewById(id);
      if (subcategoryTextTranslate == null) {
        break missingId;
      }

      id = R.id.tvConfiguration;
      TextView tvConfiguration = rootView.findViewById(id);
      if (tvConfiguration == null) {
        break missingId;
      }

      id = R.id.btnMore;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.horizontalRv;
      RecyclerView horizontalRv = rootView.findViewById(id);
      if (horizontalRv == null) {
        break missingId;
      }

      // Checked after horizontalRv although tvIndex is declared before btnMore. If btnMore and
      // tvIndex are both missing, the message names btnMore. If only tvIndex is missing, the six
      // lookups before it still run and succeed first.
      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // Arguments are put back into field order here, with tvIndex moved ahead of btnMore.
      return new VerticalItemBinding((LinearLayout) rootView, ivSubcategory, subcategoryText, subcategoryTextTranslate, tvConfiguration, tvIndex, btnMore, horizontalRv, progressbar);
    }
    // getResourceName yields package:type/entry; for example, the message ends in
    // ":id/progressbar" when only the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
