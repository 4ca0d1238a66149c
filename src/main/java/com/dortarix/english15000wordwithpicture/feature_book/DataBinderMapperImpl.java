/*
 * Maps this module's layout resource ids and layout tag strings to its binding classes.
 * getDataBinder first turns the resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and only then builds the matching
 * Impl binding. getLayoutId goes the other way, from tag string to resource id.
 * collectDependencies lists the mappers of the base adapters and the common module, which the data
 * binding library consults as well.
 */
package com.dortarix.english15000wordwithpicture.feature_book;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature_book.databinding.ArchiveBookItemBindingImpl;
import com.dortarix.english15000wordwithpicture.feature_book.databinding.FragmentAudiobookListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ARCHIVEBOOKITEM = 1;

  private static final int LAYOUT_FRAGMENTAUDIOBOOKLIST = 2;

  /**
   * Keyed by R.layout id. SparseIntArray.get returns 0 for a missing key, which is why the local
   * constants start at 1 and callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortarix.english15000wordwithpicture.feature_book.R.layout.archive_book_item, LAYOUT_ARCHIVEBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortarix.english15000wordwithpicture.feature_book.R.layout.fragment_audiobook_list, LAYOUT_FRAGMENTAUDIOBOOKLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent here, so this yields 0 and the method
    // falls through to return null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view must carry its layout tag; without it the layout cannot be matched, so this is
      // a hard failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ARCHIVEBOOKITEM: {
          // Only the exact tag string for this layout is accepted; any other value reaches the
          // IllegalArgumentException below.
          if ("layout/archive_book_item_0".equals(tag)) {
            return new ArchiveBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOBOOKLIST: {
          if ("layout/fragment_audiobook_list_0".equals(tag)) {
            return new FragmentAudiobookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audiobook_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-view form builds no binding for these layouts. After the null/empty guard and the
    // tag check on the first view, it returns null whenever it does not throw.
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same not-found value that getDataBinder's lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, so callers must handle
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "audioBookListViewModel");
      sKeys.put(2, "book");
      sKeys.put(3, "clickListener");
    }
  }

  /**
   * Holder class: its map is filled on the first getLayoutId call that reaches it, not when the
   * mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/archive_book_item_0", com.dortarix.english15000wordwithpicture.feature_book.R.layout.archive_book_item);
      sKeys.put("layout/fragment_audiobook_list_0", com.dortarix.english15000wordwithpicture.feature_book.R.layout.fragment_audiobook_list);
    }
  }
}
