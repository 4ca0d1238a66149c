/*
 * Gives ViewPager2 one page per DictionaryModel in the list, each page a DictionaryFragment built
 * from the model at that position; FragmentStateAdapter creates and restores these fragments as
 * the user swipes.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models.DictionaryModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui.DictionaryFragment

import java.util.ArrayList

class DictionariesAdapter(
    activity: FragmentActivity,
    private val arrDictionaryModel: ArrayList<DictionaryModel>
) : FragmentStateAdapter(activity) {


    /**
     * The page count follows the list size, so an empty list shows no pages.
     */
    override fun getItemCount(): Int {
        return arrDictionaryModel.size
    }

    override fun createFragment(position: Int): Fragment {
        return DictionaryFragment.newInstance(arrDictionaryModel[position])
    }
}
