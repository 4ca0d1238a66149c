/*
 * Builds a flashcard's results pager from a word's language datasets. The definition and the
 * example list for the learner's language code each become one ResultWordFragmentPagerModel, in
 * that order. The list is built in the calling coroutine. A Main-dispatcher coroutine then
 * installs the pager adapter and links the TabLayout through TabLayoutMediator. It titles each tab
 * by which field its model holds and styles the tab text from the adapter's font, size and colour
 * settings.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters

import android.text.Html
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dortarix.english15000wordwithpicture.databinding.ItemFlashcardLanguageDatasetsAdvancesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.Result
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.adapter.ResultWordFragmentPagerAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordFragmentPagerModel
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.bindResultTabs(
    datasets: LanguageDatasets,
    topicAdapter: TopicVocabularyAdapter,
    binding: ItemFlashcardLanguageDatasetsAdvancesBinding
){
    val results = ArrayList<ResultWordFragmentPagerModel>()

    // A missing definition skips that page, so the pager has zero, one or two pages; if only
    // examples exist, the examples page sits at position 0.
    if(datasets.definition[topicAdapter.codeLanguageLearn] != null){
        val result = Result(datasets.definition[topicAdapter.codeLanguageLearn]!!)
        val resultModel = ResultWordFragmentPagerModel().apply {
            this.results = result
        }
        results.addAll(mutableListOf(resultModel))
    }

    if(datasets.examples[topicAdapter.codeLanguageLearn] != null){
        var examplesText ="";
        // The stored value must be an ArrayList at runtime or the cast throws; its element type is
        // unchecked until the strings are read.
        @Suppress("UNCHECKED_CAST")
        val exampleItem = datasets.examples[topicAdapter.codeLanguageLearn] as ArrayList<String>
        for (example in exampleItem){
            examplesText += "- " + Html.fromHtml(example.trim(), Html.FROM_HTML_MODE_COMPACT) + " \n"
        }
        val exampleModel = ResultWordFragmentPagerModel().apply {
            this.examples = datasets.examples[topicAdapter.codeLanguageLearn] as ArrayList<String?>;
        }
        results.add(exampleModel);
    }

    // Adapter and tab changes touch views, so they run on Main; results is complete before this
    // coroutine starts and is only read inside it.
    launch (Dispatchers.Main) {
        val adapter = ResultWordFragmentPagerAdapter(topicAdapter.mActivity ,results);
        binding.vpResults.adapter = adapter;

        // Each title follows the first non-null field of its model; a model with none of the three
        // leaves its tab untitled. The mediator of an earlier bind is detached first.
        (binding.tabLayout.tag as? TabLayoutMediator)?.detach()
        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.vpResults) { tab, position ->
            if(results[position].results != null){
                tab.text = "Definition";
            }else if(results[position].examples != null){
                tab.text = "examples";
            }else if(results[position].collocationExamples != null){
                tab.text = "collocation";
            }
        }
        // attach creates the tabs from the pager's adapter, so it must run before the loop below
        // looks up their views.
        tabLayoutMediator.attach()
        binding.tabLayout.tag = tabLayoutMediator

        // Iterate over all tabs and set the custom font
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        // The loop treats child 0 of the TabLayout as the strip of tab views and restyles every
        // TextView inside each tab.
        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val tabChildAt = tab.getChildAt(j)
                if (tabChildAt is TextView) {
                    // Get the typeface using ResourcesCompat
                    val typeface = ResourcesCompat.getFont(topicAdapter.mContext, topicAdapter.modelFont[topicAdapter.fontStyle].raw)
                    // Set the typeface to the TextView
                    tabChildAt.typeface = typeface
                    // The size in sp is the product of three adapter factors; for example, 20 ×
                    // 0.8 × 1.0 gives 16sp.
                    tabChildAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, topicAdapter.fontSize * topicAdapter.fontSmaller * topicAdapter.closeFrameSizeView)
                    tabChildAt.setTextColor(topicAdapter.textColor);
                }
            }
        }

    }
}
