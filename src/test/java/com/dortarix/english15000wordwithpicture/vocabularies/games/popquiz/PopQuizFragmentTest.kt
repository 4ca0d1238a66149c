/*
 * Taps all four choices of the topic quiz's first round and then the finish button, and checks
 * that the points dialog counts one right answer and three wrong.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.popquiz

import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PopQuizFragmentTest {

    @Test
    fun everyChoiceOfARoundScoresOneRightAndThreeWrong() {
        val root = openTopicGame(6, "apple", "banana", "cherry", "grape").requireView()

        // Only one of the four choices is right, so tapping each gives one right and three wrong
        // in any order.
        listOf(R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD).forEach { root.findViewById<View>(it).performClick() }
        root.findViewById<View>(R.id.btnFinnishGame).performClick()

        val points = ShadowDialog.getLatestDialog()
        assertEquals("1", points.findViewById<TextView>(R.id.correctNumberTextView).text.toString())
        assertEquals("3", points.findViewById<TextView>(R.id.inCorrectNumberTextView).text.toString())
    }
}
