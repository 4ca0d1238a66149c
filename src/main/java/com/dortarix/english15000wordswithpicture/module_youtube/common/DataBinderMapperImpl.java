/*
 * Acts as a data-binding mapper that owns no layouts of its own. Its binder lookups end in null,
 * collectDependencies lists four other mappers, and layout names and BR ids resolve through
 * LayoutIdMap and BrIdStringMap.
 */
package com.dortarix.english15000wordswithpicture.module_youtube.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty from the static block on, so every lookup in it returns SparseIntArray's default of 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Written as the inverse of a "listed layout without a tag" test. An id that maps to 0, as
        // every id does here, returns null without touching view.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added, with baseAdapters first.
        ArrayList<DataBinderMapper> arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.conversations.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.dictionaries.common.DataBinderMapperImpl());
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
        // Whatever sKeys holds for brId is cast to String, so a non-String entry there would throw
        // ClassCastException.
        return (String) BrIdStringMap.sKeys.get(brId);
    }

    @Override
    public final int getLayoutId(String str) {
        int layoutId;
        if (str == null) {
            layoutId = 0;
        } else {
            Integer num = (Integer) LayoutIdMap.sKeys.get(str);
            layoutId = num != null ? num : 0;
        }
        return layoutId;
    }
}
