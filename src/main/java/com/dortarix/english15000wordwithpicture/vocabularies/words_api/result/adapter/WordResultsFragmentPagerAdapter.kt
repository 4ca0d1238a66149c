/*
 * Builds the ViewPager2 pages for word results: each entry of the given model list becomes one
 * fragment, and the fragment type is picked from which of that model's lists hold data. The model
 * list is fixed at construction, so the page count and content follow it directly.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.fragments.ResultCollocationFragment
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.fragments.ResultsExamplesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.fragments.WordResultsFragment
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model.WordResultsFragmentPagerModel

class WordResultsFragmentPagerAdapter(
    activity: FragmentActivity,
    private val pagerModels: List<WordResultsFragmentPagerModel>
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Lấy dữ liệu cho fragment tại vị trí `position`
        val model = pagerModels[position]

        // Kiểm tra điều kiện và tạo fragment phù hợp
        return when {
            // Checked first, so a model with collocation examples gets the collocation page even
            // when its example lists are also filled.
            model.collocationExamples.isNotEmpty() -> {
                ResultCollocationFragment.newInstance(model)
            }

            model.examples.isEmpty() && model.examplesAudios.isEmpty() -> {

                model.results?.let { results ->

                    WordResultsFragment.newInstance(model)
                } ?: WordResultsFragment.newInstance(model)
            }

            else -> {
                ResultsExamplesFragment.newInstance(model)
            }
        }
    }

    /**
     * An empty model list gives no pages; positions passed to createFragment stay below this size.
     */
    override fun getItemCount(): Int = pagerModels.size
}
