package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.fragments

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class WordGameFragmentTest {

    private lateinit var game: Fragment

    // The pad's five letters stand on a circle, the first at the top.
    private fun touch(action: Int, button: Int) {
        val angle = 2 * Math.PI * button / 5 - Math.PI / 2
        game.requireView().findViewById<View>(R.id.padview).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), action, 200 + 152 * cos(angle).toFloat(), 200 + 152 * sin(angle).toFloat(), 0))
    }

    // Opens the game on "river" and drags the word on its pad; gives the letters' path.
    private fun solveRiver(): List<Int> {
        game = openTopicGame(1, "river")
        val root = game.requireView()
        root.findViewById<View>(R.id.padview).layout(0, 0, 400, 400)
        // Touching a letter shows it; letting go there guesses that one letter, which is wrong.
        val letters = (0 until 5).map { button ->
            touch(MotionEvent.ACTION_DOWN, button)
            root.findViewById<TextView>(R.id.txt_selected_letters).text.toString().also { touch(MotionEvent.ACTION_UP, button) }
        }
        val path = mutableListOf<Int>()
        "river".forEach { c -> path += letters.indices.first { it !in path && letters[it].equals(c.toString(), true) } }

        touch(MotionEvent.ACTION_DOWN, path.first())
        path.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, path.last())
        return path
    }

    @Test
    fun aOneLetterGuessThenTheWordDraggedEndsTheLevelWithCoins() {
        val path = solveRiver()
        // Another guess while the won level waits for its result dialog wins nothing more.
        touch(MotionEvent.ACTION_DOWN, path.first()); touch(MotionEvent.ACTION_UP, path.first())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals("10", game.requireView().findViewById<TextView>(R.id.tvCoinsCount).text.toString())
    }

    @Test
    fun leavingTheGameWhileTheWonLevelWaitsShowsNoResult() {
        solveRiver()
        game.requireView().findViewById<View>(R.id.imbFinish).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertFalse(game.isAdded)
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
    }
}
