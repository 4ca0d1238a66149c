/*
 * Maps ViewPager2 page positions to progress fragments, with the page count supplied by the
 * caller.
 */
package com.dortarix.english15000wordwithpicture.profiles.progress.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.profiles.progress.fragments.ProgressDayFragment
import com.dortarix.english15000wordwithpicture.profiles.progress.fragments.ProgressWeekFragment

class TabsPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val numberOfTabs: Int
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount() = numberOfTabs

    /**
     * Position 0 gives the daily view and 1 the weekly view; any other position throws, so a
     * numberOfTabs above 2 fails when the third page is requested.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ProgressDayFragment()
            1 -> ProgressWeekFragment()
            else -> throw IllegalStateException("Invalid position")
        }
    }
}
