/*
 * Acts as the data-binding mapper for this package. It maps tags to layout ids, maps binding ids
 * to names, and lists 29 further mappers through collectDependencies. Both getDataBinder overloads
 * return null in every case, after an optional check that the root view has a tag. The two static
 * holder classes keep lookup tables that are filled once, when each class is first loaded.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.activity;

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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout is treated as handled here only when the table maps it to a positive value.
    // SparseIntArray.get reads an absent key as 0, so an unmapped layoutId skips the tag check.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null comes back for every layoutId once the tag check has passed.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so the index below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; any later views in the array are not inspected.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag with no entry, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a tag with no entry. Unboxing that null directly would throw,
    // hence the conditional on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, and that null is returned as is. Id 0
    // gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 29 equals the number of mappers added below, so the list never
    // grows. A new instance of each mapper is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.advertising.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.dictionary.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.dictionaries.search.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.profiles.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.remote_config.firebase.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.system_configuration.helpers.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.cards_slider.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.cards_stacks.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.common.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.listening.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.DataBinderMapperImpl());
    result.add(new com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.DataBinderMapperImpl());
    return result;
  }

  /**
   * Created with capacity 0 and given no entries in this class; reads go through get, which
   * returns 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Holds tag-to-layout-id pairs for getLayoutId. The private constructor prevents instances, so
   * only the static map is used.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }

  public static class InnerBrLookup {
    /**
     * The static initializer fills the map once, when the class loads. Capacity 1 matches the
     * single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }
}
