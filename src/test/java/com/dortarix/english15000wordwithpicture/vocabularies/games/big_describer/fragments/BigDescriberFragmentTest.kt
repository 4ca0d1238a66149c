/*
 * Drives the describer game on a two-word topic. It taps the card whose word matches the shown
 * description, then taps the other card, and checks the score and page labels after each tap. The
 * root is measured and laid out by hand at 800 by 2000 so the RecyclerView creates its card
 * children before they are looked up. Each tap is followed by a one-second idle of the main looper
 * so delayed label updates land before the asserts.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BigDescriberFragmentTest {

    @Test
    fun theDescribedThenAWrongCardShowTheLoweredScore() {
        val root = openTopicGame(9, "book", "river").requireView()
        // The description is the answer's definition in the content folder.
        val right = if (root.findViewById<TextView>(R.id.tvDescription).text.contains("pages")) "book" else "river"
        // Without this measure and layout pass the RecyclerView has no children, so cards would be
        // empty and card() would throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 2000)
        val cards = root.findViewById<RecyclerView>(R.id.rvBigDescriber).children.toList()
        // first throws NoSuchElementException if no card shows the word, so a missing card fails
        // the test rather than skipping the tap.
        fun card(word: String) = cards.first { (it.findViewById<TextView>(R.id.tvVocab).text == word) }

        card(right).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The right card alone brings the score from nothing to 60.
        assertEquals("60", root.findViewById<TextView>(R.id.tvPointGame).text.toString())
        // A wrong card takes half a right answer's points.
        card(if (right == "book") "river" else "book").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // After the right and the wrong tap the page reads 1 / 2, and the score is 60 less half of
        // 60, which is 30.
        assertEquals("1 / 2", root.findViewById<TextView>(R.id.tvPage).text.toString())
        assertEquals("30", root.findViewById<TextView>(R.id.tvPointGame).text.toString())
    }
}
