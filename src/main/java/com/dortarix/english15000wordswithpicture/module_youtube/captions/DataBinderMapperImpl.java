/*
 * Answers data-binding lookups for this module: layout ids to binding objects, BR ids to names,
 * and layout names to ids. Its own layout table is empty, so both getDataBinder overloads give
 * null, while names and ids come from the LayoutIdMap and BrIdStringMap tables.
 */
package com.dortarix.english15000wordswithpicture.module_youtube.captions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id table. SparseIntArray.get returns 0 for an absent key, so only a value above 0
     * marks a layout handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // With the table empty, get yields 0 for every layoutId, so the check stops before
        // view.getTag() runs and null comes back.
        if ((INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // The null and length tests come first so that viewArr[0] is never read from a null or
        // empty array.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, sized 10 for the ten mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList(10);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add( new com.dortarix.english15000wordswithpicture.module_youtube.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.dictionaries.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.dictionaries.dictionary.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.e_books.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.remote_config.firebase.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.vocabularies.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.vocabularies.words_api.DataBinderMapperImpl());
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
        // A null name skips the lookup and maps to 0, as does an unknown name such as "foo", whose
        // lookup gives null.
        if (str == null) {
            layoutId = 0;
        } else {
            Integer num = (Integer) LayoutIdMap.sKeys.get(str);
            layoutId = num != null ? num : 0;
        }
        return layoutId;
    }
}
