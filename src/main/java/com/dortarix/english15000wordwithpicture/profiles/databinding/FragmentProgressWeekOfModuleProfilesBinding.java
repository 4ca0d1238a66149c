/*
 * Gives typed access to a layout whose RelativeLayout root holds one required CombinedChart from
 * the imported charting library. inflate builds the tree and bind finds the chart by id, so a
 * holder exists only when the chart is present.
 */
package com.dortarix.english15000wordwithpicture.profiles.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.profiles.ProfileResourceIds;
import com.github.mikephil.charting.charts.CombinedChart;

public final class FragmentProgressWeekOfModuleProfilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The chart view itself; this class sets no data or styling on it.
   */
  @NonNull
  public final CombinedChart chart;

  private FragmentProgressWeekOfModuleProfilesBinding(@NonNull RelativeLayout rootView,
      @NonNull CombinedChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressWeekOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressWeekOfModuleProfilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is this layout's root; a true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(ProfileResourceIds.layout.fragment_progress_week_of_module_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressWeekOfModuleProfilesBinding bind(@NonNull View rootView) {
    int id = ProfileResourceIds.id.chart;
    CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
    // A missing chart throws a NullPointerException whose message ends with the chart id's
    // package:type/entry resource name.
    if (chart == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root is cast only after the chart is found, so a tree rooted in another view type still
    // fails, here with ClassCastException.
    return new FragmentProgressWeekOfModuleProfilesBinding((RelativeLayout) rootView, chart);
  }
}
