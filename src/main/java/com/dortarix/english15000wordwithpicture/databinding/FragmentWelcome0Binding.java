/*
 * Gives typed access to the three text views of the fragment_welcome_0 layout. inflate inflates
 * the layout and hands the tree to bind, which looks up tvTitle_0, tvTitle_1 and tvTitle_2 in that
 * order and throws a NullPointerException with the first missing id's resource name; otherwise it
 * stores the FrameLayout root and the three views.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortarix.english15000wordwithpicture.R;

public final class FragmentWelcome0Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast requires the layout root to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Field names drop the underscore of the resource ids, so tvTitle0 is bound from R.id.tvTitle_0;
   * all three share the TextView type, so argument order must match.
   */
  private FragmentWelcome0Binding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle0, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcome0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcome0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcome0Binding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.tvTitle_0;
      // Searches children of rootView only, never rootView itself.
      TextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tvTitle_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new FragmentWelcome0Binding((FrameLayout) rootView, tvTitle0, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
