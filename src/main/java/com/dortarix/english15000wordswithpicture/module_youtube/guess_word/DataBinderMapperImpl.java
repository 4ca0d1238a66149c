/*
 * Binds nothing itself for the guess-word module: its layout table is empty, so both binder
 * lookups return null. It relies on the eleven mappers from collectDependencies, the same set the
 * gap-filling mapper lists. Layout names and BR ids go through LayoutIdMap and BrIdStringMap.
 */
package com.dortarix.english15000wordswithpicture.module_youtube.guess_word;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds a positive index for each layout this mapper can bind, and absent keys read as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // A view is only required to carry a tag when its layout is listed here. None are, so null
        // is returned for every input, even a view with no tag.
        if ((INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // A null or empty array, an unlisted layout or a tagged first view all return null. Only a
        // listed layout whose first view lacks a tag throws.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 11 equals the number of mappers added, so the list never grows.
        ArrayList<DataBinderMapper> arrayList = new ArrayList(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add( new com.dortarix.english15000wordswithpicture.module_youtube.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.dictionaries.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.dictionaries.dictionary.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.e_books.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.remote_config.firebase.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.vocabularies.common.DataBinderMapperImpl());
        arrayList.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.DataBinderMapperImpl());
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
        if (str == null) {
            // 0 serves as the no-layout result for a null name.
            layoutId = 0;
        } else {
            Integer num = (Integer) LayoutIdMap.sKeys.get(str);
            layoutId = num != null ? num : 0;
        }
        return layoutId;
    }
}
