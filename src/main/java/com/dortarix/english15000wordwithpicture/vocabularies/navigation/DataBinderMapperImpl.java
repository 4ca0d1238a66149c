/*
 * Maps layouts and binding-variable IDs for the vocabulary navigation module for the data-binding
 * runtime. Its own tables are nearly empty: the layout lookup holds no entries and the variable
 * lookup holds only ID 0. As a result getDataBinder returns null and getLayoutId returns 0 for
 * every input, and collectDependencies supplies the mappers of other modules and of the library's
 * base adapters so the runtime can consult them as well. State lives only in static tables that
 * are filled when their classes load.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.navigation;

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
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an unknown key, so only ID 0 yields a name, "_all"; every
    // other ID gives null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 equals the number of mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.dictionary.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.search.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.e_books.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.remote_config.firebase.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.book_categories.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the table is empty, so localizedLayoutId
    // is 0 for any layoutId; the tag check is skipped and null is returned to show this mapper has
    // no binding for the layout.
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
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so an empty array cannot throw
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, the empty table gives 0 for every layoutId, so only the
    // first view's tag would ever be checked, and here it is not.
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
    // A null tag is answered with 0 before the map lookup, the same result as a tag that is not in
    // the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map has no entries, so tmpVal is null for any tag and 0 is returned; the null check also
    // avoids unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Created with capacity 0 and given no entries in this class, so every get on it falls back to
   * the default 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerBrLookup {
    /**
     * Holds a capacity of 1 for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is bound to "_all", the name convertBrIdToString returns for ID 0.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Created empty and never filled here, so getLayoutId finds no tag in it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
