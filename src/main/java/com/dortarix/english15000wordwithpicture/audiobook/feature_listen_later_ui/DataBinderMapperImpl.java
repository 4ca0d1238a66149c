/*
 * Maps this module's two data-binding layouts to their binding classes and answers the library's
 * lookups by layout id, view tag and variable id. A layout resource id is first turned into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, and then the view's tag must match the
 * expected layout tag before a binding is built. A layout this mapper does not own gets null or 0.
 * That leaves it to the mappers listed by collectDependencies. The two nested lookup classes hold
 * static tables that are filled once, when each class is first used.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** This module's layout-to-binding map, written out as the data binding compiler would (the build runs none). */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not this module's layout".
   */
  private static final int LAYOUT_FRAGMENTLISTENLATERLAYOUT = 1;

  private static final int LAYOUT_LAYOUTLISTENLATERITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.R.layout.fragment_listen_later_layout, LAYOUT_FRAGMENTLISTENLATERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.R.layout.layout_listen_later_item, LAYOUT_LAYOUTLISTENLATERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module reads as 0 here and falls through to the null return at the
    // end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which layout the view came from, and without one no binding can be chosen,
      // so a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLISTENLATERLAYOUT: {
          // The tag must match exactly. A view with this layout id but any other tag throws,
          // rather than being left to another mapper.
          if ("layout/fragment_listen_later_layout_0".equals(tag)) {
            return new com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.databinding.FragmentListenLaterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listen_later_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTENLATERITEM: {
          if ("layout/layout_listen_later_item_0".equals(tag)) {
            return new com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.databinding.LayoutListenLaterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_listen_later_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding. For a known layout it only insists that the first view
    // has a tag, then returns null just as for an unknown layout.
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
    // A null or unknown tag gives 0, the same value that means "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, for example 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Bindings in this module can also rely on adapters and ids from these two mappers, so they
    // are handed to the library as dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps variable ids to the names the layouts use. book, clickListener and viewModel are the
     * names ListenLaterFragment sets on its bindings.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(3, "book");
      sKeys.put(4, "clickListener");
      sKeys.put(8, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its layout resource id, the direction that getLayoutId needs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_listen_later_layout_0", com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.R.layout.fragment_listen_later_layout);
      sKeys.put("layout/layout_listen_later_item_0", com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.R.layout.layout_listen_later_item);
    }
  }
}
