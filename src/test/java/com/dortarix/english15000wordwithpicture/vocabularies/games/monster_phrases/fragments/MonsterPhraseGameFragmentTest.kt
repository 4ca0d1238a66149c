/*
 * Taps the four picture slots of the module's monster tile and checks the page and hearts labels.
 * A second test checks that, with two words, the fourth slot leaves the hearts unchanged.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.monster_phrases.fragments

import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openModuleGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonsterPhraseGameFragmentTest {

    @Test
    fun theModulesMonsterTileDealsFourPicturesOneRightThreeWrong() {
        val root = openModuleGame(13, "apple", "banana", "cherry", "grape").requireView()
        val page = root.findViewById<TextView>(R.id.tvPage)
        val hearts = root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion)
        val start = hearts.text.toString()
        // Each wrong picture before the right one costs a heart; taps while the next question comes count no more.
        val wrong = listOf(R.id.imgOneFlGameTwo, R.id.imgTwoFlGameTwo, R.id.imgThreeFlGameTwo, R.id.imgFourFlGameTwo)
            .count { root.findViewById<View>(it).performClick(); page.text.toString() != "1 / 30" }

        // count counts the taps after which the page is still not 1 / 30, that is, the wrong picks
        // before the right one. For example, a right answer in the third slot gives wrong 2 and
        // hearts 8.
        assertEquals("1 / 30", page.text.toString())
        // The hearts label is first written by a wrong answer.
        assertEquals(if (wrong == 0) start else "${10 - wrong}", hearts.text.toString())
    }

    @Test
    fun withTwoWordsTheEmptyPictureSlotsTakeNoTap() {
        val root = openModuleGame(13, "apple", "banana").requireView()
        val hearts = root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion)
        val before = hearts.text.toString()

        // The hearts are compared with their text before the tap rather than with a fixed number,
        // since the label may not yet hold a count.
        root.findViewById<View>(R.id.imgFourFlGameTwo).performClick()

        assertEquals(before, hearts.text.toString())
    }
}
