/*
 * Plays the caption sentence puzzle. open() builds the intent the study-style screen sends, checks
 * that the manifest resolves it to the puzzle activity, and starts that activity; tap() clicks the
 * tile whose tag equals a word. The first test reaches the screen from the app's start through
 * YouTubeRoute, and the others use open(). Each test taps tiles into the sentence rows and checks
 * the view model's counters, the buttons' visibility and the result dialog.
 */
package com.google.android.material.card.pzle.psenion.ui.ats

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.common.navigation.MainNavigationModuleContracts.ModuleYouTube
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import java.time.Duration
import com.dortarix.english15000wordwithpicture.R
import com.google.android.material.theme.hub.psenon.ui.aies.YouTubeRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SentencePuzzleScreenTest {
    private fun open(): WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk {
        val app = RuntimeEnvironment.getApplication()
        AdsPreferences.init(app)
        AppPreferences.init(app)
        // The intent StudyStyleSelectionFragment.launchActivity sends after the SENTENCE_PUZZLE card and a difficulty.
        val intent = Intent().setClassName("com.dortarix.english15000wordwithpicture", ModuleYouTube.YOUTUBE_PUZZLE_ACTIVITY)
            .putExtra("EASY_MODE", true).putExtra("MEDIUM_MODE", false).putExtra("HARD_MODE", false)
            .putExtra("CHANNEL_IDENTIFICATION", "ch_english").putExtra("VIDEO_IDENTIFICATION", "vid_morning")
            .putExtra("VIDEO_FILE_JSON", "a_morning_routine_in_english_vid_morning.en.json").putExtra("VIDEO_TITLE", "A morning routine in English")
        // The intent names its component by a string, so resolving it checks that the constant
        // points at an alias whose targetActivity is the class built below; the !! fails if
        // nothing matches.
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk::class.java.name, resolved.targetActivity)
        Screens.startProviders()
        return Robolectric.buildActivity(WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk::class.java, intent).setup().get()
    }

    /**
     * Flattens the three letter rows' children and clicks the first child whose tag equals the
     * word. first() throws if the word has no tile, and for a repeated word only the earliest tile
     * is taken.
     */
    private fun WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk.tap(word: String) {
        listOf(binding.letterRowTop, binding.letterRowMiddle, binding.letterRowBottom)
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .first { it.tag == word }.performClick()
    }

    /** From the app's start, the video's first caption shows as shuffled word tiles; tapped in order and checked, it is right and the next caption follows. */
    @Test
    fun captionWordsPutInOrderAreRightAndTheNextCaptionFollows() {
        val activity = YouTubeRoute.open<WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk>(R.id.sentence_puzzle_card)
        val root = activity.window.decorView
        // Tiles show their words in upper case while their tags keep the caption's case, so
        // "ANNA." showing means the first caption's tiles are in place.
        assertNotNull(Screens.waitForText(root, "ANNA."))
        "Hello, my name is Anna.".split(" ").forEach { activity.tap(it) }
        assertEquals(5, activity.binding.sentenceRowTop.childCount)
        activity.binding.checkButton.performClick()
        assertEquals(1, activity.puzzleViewModel.correctCount.value)
        assertEquals(View.VISIBLE, activity.binding.continueButton.visibility)
        activity.binding.continueButton.performClick()
        // 300 ms of looper time brings in the next caption's tiles, one of which reads "MEET".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNotNull(Screens.findText(activity.binding.letterRowTop.rootView, "MEET"))
        assertEquals("2/2", activity.binding.countView.text.toString())
    }

    /** A wrong order spends a life and leaves the sentence open; a hint puts the first word in place; the result shows the counts. */
    @Test
    fun wrongOrderSpendsALifeAndTheResultCountsIt() {
        val activity = open()
        assertNotNull(Screens.waitForText(activity.window.decorView, "MORNING,"))
        "everyone. Good morning,".split(" ").forEach { activity.tap(it) }
        activity.binding.checkButton.performClick()
        assertEquals(1, activity.puzzleViewModel.lives.value)
        assertEquals(View.INVISIBLE, activity.binding.continueButton.visibility)
        activity.binding.hintButton.performClick()
        assertEquals("Good", (activity.binding.sentenceRowTop.getChildAt(0)).tag)
        val rows = activity.binding.run { listOf(letterRowTop, letterRowMiddle, letterRowBottom) }
        // The caption has three words, so two tiles in the letter rows means only "Good" was left
        // in the sentence after the hint.
        assertEquals(2, rows.sumOf { it.childCount })
        activity.binding.resultButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = activity.supportFragmentManager.findFragmentByTag("GameResultDialog") as GameResultDialogFragment
        // The result dialog, found by its tag, counts the one wrong check and the one hint.
        assertEquals(1, result.wrongMove)
        assertEquals(1, result.hintUsed)
    }

    /** A word taken out of a full top sentence row and tapped again goes to the sentence's end, after the bottom row's word. */
    @Test
    fun wordTakenFromAFullTopRowGoesBackAtTheSentenceEnd() {
        val activity = open()
        assertNotNull(Screens.waitForText(activity.window.decorView, "MORNING,"))
        "Good morning, everyone.".split(" ").forEach { activity.tap(it) }
        activity.binding.checkButton.performClick()
        activity.binding.continueButton.performClick()
        // 700 ms of looper time, then the wait for "O'CLOCK.", brings the second caption's tiles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertNotNull(Screens.waitForText(activity.window.decorView, "O'CLOCK."))
        "I wake up at seven o'clock.".split(" ").forEach { activity.tap(it) }
        val top = activity.binding.sentenceRowTop
        (0 until top.childCount).map { top.getChildAt(it) }.first { it.tag == "up" }.performClick()
        activity.tap("up")
        // The tags, in collectTextViews order, are compared word by word with the caption that has
        // "up" moved to the end.
        assertEquals("I wake at seven o'clock. up".split(" "), activity.collectTextViews().map { it.tag })
    }
}
