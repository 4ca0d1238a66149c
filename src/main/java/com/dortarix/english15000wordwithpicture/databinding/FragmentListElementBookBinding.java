/*
 * Binds the book element list layout, a LinearLayout root holding an ImageButton and a
 * RecyclerView. inflate builds the tree and passes it to bind, which checks both children before
 * calling the private constructor. A successful call therefore yields non-null fields, and a
 * missing child ends in a NullPointerException naming it.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class FragmentListElementBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name bntBack matches its resource id exactly, and bind looks it up under that id.
   */
  @NonNull
  public final ImageButton bntBack;

  /**
   * Looked up only inside this binding's root, so it is a different view from any RecyclerView
   * with the same id in another layout.
   */
  @NonNull
  public final RecyclerView recycleView;

  private FragmentListElementBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton bntBack, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.bntBack = bntBack;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListElementBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListElementBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the LinearLayout root; attaching happens below, and
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_element_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListElementBookBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // bntBack is searched first, so if both children are absent the error names bntBack only.
    missingId: {
      id = R.id.bntBack;
      ImageButton bntBack = rootView.findViewById(id);
      if (bntBack == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is of another class.
      return new FragmentListElementBookBinding((LinearLayout) rootView, bntBack, recycleView);
    }
    // id holds whichever of the two lookups failed, turned into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
