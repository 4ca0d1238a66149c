/*
 * Maps ViewPager2 page positions to new fragment instances. FragmentStateAdapter asks
 * createFragment for a page whenever it needs that page's fragment, and getItemCount sets which
 * positions it will ask for.
 */
package com.dortarix.english15000wordwithpicture.activities.conversation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.conversation.elllo.dialogue.fragments.DialogueFragment
import com.dortarix.english15000wordwithpicture.conversation.elllo.quiz.fragments.QuizFragment
import com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.fragments.VocabularyFragment

/**
 * Pages of ConversationActivity: positions 0 to 2 are the dialogue, quiz and vocabulary tabs.
 */
class TabsPagerConversationAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var numberOfTabs: Int
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * numberOfTabs must be at most 3, because createFragment throws for any position above 2.
     */
    override fun getItemCount(): Int {
        return numberOfTabs
    }

    /**
     * Each call returns a fresh fragment that the adapter keeps and saves, so a tab's state lives
     * in its fragment and not in this class.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DialogueFragment()
            1 -> QuizFragment()
            2 -> VocabularyFragment()
            else -> throw IllegalStateException("Invalid position: $position")
        }
    }
}
