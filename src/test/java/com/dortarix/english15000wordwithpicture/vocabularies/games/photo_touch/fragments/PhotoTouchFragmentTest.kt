/*
 * Taps all four pictures of the photo-touch game's first round and checks that the four word
 * labels together show the topic's words. It then presses finish and reads the right and wrong
 * counts from the points dialog.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.photo_touch.fragments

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
class PhotoTouchFragmentTest {

    @Test
    fun touchingEveryPictureOfARoundScoresOneRightAndThreeWrong() {
        val root = openTopicGame(7, "apple", "banana", "cherry", "grape").requireView()

        listOf(R.id.imgA, R.id.imgB, R.id.imgC, R.id.imgD).forEach { root.findViewById<View>(it).performClick() }
        // The labels are compared as a set, since the order of the words across them is not fixed.
        assertEquals(setOf("apple", "banana", "cherry", "grape"),
            listOf(R.id.tvVocabularyA, R.id.tvVocabularyB, R.id.tvVocabularyC, R.id.tvVocabularyD)
                .map { root.findViewById<TextView>(it).text.toString() }.toSet())
        root.findViewById<View>(R.id.btnFinnishGame).performClick()

        val points = ShadowDialog.getLatestDialog()
        // Only one picture is the asked word, so four taps give one right and three wrong.
        assertEquals("1", points.findViewById<TextView>(R.id.correctNumberTextView).text.toString())
        assertEquals("3", points.findViewById<TextView>(R.id.inCorrectNumberTextView).text.toString())
    }
}
