/*
 * Plays the hangman game on a one-word topic by tapping letter tiles in its grid, after pressing
 * the start button of the dialog shown when the game opens, and checks the hidden word, the win
 * label and the move count.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.fragments

import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.children
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HangManFragmentTest {

    @Test
    fun theTopicsWordIsGuessedPastAWrongLetter() {
        val root = openTopicGame(10, "apple").requireView()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStart).performClick()
        val letters = root.findViewById<GridLayout>(R.id.lettersLayout).children.map { it as TextView }
        // Tiles are matched by their uppercase text; first throws if no tile shows the letter.
        fun tap(letter: String) = letters.first { it.text == letter }.performClick()

        tap("Z")
        // Z is not in apple, so all five places stay hidden.
        assertEquals("_____", root.findViewById<TextView>(R.id.wordTextView).text.toString())
        "APLE".forEach { tap(it.toString()) }

        // Four distinct letters reveal all five places, with P filling two at once. Together with
        // Z that makes the five moves checked below, so a wrong letter counts as a move too.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.gameWonTextView).visibility)
        assertEquals("apple", root.findViewById<TextView>(R.id.wordTextView).text.toString())
        assertEquals("5", root.findViewById<TextView>(R.id.tvNumMoves).text.toString())
    }
}
