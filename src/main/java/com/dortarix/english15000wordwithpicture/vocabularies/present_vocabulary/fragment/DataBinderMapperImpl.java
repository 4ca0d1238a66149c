/*
 * Maps this module's layouts and binding-variable ids to data binding classes, but its own tables
 * hold no layouts, so each lookup here ends in null or 0. The real work lies in
 * collectDependencies, which gives the data binding framework twelve other mappers to consult. The
 * only variable id it knows is 0, named "_all".
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment;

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
   * This lookup is empty, and SparseIntArray.get returns 0 for an absent key, so the tag checks
   * below test 0 > 0 and pass for every layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Returns null for each layout because this mapper owns none, so the binding has to come from
    // one of the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key yields 0, the same result as any key absent from sKeys, and that is every key
    // because the map is empty.
    if (key == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, so only 0 resolves, to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.search.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.e_books.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.remote_config.firebase.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.words_api.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Sized 1 for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This map is empty, so getLayoutId returns 0 for every non-null key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
