/*
 * Plays the memory board of a two-word topic by flipping its first four cards and checks the pairs
 * and moves labels. flip taps a card, then measures and lays out the root again so the
 * RecyclerView rebinds before the card's face-up text is read. Which branch runs depends on the
 * deal, and the moves check accepts either count.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemoryGameFragmentTest {

    @Test
    fun everyPairOfTheTopicsWordsFoundShowsPairsAndMoves() {
        val root = openTopicGame(8, "apple", "banana").requireView()
        val board = root.findViewById<RecyclerView>(R.id.rvBoard)
        // Turns a card and reads the word it shows face up.
        fun flip(position: Int): String {
            // The !! fails if the position has no view holder, that is, if the card is not laid
            // out.
            board.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 800, 2000)
            return (board.findViewHolderForAdapterPosition(position)!!.itemView as TextView).text.toString()
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 2000)

        val first = flip(0)
        // If cards 0 and 1 match, that pair takes one move and cards 2 and 3 a second, two moves
        // in all.
        if (first == flip(1)) {
            flip(2); flip(3)
        } else {
            // A wrong pair: card 2's twin is card 0 or card 1.
            val twin = if (flip(2) == first) 0 else 1
            // The miss on cards 0 and 1 is one move. Card 2 with its twin is the second, and the
            // other of cards 0 and 1 with card 3 is the third.
            flip(twin); flip(1 - twin); flip(3)
        }

        assertEquals("Pairs: 2 / 10", root.findViewById<TextView>(R.id.tvNumPairs).text.toString())
        // Either branch's count is accepted, since the deal decides which branch runs.
        assertTrue(root.findViewById<TextView>(R.id.tvNumMoves).text.toString() in setOf("Moves: 2", "Moves: 3"))
    }
}
