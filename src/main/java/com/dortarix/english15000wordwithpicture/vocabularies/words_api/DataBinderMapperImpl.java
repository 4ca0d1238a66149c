/*
 * Resolves data-binding layouts and binding-variable names for this module, and hands the other
 * six modules' mappers to the framework through collectDependencies. Both getDataBinder overloads
 * look the layout id up in an empty table, so they return null; a tag check runs only when the
 * table yields a positive id. getLayoutId and convertBrIdToString read static tables kept in the
 * two nested lookup classes.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api;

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
   * Has no entries, and SparseIntArray.get returns 0 for an absent key, so every lookup here
   * yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id marks a layout as known; in that case a root view without a tag
    // throws, and otherwise the method still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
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
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup; an unknown tag also gives 0 because the map is
    // empty.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; any other id gives null, since SparseArray.get returns null for absent
    // keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, and the list keeps them in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.e_books.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The table's only entry, so only id 0 has a name.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
