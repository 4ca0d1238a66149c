package com.google.android.material.imageview.gaing.pesnon.ui.gapfilling

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dortarix.english15000wordwithpicture.R
import com.google.android.material.theme.hub.psenon.ui.aies.YouTubeRoute
import com.google.android.youtube.common.captions.model.Caption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodels.CaptionGapFillingViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptionGapFillingActivityTest {
    /** From the app's start, the FILL_THE_GAPS card shows a caption with its gap and options; the right word fills the gap and counts as correct. */
    @Test
    fun fillTheGapsCardShowsACaptionWithItsGapAndTheRightWordCounts() {
        val activity = YouTubeRoute.open<CaptionGapFillingActivity>(R.id.fill_the_gaps_card)
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 100) {
            looper.idle()
            if (activity.binding.gapSentenceText.text.contains("____")) break
            Thread.sleep(50)
        }
        val gap = activity.captionGapFillingViewModel.gapFilling.value!!
        assertEquals("Hello, my name is Anna.", gap.caption.text)
        assertEquals(gap.sentenceWithGap, activity.binding.gapSentenceText.text.toString())
        // Easy mode: one gap, offered among other words of the video.
        assertEquals(1, gap.gapWords.size)
        val options = listOf(activity.binding.optionRowTop, activity.binding.optionRowMiddle, activity.binding.optionRowBottom)
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
        assertEquals(gap.allOptions.size, options.size)
        options.single { it.tag == gap.gapWords[0] }.performClick()
        looper.idleFor(Duration.ofMillis(700))
        assertEquals(1, activity.captionGapFillingViewModel.correctCount.value)
        assertEquals("Hello, my name is Anna.", activity.binding.captionText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.captionText.visibility)
        assertEquals(View.VISIBLE, activity.binding.continueButton.visibility)
    }

    /** The game's rules: gaps are filled in order; a wrong word counts as a mistake and breaks the streak; a hint fills the next gap; undo opens it again. */
    @Test
    fun gapsFillInOrderWithMistakesHintsAndUndo() {
        val game = CaptionGapFillingViewModel()
        game.start(listOf(Caption(1, 0, 3000, 3.0, "I make tea."), Caption(2, 3000, 6000, 3.0, "   ")), 2)
        assertFalse(game.hasNext())
        val gap = game.gapFilling.value!!
        assertEquals(listOf("make", "tea"), gap.gapWords)
        assertEquals("I ____ ____.", gap.sentenceWithGap)
        assertFalse(game.choose("tea"))
        assertTrue(game.choose("make"))
        assertEquals(1, game.wrongCount.value)
        assertEquals("tea", game.hint())
        assertEquals("I make tea.", game.gapFilling.value!!.sentenceWithGap)
        assertEquals(listOf(1, 1, 1, 10), listOf(game.totalCount.value, game.hintCount.value, game.correctCount.value, game.score.value))
        game.removeLast()
        assertEquals("I make ____.", game.gapFilling.value!!.sentenceWithGap)
        assertEquals(0, game.totalCount.value)
    }

    /** A caption that says a word twice: once the first gap holds it, a hint fills the second with the other copy. */
    @Test
    fun aHintFillsTheSecondGapOfARepeatedWord() {
        val game = CaptionGapFillingViewModel()
        game.start(listOf(Caption(1, 0, 3000, 3.0, "I like it, I like it.")), 2)
        assertTrue(game.choose("like"))
        assertEquals("like", game.hint())
        assertEquals("I like it, I like it.", game.gapFilling.value!!.sentenceWithGap)
        assertEquals(listOf(1, 1), listOf(game.hintCount.value, game.totalCount.value))
    }
}
