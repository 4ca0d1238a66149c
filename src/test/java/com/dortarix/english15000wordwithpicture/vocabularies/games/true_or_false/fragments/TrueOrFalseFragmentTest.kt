package com.dortarix.english15000wordwithpicture.vocabularies.games.true_or_false.fragments

import android.os.Looper
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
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

    @Test
    fun eachRoundShowsTheWordThatItsAnswerIsJudgedBy() {
        // Of the two words only lemon has a picture: a round that sets a new picture shows lemon,
        // one that leaves the picture as it was shows apple.
        val root = openTopicGame(5, "lemon", "apple").requireView()
        val picture = root.findViewById<ImageView>(R.id.imageViewData)
        var last: Drawable? = null
        for (round in 1..30) {
            val pictured = if (picture.drawable !== last) "lemon" else "apple"
            last = picture.drawable
            val word = root.findViewById<TextView>(R.id.tvVocabulary).text.toString().substringBefore(" (")
            // True when the word names the picture, false when it doesn't: right every time.
            root.findViewById<View>(if (word == pictured) R.id.flTrue else R.id.flFalse).performClick()
            assertEquals("${60 * round}", root.findViewById<TextView>(R.id.tvPointGame).text.toString())
            if (word != pictured) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        fail("no round showed a word other than its picture's")
    }
}
