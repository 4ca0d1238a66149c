/*
 * Gives typed access to a layout with a ConstraintLayout root and one required TextView. inflate
 * builds the tree and hands its root to bind, which looks up the text view and builds the holder
 * only if that view exists.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;

public final class FragmentProgressDayOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimerDate;

  /**
   * Private so that instances come only from bind, after tvTimerDate has been found.
   */
  private FragmentProgressDayOfModuleProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTimerDate) {
    this.rootView = rootView;
    this.tvTimerDate = tvTimerDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressDayOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressDayOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this layout's root; the parent, if given, only
    // supplies layout params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(ProfileResourceIds.layout.fragment_progress_day_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressDayOfModuleProfilesBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, so a missing tvTimerDate throws at
    // once with its resource name.
    int id = ProfileResourceIds.id.tvTimerDate;
    TextView tvTimerDate = ViewBindings.findChildViewById(rootView, id);
    if (tvTimerDate == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast happens after the lookup, so a root of another type that does contain tvTimerDate
    // fails here with ClassCastException.
    return new FragmentProgressDayOfModuleProfilesBinding((ConstraintLayout) rootView, tvTimerDate);
  }
}
