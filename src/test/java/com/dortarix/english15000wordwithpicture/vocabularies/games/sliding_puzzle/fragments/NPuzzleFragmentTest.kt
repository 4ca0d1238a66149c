/*
 * Checks the sliding puzzle: a tap on a tile two grid steps from the blank leaves the move counter
 * at 0, and a tap on a tile beside the blank slides it and counts one move.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.fragments

import android.widget.GridView
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NPuzzleFragmentTest {

    @Test
    fun onlyATileBesideTheBlankSlidesAndCountsAMove() {
        val root = openTopicGame(12, "apple").requireView()
        val board = root.findViewById<GridView>(R.id.gvg_puzzle)
        // The blank is the adapter item whose value is 0.
        val blank = (0 until board.adapter.count).first { board.adapter.getItem(it) == 0 }
        // 3 x 3: a tile two steps away from the blank can't slide.
        val far = (0 until 9).first { Math.abs(it / 3 - blank / 3) + Math.abs(it % 3 - blank % 3) == 2 }
        // This is the left neighbour unless the blank is in the left column: blank 3 gives 4, and
        // blank 4 gives 3.
        val beside = if (blank % 3 > 0) blank - 1 else blank + 1

        board.performItemClick(null, far, 0)
        assertEquals("0", root.findViewById<TextView>(R.id.tv_move_number).text.toString())
        board.performItemClick(null, beside, 0)
        assertEquals("1", root.findViewById<TextView>(R.id.tv_move_number).text.toString())
        // The tapped position now holds the blank, so the tile and the blank swapped places.
        assertEquals(0, board.adapter.getItem(beside))
    }
}
