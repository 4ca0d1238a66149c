/*
 * Serves a fixed list of fragments to ViewPager2, one page per entry, in list order.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AppIntroViewPagerFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = fragmentList.size

    /**
     * Returns the stored instance, not a new one; position ranges over 0 until fragmentList.size.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]

}
