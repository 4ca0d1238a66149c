/*
 * Serves a caller-supplied list of fragments to a ViewPager2, one page per entry, in list order.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class WordDictionariesPagerAdapter(activity: FragmentActivity, private val fragmentList:List<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself, so the page count and order follow fragmentList
        // exactly.
        return fragmentList[position]
    }
    override fun getItemCount(): Int = fragmentList.size
}
