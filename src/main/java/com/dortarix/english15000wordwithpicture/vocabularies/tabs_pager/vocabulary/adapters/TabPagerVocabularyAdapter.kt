/*
 * Supplies ViewPager2 with one fragment per vocabulary tab. Positions 0 to 4 map to fixed fragment
 * classes, and any other position falls back to WordOfTheDayFragment. The page count comes only
 * from the constructor, so a count above 5 shows extra WordOfTheDayFragment pages.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.vocabulary.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.fragments.CollectionVocabFragment
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.ui.DictionarySearchFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topics.fragments.TopicVocabFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.fragments.WordOfTheDayFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.fragments.WordOfTheDayDictionariesFragment

class TabPagerVocabularyAdapter(fm: FragmentManager, lifecycle: Lifecycle, private var numberOfTabs : Int)
    : FragmentStateAdapter(fm, lifecycle) {
    /**
     * FragmentStateAdapter calls this whenever a page needs a fresh fragment, so each call builds
     * a new instance.
     */
    override fun createFragment(position: Int): Fragment {
       return when(position){
           0 -> WordOfTheDayDictionariesFragment()
           1 -> WordOfTheDayFragment()
           2 -> DictionarySearchFragment()
           3 -> TopicVocabFragment()
           4 -> CollectionVocabFragment()
           else -> WordOfTheDayFragment()
       }
    }

    /**
     * This is the constructor value unchanged, and it must match the number of tabs attached to
     * the pager.
     */
    override fun getItemCount(): Int {
        return numberOfTabs
    }
}
