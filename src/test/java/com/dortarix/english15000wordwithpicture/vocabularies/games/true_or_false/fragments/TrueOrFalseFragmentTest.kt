package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrueOrFalseFragmentTest {

    @Test
    fun aRightThenAWrongAnswerShowTheScore() {
        // One word: both cards of a round show it, so "true" is right and "false" is wrong.
        val root = openTopicGame(5, "apple").requireView()

        root.findViewById<View>(R.id.flTrue).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        root.findViewById<View>(R.id.flFalse).performClick()

        assertEquals("30", root.findViewById<TextView>(R.id.tvPointGame).text.toString())
    }
}
