/*
 * Supplies pages to a ViewPager2 tab pager: the pager reads getItemCount to learn how many pages
 * exist, then calls createFragment for each position, and only position 0 yields a page
 * (RootAmericanSoundsFragment).
 */
package com.dortarix.english15000wordwithpicture.english_sounds.navigation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments.RootAmericanSoundsFragment

class TabPagerEnglishSoundsAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val numberOfTabs: Int,
    ) : FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Every position other than 0 throws IllegalStateException, so numberOfTabs must stay at 0
        // or 1.
        return when (position) {
            0 ->RootAmericanSoundsFragment()
            else -> throw IllegalStateException("Invalid position")
        }
    }

    override fun getItemCount(): Int {
        return numberOfTabs
    }
}
