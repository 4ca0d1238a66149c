/*
 * Supplies the pages of a ViewPager2 tab set. It reports numberOfTabs pages and builds a new
 * dialogue, quiz or vocabularies fragment for positions 0, 1 and 2.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.activities.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dortarix.english15000wordwithpicture.conversations.common.dialogue.fragments.DialogueFragment
import com.dortarix.english15000wordwithpicture.conversations.common.quiz.fragments.QuizFragment
import com.dortarix.english15000wordwithpicture.conversations.common.vocabularies.VocabulariesFragment

class TabsPagerConversationsAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var numberOfTabs: Int
) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * This count must be at most 3, because createFragment only maps positions 0 to 2. With a
     * count of 4, position 3 reaches the else branch and throws IllegalStateException.
     */
    override fun getItemCount(): Int {
        return numberOfTabs
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DialogueFragment()
            1 -> {
                QuizFragment()
            }

            2 -> {
                VocabulariesFragment()
            }
            else -> throw IllegalStateException("Invalid position: $position")
        }
    }

}
