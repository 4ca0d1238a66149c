/*
 * Supplies the hub module's data-binding mapper. It binds no layouts itself, returning null from
 * both getDataBinder overloads, and gives the library eight dependency mappers, among them the
 * common, conversations and e-books mappers. Layout ids and BR names come from LayoutIdMap and
 * BrIdStringMap.
 */
package com.dortarix.english15000wordswithpicture.module_youtube.hub;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Stays empty after class initialisation, so no layout id passes the > 0 test below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // getTag is consulted only for a listed layout, so a null view with an unlisted id still
        // returns null.
        if ((INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // Returns null for a null or empty array before viewArr[0] is indexed, and for any
        // unlisted layoutId.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added. Hub is the only mapper in this set that adds
        // the english15000wordwithpicture.common mapper.
        ArrayList<DataBinderMapper> arrayList = new ArrayList(8);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add( new com.dortarix.english15000wordswithpicture.module_youtube.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.conversations.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.e_books.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.remote_config.firebase.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
        return arrayList;
    }

    public  DataBinderMapperImpl() {
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    }

    @Override
    public final String convertBrIdToString(int brId) {
        return (String) BrIdStringMap.sKeys.get(brId);
    }

    @Override
    public final int getLayoutId(String str) {
        int layoutId;
        if (str == null) {
            layoutId = 0;
        } else {
            // A name absent from LayoutIdMap.sKeys gives a null Integer, which is turned into 0
            // instead of being unboxed.
            Integer num = (Integer) LayoutIdMap.sKeys.get(str);
            layoutId = num != null ? num : 0;
        }
        return layoutId;
    }
}
