/*
 * Binds the activity_settings_dictionaries layout, whose root is a LinearLayout, to a nested
 * toolbar binding and a RecyclerView. bind finds the toolbar view by ID and turns it into a
 * ToolBarDictionariesSettingsBinding through that class's own bind, then looks up the
 * RecyclerView. It builds this object only once both steps succeed. inflate produces the tree and
 * routes it through the same bind.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.R;

public final class ActivitySettingsDictionariesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding returned by ToolBarDictionariesSettingsBinding.bind for the view with ID
   * idToolBarDictionaries, not that view itself.
   */
  @NonNull
  public final ToolBarDictionariesSettingsBinding idToolBarDictionaries;

  @NonNull
  public final RecyclerView recycleView;

  private ActivitySettingsDictionariesBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarDictionariesSettingsBinding idToolBarDictionaries,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.idToolBarDictionaries = idToolBarDictionaries;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsDictionariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsDictionariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_dictionaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsDictionariesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idToolBarDictionaries;
      View idToolBarDictionaries = rootView.findViewById(id);
      if (idToolBarDictionaries == null) {
        break missingId;
      }
      // The nested bind runs before recycleView is checked, so anything it throws surfaces first,
      // even if recycleView is also missing.
      ToolBarDictionariesSettingsBinding binding_idToolBarDictionaries = ToolBarDictionariesSettingsBinding.bind(idToolBarDictionaries);

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      return new ActivitySettingsDictionariesBinding((LinearLayout) rootView,
          binding_idToolBarDictionaries, recycleView);
    }
    // Reached only through a break. At that point id names whichever lookup returned null, either
    // the toolbar or the RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
