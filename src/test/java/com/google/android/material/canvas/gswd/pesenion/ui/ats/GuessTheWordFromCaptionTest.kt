/*
 * Plays the guess-the-word game from its home card. YouTubeRoute.open returns the game activity.
 * The test finds letter buttons by their Char tag across the three letter rows, taps them, and
 * reads the gap slots back as one string. It then moves through both captions until the result
 * dialog holds the score.
 */
package com.google.android.material.canvas.gswd.pesenion.ui.ats

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.google.android.material.theme.hub.psenon.ui.aies.YouTubeRoute
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuessTheWordFromCaptionTest {
    /** From the app's start, the guess-the-word card opens the game: a caption hides a word; its letters tapped in order guess it. */
    @Test
    fun guessTheWordCardHidesAWordThatLettersTappedInOrderGuess() {
        val activity = YouTubeRoute.open<R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff>(R.id.guess_the_word_card)
        val root = activity.window.decorView
        // Easy mode hides the caption's longest word of 3-5 different letters.
        assertNotNull(Screens.waitForText(root, "Hello, my ____ is Anna."))
        val binding = activity.binding
        // single() fails the test if no button carries the tag, or if more than one does, so each
        // letter must appear exactly once across the three rows.
        fun letter(c: Char) = listOf(binding.letterRowTop, binding.letterRowMiddle, binding.letterRowBottom)
            .flatMap { (it as ViewGroup).children.toList() }.single { it.tag == c }
        fun slots() = activity.collectTextViews().joinToString("") { it.text }
        letter('e').performClick()
        // Letters count only in order: 'e' is in "name" but is not its first letter, so no slot
        // fills.
        assertEquals("____", slots())
        "name".forEach { letter(it).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("NAME", slots())
        assertNotNull(Screens.findText(root, "Hello, my name is Anna."))
        assertEquals(View.VISIBLE, binding.continueButton.visibility)
        // Continue: the next caption hides "Nice"; after the last caption the result shows.
        binding.continueButton.performClick()
        // 400 ms of looper time lets the move to the next caption, which is posted with a delay,
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertNotNull(Screens.findText(root, "____ to meet you."))
        "nice".forEach { letter(it).performClick() }
        binding.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val result = activity.supportFragmentManager.findFragmentByTag("GameResultDialog") as GameResultDialogFragment
        // The dialog is found by its tag, and with both captions guessed its score is 2.
        assertEquals(2, result.score)
    }
}
