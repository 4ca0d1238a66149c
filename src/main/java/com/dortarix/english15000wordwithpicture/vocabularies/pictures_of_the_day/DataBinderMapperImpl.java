/*
 * Holds this module's data-binding lookups: layout ids by tag, and binding-variable names by id.
 * It also lists the mappers from other packages that it depends on. Both layout tables are created
 * empty and nothing in this class fills them. As a result, getLayoutId answers 0 for every tag and
 * both getDataBinder overloads return null. The only variable name held is "_all" under id 0.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get yields 0 for a key with no entry, so an unlisted layout id reads as 0 and
   * skips the tag check.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive mapped id demands a tagged root view, and a null tag throws. Every other
    // path ends by returning null.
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
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, the same rule as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null and unknown tags both give 0. The Integer is unboxed only after the null test, so a
    // missing key cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only id 0 yields a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven mappers added below. A new list and new mapper instances are
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.e_books.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.remote_config.firebase.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.words_api.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.DataBinderMapperImpl());
    return result;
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
