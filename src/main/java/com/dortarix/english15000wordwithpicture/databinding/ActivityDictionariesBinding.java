/*
 * Binds the dictionaries layout, rooted in a ConstraintLayout, to a LinearLayout, a ViewPager2, a
 * TabLayout and an included toolbar. bind resolves each by ID. The toolbar is found as a plain
 * View and handed to ToolBarDictionariesBinding.bind, so callers reach its contents through that
 * nested binding rather than through a view field. A missing ID stops the lookups and is reported
 * by resource name.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortarix.english15000wordwithpicture.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDictionariesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLinerLayout;

  /**
   * Holds the nested binding for the view found under R.id.idToolBarDictionaries, not the view
   * itself.
   */
  @NonNull
  public final ToolBarDictionariesBinding idToolBarDictionaries;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityDictionariesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLinerLayout,
      @NonNull ToolBarDictionariesBinding idToolBarDictionaries, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contentLinerLayout = contentLinerLayout;
    this.idToolBarDictionaries = idToolBarDictionaries;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dictionaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionariesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contentLinerLayout;
      LinearLayout contentLinerLayout = rootView.findViewById(id);
      if (contentLinerLayout == null) {
        break missingId;
      }

      id = R.id.idToolBarDictionaries;
      // Typed as View, since only the nested binding needs the concrete type. The null check runs
      // first, so ToolBarDictionariesBinding.bind is never handed null from here.
      View idToolBarDictionaries = rootView.findViewById(id);
      if (idToolBarDictionaries == null) {
        break missingId;
      }
      // Runs before pager and tab_layout are looked up, so anything this call throws surfaces
      // before those IDs are checked.
      ToolBarDictionariesBinding binding_idToolBarDictionaries = ToolBarDictionariesBinding.bind(idToolBarDictionaries);

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The resource ID is R.id.tab_layout, although the field is named tabLayout.
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityDictionariesBinding((ConstraintLayout) rootView, contentLinerLayout,
          binding_idToolBarDictionaries, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
