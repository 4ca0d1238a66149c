/*
 * Maps this module's layout resource ids to their generated binding classes for the data binding
 * runtime. A layout id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching Impl is built. getLayoutId runs the other way, from
 * tag to layout id, convertBrIdToString names variable ids, and collectDependencies lists the
 * other mappers the runtime should also consult.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature.book_details.databinding.BookMediaTrackItemBindingImpl;
import com.dortarix.english15000wordwithpicture.feature.book_details.databinding.FragmentAdditionalDetailsBackdropBindingImpl;
import com.dortarix.english15000wordwithpicture.feature.book_details.databinding.FragmentAudiobookDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for "not one of this module's layouts".
   */
  private static final int LAYOUT_BOOKMEDIATRACKITEM = 1;

  private static final int LAYOUT_FRAGMENTADDITIONALDETAILSBACKDROP = 2;

  private static final int LAYOUT_FRAGMENTAUDIOBOOKDETAILS = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortarix.english15000wordwithpicture.feature.book_details.R.layout.book_media_track_item, LAYOUT_BOOKMEDIATRACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortarix.english15000wordwithpicture.feature.book_details.R.layout.fragment_additional_details_backdrop, LAYOUT_FRAGMENTADDITIONALDETAILSBACKDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dortarix.english15000wordwithpicture.feature.book_details.R.layout.fragment_audiobook_details, LAYOUT_FRAGMENTAUDIOBOOKDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id belongs to another mapper; returning null below lets the runtime move on
    // to the dependencies.
    if(localizedLayoutId > 0) {
      // The root of a data binding layout carries a "layout/..." tag naming its layout, so a view
      // without a tag cannot be matched to a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKMEDIATRACKITEM: {
          // Only the "_0" tag is accepted for each layout, and any other tag value is rejected
          // with the received tag in the message.
          if ("layout/book_media_track_item_0".equals(tag)) {
            return new BookMediaTrackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for book_media_track_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDITIONALDETAILSBACKDROP: {
          if ("layout/fragment_additional_details_backdrop_0".equals(tag)) {
            return new FragmentAdditionalDetailsBackdropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additional_details_backdrop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOBOOKDETAILS: {
          if ("layout/fragment_audiobook_details_0".equals(tag)) {
            return new FragmentAudiobookDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audiobook_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No case builds a binding here: for a known layout it only requires a tag on the first view,
    // then returns null like an unknown layout.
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
    // Null and unknown tags both give 0, which is the value used for "not found".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 5 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "audioBookDetailsViewModel");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "downloadListener");
      sKeys.put(4, "progressClickListener");
      sKeys.put(5, "track");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/book_media_track_item_0", com.dortarix.english15000wordwithpicture.feature.book_details.R.layout.book_media_track_item);
      sKeys.put("layout/fragment_additional_details_backdrop_0", com.dortarix.english15000wordwithpicture.feature.book_details.R.layout.fragment_additional_details_backdrop);
      sKeys.put("layout/fragment_audiobook_details_0", com.dortarix.english15000wordwithpicture.feature.book_details.R.layout.fragment_audiobook_details);
    }
  }
}
