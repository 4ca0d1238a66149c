/*
 * Resolves data-binding requests for the gap-filling module and gives the data-binding library
 * eleven dependency mappers, including the module_youtube common mapper and the vocabulary games
 * helpers. No layout is registered in its own table, so binder requests return null here.
 * Name-to-id and BR-id-to-name lookups use the LayoutIdMap and BrIdStringMap tables.
 */
package com.dortarix.english15000wordswithpicture.module_youtube.gap_filling;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a positive index for layouts this mapper binds. It is created with
     * capacity 0 and gets no entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: layoutId 5 gives get(5) == 0, so the first operand is false, getTag is not
        // called, and the method returns null.
        if ((INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // Short-circuit order matters: a null or empty viewArr returns null before index 0 is
        // read. Otherwise, an unlisted layout or a tagged first view also yields null.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Eleven entries are added, one per dependent module mapper, and a new list is returned
        // each time.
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
            layoutId = 0;
        } else {
            Integer num = (Integer) LayoutIdMap.sKeys.get(str);
            // num is unboxed only after the null check, so an unknown name yields 0 rather than a
            // NullPointerException.
            layoutId = num != null ? num : 0;
        }
        return layoutId;
    }
}
