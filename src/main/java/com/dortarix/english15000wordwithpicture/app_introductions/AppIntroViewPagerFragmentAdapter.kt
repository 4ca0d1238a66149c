package com.dortarix.english15000wordwithpicture.app_introductions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Supplies a ViewPager2 with a fixed list of fragments, one page per entry in list order;
 * createFragment hands back the stored instance, and any position at or beyond the list size
 * throws.
 */
class AppIntroViewPagerFragmentAdapter(fa: FragmentActivity,
                                       private val fragments: ArrayList<Fragment>
                                       ): FragmentStateAdapter(fa)
{
    override fun getItemCount(): Int  = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
