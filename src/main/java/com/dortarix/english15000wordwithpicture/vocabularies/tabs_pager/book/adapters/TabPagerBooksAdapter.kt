/*
 * Supplies ViewPager2 pages as fragments: every position gets a new BookshelfFragment, and the
 * page count is the tab count passed in at construction.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.book.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.BookshelfFragment

class TabPagerBooksAdapter(
    fm: FragmentManager, lifecycle: Lifecycle, private var numberOfTabs: Int
) : FragmentStateAdapter(
    fm,
    lifecycle
) {

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) BookshelfFragment()
        else  BookshelfFragment()
    }

    /**
     * Returns the count fixed at construction; with 1, only position 0 is ever requested.
     */
    override fun getItemCount(): Int {
        return numberOfTabs
    }

}
