/*
 * Answers the module's quiz tile and checks the score. answer taps an option and reports whether
 * the mark beside it got the correct icon, read from the resource id in the drawable's Robolectric
 * shadow. Which option is right is not known in advance, so the expected score is chosen from the
 * result of the first answer.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.pop_quiz.fragments

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openModuleGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopQuizFragmentTest {

    @Test
    fun theModulesQuizTileScoresARightAndAWrongAnswer() {
        val root = openModuleGame(6, "apple", "banana", "cherry", "grape").requireView()
        val options = listOf(R.id.btnA to R.id.isCorrectImageViewA, R.id.btnB to R.id.isCorrectImageViewB,
            R.id.btnC to R.id.isCorrectImageViewC, R.id.btnD to R.id.isCorrectImageViewD)
        fun answer(option: Pair<Int, Int>): Boolean {
            root.findViewById<TextView>(option.first).performClick()
            val mark = root.findViewById<ImageView>(option.second).background
            // createdFromResId is the drawable resource the mark's background was loaded from.
            return shadowOf(mark).createdFromResId == R.drawable.icon_correct
        }

        // The first option right: the second is wrong (60 - 30); else a wrong one, then the right one (0 + 60).
        val expected = if (answer(options[0])) { answer(options[1]); "30" }
            else { options.drop(1).first { answer(it) }; "60" }
        // Five seconds of idle let delayed score updates show before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // With A wrong and the right answer at C, two wrong taps come first and the score still
        // ends at 60, so wrong answers here do not take the score below 0.
        assertEquals(expected, root.findViewById<TextView>(R.id.tvPointGame).text.toString())
    }
}
