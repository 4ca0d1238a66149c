/*
 * Supplies a ViewPager2 with one fragment per tab position through FragmentStateAdapter, using the
 * given fragment manager and lifecycle. The pager reads getItemCount to learn how many pages
 * exist, then calls createFragment for the positions it shows.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.navigation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.dictionaries.search.ui.DictionarySearchFragment
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.fragments.BookCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.fragments.PicturesOfTheDayFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.fragments.TopicCategoriesFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.fragments.WordOfTheDayFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.fragments.WordOfTheDayDictionariesFragment

class TabPagerVocabularyAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var numberOfTabs: Int
): FragmentStateAdapter(fm, lifecycle){
    /**
     * Builds a new fragment on each call. For example, position 3 yields a
     * DictionarySearchFragment, and any position outside 0 to 5 throws IllegalStateException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PicturesOfTheDayFragment()
            1 -> WordOfTheDayDictionariesFragment()
            2 -> WordOfTheDayFragment()
            3 -> DictionarySearchFragment()
            4 -> TopicCategoriesFragment()
            5 -> BookCategoriesFragment()
            else -> throw IllegalStateException("Invalid position")
        }
    }

    /**
     * Returns the count passed to the constructor, so a value above 6 lets the pager request a
     * position that createFragment rejects.
     */
    override fun getItemCount(): Int = numberOfTabs
}
