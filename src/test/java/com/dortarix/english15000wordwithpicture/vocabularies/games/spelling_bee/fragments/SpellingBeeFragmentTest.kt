/*
 * Checks the spelling game's scoring: one right spelling, then, after continuing, one wrong one,
 * each typed into the field and checked with the button.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.spelling_bee.fragments

import android.widget.EditText
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpellingBeeFragmentTest {

    @Test
    fun aRightAndAWrongSpellingShowTheScore() {
        val root = openTopicGame(4, "apple").requireView()
        fun spell(text: String) {
            root.findViewById<EditText>(R.id.edtGame).setText(text)
            root.findViewById<TextView>(R.id.btnCheck).performClick()
        }

        // The capital letter and the trailing space still count as right, since the page text then
        // starts with "1 / ".
        spell("Apple ")
        assertTrue(root.findViewById<TextView>(R.id.tvPage).text.startsWith("1 / "))
        // Continue moves on to the next word before the second spelling.
        root.findViewById<TextView>(R.id.btnContinue).performClick()
        spell("aple")
        assertEquals("9", root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())
    }
}
