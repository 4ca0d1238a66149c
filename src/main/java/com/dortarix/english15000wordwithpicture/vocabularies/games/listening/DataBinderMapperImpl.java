/*
 * Maps layout ids to data-binding classes for this module, but it binds no layout of its own. Both
 * lookup tables it consults are empty, so the getDataBinder overloads return null and getLayoutId
 * returns 0. The only non-empty data are the "_all" binding-id name and the six mappers from
 * collectDependencies, which the data-binding runtime consults for layouts defined elsewhere.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.listening;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled, so get returns the default 0 for every layoutId and
   * the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error is raised.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.e_books.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Returns null for every id other than 0, which is the only key put into InnerBrLookup.
    String localizedName = InnerBrLookup.sKeys.get(localizedId);
    return localizedName;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag absent from InnerLayoutIdLookup; since that map
    // is empty, every tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
