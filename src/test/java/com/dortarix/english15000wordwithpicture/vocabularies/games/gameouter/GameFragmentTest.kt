/*
 * Checks the game sequence that the study screen starts from its card slider. Its first game must
 * be the monster phrase one, and five right answers must fill the progress bar to 10 and swap in
 * the reveal game. Leaving through the finish button and the exit dialog must empty the game
 * container. Both tests open a study screen of one word repeated four times and go through
 * startTheSequence, which taps the slider card and then the play button. The main looper is idled
 * after each tap so pending fragment work runs before the next lookup.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.gameouter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.monsterphrase.MonsterPhraseGameFragment
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicStudy
import com.dortarix.english15000wordwithpicture.vocabularies.games.reveal.RevealGameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {

    /** The card slider's game button asks the study screen for its game sequence. */
    private fun startTheSequence(activity: Activity) {
        activity.findViewById<View>(R.id.cvItemSlider).performClick()
        // Idling lets the main-thread work posted by the click run before the next view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.ibPlayGame).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSlidersGameButtonPlaysTheSequenceOnTheTopicsCardsAndFiveRightAnswersOpenReveal() {
        // One word four times: every picture of a round is the asked one.
        val activity = openTopicStudy("apple", "apple", "apple", "apple")
        startTheSequence(activity)
        val manager = activity.supportFragmentManager
        // The !! fails the test at once if nothing sits in the game container.
        val phrases = manager.findFragmentById(R.id.view_container_game)!!
        assertTrue(phrases is MonsterPhraseGameFragment)

        // Each right answer moves the bar by 2, and each round follows the last after 2 s.
        repeat(5) {
            phrases.requireView().findViewById<View>(R.id.imgOneFlGameTwo).performClick()
            // Two seconds of idle covers the wait before the next round, so the following tap
            // lands on the new round's pictures.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }

        // Five right answers at 2 each give the progress of 10.
        assertEquals(10, activity.findViewById<SeekBar>(R.id.seekBarGame).progress)
        assertTrue(manager.findFragmentById(R.id.view_container_game) is RevealGameFragment)
    }

    @Test
    fun exitingTheSequenceRemovesItsRunningGame() {
        val activity = openTopicStudy("apple", "apple", "apple", "apple")
        startTheSequence(activity)

        // single() fails unless exactly one GameFragment is attached, so this also checks that the
        // sequence hosts only one.
        val game = activity.supportFragmentManager.fragments.filterIsInstance<GameFragment>().single()
        game.requireView().findViewById<View>(R.id.idFinish).performClick()
        // The finish button opens a dialog, and getLatestDialog returns the one shown most
        // recently, whose exit button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The idle above lets the removal commit before the container is read.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.view_container_game))
    }
}
