/*
 * Supplies ViewPager2 pages, one fragment per entry in the model list, choosing the fragment type
 * by which of the entry's lists is non-null. The checks run in a fixed order, so the first
 * non-null field decides the page.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.fragments.ResultCollocationFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.fragments.ResultExampleFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.fragments.ResultWordFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel

import java.util.ArrayList

class ResultWordFragmentPagerAdapter(activity: FragmentActivity, private val resultWordFragmentPagerModel: ArrayList<ResultWordFragmentPagerModel>) : FragmentStateAdapter(activity){
    override fun getItemCount(): Int {
        // The page count follows the list size, so positions passed to createFragment stay within
        // 0 until size.
        return resultWordFragmentPagerModel.size
    }

    override fun createFragment(position: Int): Fragment {
        // Results are checked first, so an entry that has both results and examples shows as a
        // word page.
        return if (resultWordFragmentPagerModel[position].results != null) {
            ResultWordFragment.newInstance(resultWordFragmentPagerModel[position])
        } else if (resultWordFragmentPagerModel[position].examples != null) {
            ResultExampleFragment.newInstance(resultWordFragmentPagerModel[position])
        } else if (resultWordFragmentPagerModel[position].examplesAudios != null) {
            // An entry with only audio examples reuses the example fragment.
            ResultExampleFragment.newInstance(resultWordFragmentPagerModel[position])
        } else if (resultWordFragmentPagerModel[position].collocationExamples != null) {
            ResultCollocationFragment.newInstance(resultWordFragmentPagerModel[position])
        } else {
            // An entry with none of the four lists set falls back to a word page.
            ResultWordFragment.newInstance(resultWordFragmentPagerModel[position])
        }
    }

}
