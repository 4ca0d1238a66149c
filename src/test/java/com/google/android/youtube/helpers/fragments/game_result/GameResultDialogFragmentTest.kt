/*
 * Robolectric test of the game result dialog: it fills the dialog's arguments with one game's
 * counts, shows it on a bare activity, reads the formatted labels from the dialog's own window and
 * clicks continue to check that the click reaches the listener set before show.
 */
package com.google.android.youtube.helpers.fragments.game_result

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameResultDialogFragmentTest {

    /** The score after a caption game: the numeric string ids (public.xml) give the labels, a button reaches the listener. */
    @Test
    fun showsTheScoreAndStatRowsOfAGame() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var continued = false
        val fragment = GameResultDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("score", 12); putInt("hintUsed", 3); putInt("skipUsed", 1)
                putInt("wrongMove", 2); putInt("rightMove", 9); putInt("totalNumberSentencesLearn", 4)
            }
            listener = object : GameResultDialogFragment.Listener {
                override fun onContinueClicked() { continued = true }
                override fun onExitClicked() {}
            }
        }
        fragment.show(activity.supportFragmentManager, "GameResultDialog")
        // show only schedules the fragment transaction, so the main looper must be idled before
        // the dialog and its views exist.
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog has a window of its own, so its views are searched from that window's decor
        // view rather than the activity's.
        val root = fragment.dialog!!.window!!.decorView
        // Ids are resolved by name at run time; an unknown name gives 0, findViewById then finds
        // nothing, and reading its text fails the test.
        fun text(name: String) = root.findViewById<TextView>(
            activity.resources.getIdentifier(name, "id", activity.packageName)).text.toString()
        assertEquals("Score: 12", text("score_text"))
        assertEquals("Hints used: 3", text("hints_used_text"))
        assertEquals("Correct moves: 9", text("right_moves_text"))
        assertEquals("Total sentences learned: 4", text("total_sentences_text"))
        // The title is only checked to be non-empty, so its wording can change without breaking
        // this test.
        assertTrue(text("title_text").isNotEmpty())
        root.findViewById<View>(activity.resources.getIdentifier("continue_button", "id", activity.packageName)).performClick()
        // continued changes only in onContinueClicked, so this shows the button reached the
        // listener.
        assertTrue(continued)
    }
}
