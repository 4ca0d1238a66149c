/*
 * Builds the pages of a flashcard's result pager and binds them, with matching tabs, on the main
 * thread. Pages are added in a fixed order: one per entry of model.results, then an examples page,
 * an audio examples page and a collocations page when the extension data holds them. Each tab
 * title is chosen by which field its page model carries. After the tabs exist, their text is
 * styled with the adapter's font, size and colour settings.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardsObjectApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.adapter.ResultWordFragmentPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun TopicVocabularyAdapter.loadResultPages(
    model: ObjectWordAPI,
    holder: ItemFlashcardsObjectApiBinding
) = coroutineScope {
    val resultsWordFragmentPagerList = mutableListOf<ResultWordFragmentPagerModel>()
    // Extension pages are added inside this block. A null results is treated as empty, so a model
    // with extension data still gets its extension pages.
    model.results.orEmpty().let {
        if (it.isNotEmpty()) {
            resultsWordFragmentPagerList.addAll(it.map { data ->
                ResultWordFragmentPagerModel().apply { results = data }
            })
        }

        model.extensionWord?.let { dataExtension ->
            Log.d("TopicVocabularyAdapter extensionWord", dataExtension.toString())
            // A null or empty examples list adds no page. A non-empty list adds exactly one page
            // holding the whole list.
            if (!dataExtension.examples.isNullOrEmpty()) {
                Log.d(
                    "TopicVocabularyAdapter examples",
                    dataExtension.examples.toString()
                )
                resultsWordFragmentPagerList.add(ResultWordFragmentPagerModel().apply {
                    this.examples = dataExtension.examples
                    this.wordVocab = model.word
                })
            }
            if (!dataExtension.examplesAudios.isNullOrEmpty()) {
                Log.d(
                    "TopicVocabularyAdapter examplesAudios",
                    dataExtension.examplesAudios.toString()
                )
                resultsWordFragmentPagerList.add(ResultWordFragmentPagerModel().apply {
                    this.examplesAudios = dataExtension.examplesAudios
                    this.wordVocab = model.word
                })
            }
            // collocationExamples is only checked for null, so an empty value still gets its own
            // page.
            dataExtension.collocationExamples?.let {
                Log.d(
                    "TopicVocabularyAdapter collocationExamples",
                    dataExtension.collocationExamples.toString()
                )
                resultsWordFragmentPagerList.add(ResultWordFragmentPagerModel().apply {
                    this.collocationExamples = dataExtension.collocationExamples
                    this.wordVocab = model.word
                })
            }
        }
    }
    launch(Dispatchers.Main) {
        val pagerAdapter = ResultWordFragmentPagerAdapter(
            mActivity,
            resultsWordFragmentPagerList
        )
        holder.vpResults.adapter = pagerAdapter
        // The title comes from the first non-null field in this order. A page built from results
        // is titled by its part of speech, and a page with none of these fields keeps an empty
        // title.
        TabLayoutMediator(
            holder.tabLayout,
            holder.vpResults
        ) { tab: TabLayout.Tab, position: Int ->
            if (resultsWordFragmentPagerList[position].results != null) {
                tab.text = resultsWordFragmentPagerList[position].results?.partOfSpeech
            } else if (resultsWordFragmentPagerList[position].examples != null) {
                tab.text = "examples"
            } else if (resultsWordFragmentPagerList[position].examplesAudios != null) {
                tab.text = "audio examples"
            } else if (resultsWordFragmentPagerList[position].collocationExamples != null) {
                tab.text = "collocations"
            }
        }.attach()
        // Apply the selected font, size and color to each tab's text view
        val linearLayout = holder.tabLayout.getChildAt(0) as ViewGroup
        val tabsCount: Int = linearLayout.childCount
        for (j in 0 until tabsCount) {
            val tabView = linearLayout.getChildAt(j) as ViewGroup
            val tabChildCount = tabView.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = tabView.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = ResourcesCompat.getFont(
                        mContext,
                        modelFont[fontStyle].raw
                    )
                    tabViewChild.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        (((fontSize * fontSmaller) * getCloseFrameSizeView()))
                    )
                    tabViewChild.setTextColor(textColor)
                }
            }
        }
    }
}
