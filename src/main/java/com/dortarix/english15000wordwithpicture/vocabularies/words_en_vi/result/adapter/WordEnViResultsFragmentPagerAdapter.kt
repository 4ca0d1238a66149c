/*
 * Feeds a ViewPager2 with one WordEnViResultsFragment per pager model, built from the model at the
 * requested position. The page count is the size of the list passed in.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.fragments.WordEnViResultsFragment
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.model.WordEnViResultsFragmentPagerModel

internal class WordEnViResultsFragmentPagerAdapter(activity: FragmentActivity, private val pagerModels: List<WordEnViResultsFragmentPagerModel>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pagerModels.size

    /**
     * FragmentStateAdapter asks only for positions below getItemCount, so the index stays in
     * range.
     */
    override fun createFragment(position: Int): Fragment {
        return if(pagerModels[position].results != null){
            WordEnViResultsFragment.newInstance(pagerModels[position])
        }else{
            WordEnViResultsFragment.newInstance(pagerModels[position])
        }
    }
}
