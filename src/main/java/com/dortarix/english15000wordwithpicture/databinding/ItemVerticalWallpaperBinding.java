/*
 * Binds the item_vertical_wallpaper layout: a LinearLayout root holding two text views, a button
 * and a nested RecyclerView. Both inflate overloads end in bind, which resolves the four views in
 * declaration order. It either returns a binding whose fields all refer to that tree, or throws
 * for the first view not found. The binding sets no adapter or listener, so callers configure
 * horizontalRv and btnMore themselves.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemVerticalWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTranslate;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView horizontalRv;

  private ItemVerticalWallpaperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTitleTranslate, @NonNull Button btnMore, @NonNull RecyclerView horizontalRv) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitleTranslate = tvTitleTranslate;
    this.btnMore = btnMore;
    this.horizontalRv = horizontalRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Adding to it happens below when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code, with id
    // still holding the missing view's ID. For example, if btnMore is absent, the two titles are
    // found and id is R.id.btnMore at the break. horizontalRv is never searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTranslate;
      TextView tvTitleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTranslate == null) {
        break missingId;
      }

      id = R.id.btnMore;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.horizontalRv;
      // The assignment casts to RecyclerView. A view with this ID of another type raises
      // ClassCastException rather than the missing-view error.
      RecyclerView horizontalRv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRv == null) {
        break missingId;
      }

      return new ItemVerticalWallpaperBinding((LinearLayout) rootView, tvTitle, tvTitleTranslate, btnMore, horizontalRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
