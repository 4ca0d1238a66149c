/*
 * Plays the topic's image-selector game on a two-word topic. The first test taps both cards of the
 * opening round and checks for one right and one wrong answer. The second taps both cards ten
 * times to use up the lives, presses the lose dialog's restart and checks that the page and lives
 * labels are reset. The root is measured and laid out by hand at 800 by 2000 so the RecyclerView
 * lays out its cards.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.imageselector

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ImageSelectorFragmentTest {

    @Test
    fun bothCardsOfARoundScoreOneRightAndOneWrong() {
        val root = openTopicGame(14, "apple", "banana").requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 2000)

        // The first round deals the topic's two words; one of them is the answer.
        root.findViewById<RecyclerView>(R.id.recyclerView).children.toList().forEach { it.performClick() }

        // The right tap advances the page to 1 of 30 and the wrong tap leaves 9.
        assertEquals("1 / 30", root.findViewById<TextView>(R.id.tvPage).text.toString())
        assertEquals("9", root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())
    }

    @Test
    fun aRestartAfterTheLastLifeShowsFullLivesAndNoProgress() {
        val root = openTopicGame(14, "apple", "banana").requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 2000)

        // The answer scores once; each tap on the other card costs one of the ten lives.
        val cards = root.findViewById<RecyclerView>(R.id.recyclerView).children.toList()
        // Ten passes over both cards give ten wrong taps, which uses up every life and shows the
        // lose dialog.
        repeat(10) { cards.forEach { it.performClick() } }
        // The lose dialog's last button restarts.
        val dialog = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
        (dialog.getChildAt(0) as ViewGroup).children.last().performClick()

        // After the restart the page is back to 0 / 30 and the lives label shows the full 10.
        assertEquals("0 / 30", root.findViewById<TextView>(R.id.tvPage).text.toString())
        assertEquals("10", root.findViewById<TextView>(R.id.tvUserChooseWrongQuestion).text.toString())
    }
}
