/*
 * Supplies ViewPager2 pages as fragments: position 0 gets an IntroDialogueFragment and every other
 * position a SentencesExamplesFragment. The page count comes from the constructor argument.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.conversation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.fragments.IntroDialogueFragment
import com.dortarix.english15000wordwithpicture.conversation.sentences_examples.fragments.SentencesExamplesFragment

class TabPagerConversationAdapter(
    fm: FragmentManager, lifecycle: Lifecycle, private var numberOfTabs: Int
) : FragmentStateAdapter(
    fm,
    lifecycle
) {

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) IntroDialogueFragment()
        else SentencesExamplesFragment()
    }

    /**
     * With a count above 2, positions 2 and up also show SentencesExamplesFragment pages.
     */
    override fun getItemCount(): Int {
        return numberOfTabs
    }

}
