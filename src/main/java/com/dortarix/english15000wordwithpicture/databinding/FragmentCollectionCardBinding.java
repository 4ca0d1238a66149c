/*
 * Binds fragment_collection_card, whose root is a FrameLayout holding a background image, the
 * ConstraintLayout clRoot, a dismiss button and the RecyclerView rVCollectionCard. inflate builds
 * the tree and passes it to bind, which finds the four views in declaration order and returns them
 * in final fields. A missing id stops the search at that view and raises a NullPointerException
 * naming it.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

/**
 * Binds fragment_collection_card: the paged card list.
 */
public final class FragmentCollectionCardBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts the root to that type; getRoot returns it with that
   * narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final RecyclerView rVCollectionCard;

  private FragmentCollectionCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackGround,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageButton btnDismiss,
      @NonNull RecyclerView rVCollectionCard) {
    this.rootView = rootView;
    this.ivBackGround = ivBackGround;
    this.clRoot = clRoot;
    this.btnDismiss = btnDismiss;
    this.rVCollectionCard = rVCollectionCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching applies its layout params to the root. addView then
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reaches the throw with the failing id. For
    // example, a missing btnDismiss leaves R.id.btnDismiss in id, and rVCollectionCard is never
    // looked up.
    missingId: {
      id = R.id.ivBackGround;
      ImageView ivBackGround = rootView.findViewById(id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      ImageButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.rVCollectionCard;
      RecyclerView rVCollectionCard = rootView.findViewById(id);
      if (rVCollectionCard == null) {
        break missingId;
      }

      // A layout whose root is not a FrameLayout fails this cast with ClassCastException. The
      // private constructor is reached only from here, after all four lookups succeeded.
      return new FragmentCollectionCardBinding((FrameLayout) rootView, ivBackGround, clRoot, btnDismiss, rVCollectionCard);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
