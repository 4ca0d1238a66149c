/*
 * Feeds a ViewPager2 with pages: the pager asks getItemCount for the page count and calls
 * createFragment with each position, where only position 0 maps to GrammarFragment.
 */
package com.dortarix.english15000wordwithpicture.grammar.navigation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.grammar.rules.reference.fragments.GrammarFragment

class TabPagerGrammarAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val numberOfTabs: Int,
    ) : FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Any position past 0 throws IllegalStateException, so a numberOfTabs above 1 fails as
        // soon as page 1 is requested.
        return when (position) {
            0 ->GrammarFragment()
            else -> throw IllegalStateException("Invalid position")
        }
    }

    override fun getItemCount(): Int {
        return numberOfTabs
    }
}
