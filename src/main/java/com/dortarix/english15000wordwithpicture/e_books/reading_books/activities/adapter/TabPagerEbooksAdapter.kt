/*
 * The reading-books module's tab pages: NavigationReadingBooksActivity asks for one tab, the
 * module's bookshelf.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.activities.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dortarix.english15000wordwithpicture.e_books.reading_books.fragments.BookshelfFragment

/**
 * Gives ViewPager2 a page count fixed at construction; numberOfTabs is returned as it is, so zero
 * shows no pages.
 */
class TabPagerEbooksAdapter(
    fm: FragmentManager, lifecycle: Lifecycle, private val numberOfTabs: Int
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Every position gets a new BookshelfFragment, so every tab shows the same kind of page.
     */
    override fun createFragment(position: Int): Fragment = BookshelfFragment.newInstance()

    override fun getItemCount(): Int = numberOfTabs
}
