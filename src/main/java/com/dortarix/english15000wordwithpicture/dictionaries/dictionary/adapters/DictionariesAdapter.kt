/*
 * Gives ViewPager2 one DictionaryFragment per dictionary model, so page N shows the model at index
 * N, and the page count equals the list size.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.dictionary.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model.DictionaryModel
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.DictionaryFragment

class DictionariesAdapter(
    activity: FragmentActivity, private val listDictionaryModel: List<DictionaryModel>
) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return DictionaryFragment.newInstance(listDictionaryModel[position])
    }

    override fun getItemCount(): Int {
        return listDictionaryModel.size
    }

}
