/*
 * Plays a word-search board for the single word book on easy difficulty. It waits for the board to
 * build, lays it out, finds the word across or down in the 8 x 8 letters, and drags touch events
 * over the grid's cells. A wrong drag must add no dialog, while the right one must show a second
 * dialog and start the level-up sound.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.views.board

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicGame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class WordFinderFragmentTest {

    @Test
    fun findingTheTopicsWordOnAnEasyBoardWinsTheRound() {
        val players = ArrayList<ShadowMediaPlayer>()
        // Every MediaPlayer created from now on is recorded, so the level-up one can be found at
        // the end.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val root = openTopicGame(11, "book").requireView()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.menuDifficultyEasy).performClick()
        val grid = root.findViewById<RecyclerView>(R.id.activityBoardGrid)
        // The board is built on a background thread.
        val loading = root.findViewById<View>(R.id.boardLoading)
        // This makes up to 100 polls of 20 ms, each running the main looper's queued work, so the
        // wait lasts about two seconds at most.
        repeat(100) { if (loading.visibility == View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 800, 3000)
        val letters = (0 until 64).map { (grid.getChildAt(it) as TextView).text[0] }
        // A column of at most 4 keeps the four cells in one row: i = 12 checks cells 12 to 15.
        fun across(i: Int) = i % 8 <= 4 && (0..3).all { letters[i + it] == "BOOK"[it] }
        // Steps of 8 go down a column, and a row of at most 4 keeps all four cells on the board: i
        // = 5 checks 5, 13, 21 and 29.
        fun down(i: Int) = i / 8 <= 4 && (0..3).all { letters[i + 8 * it] == "BOOK"[it] }
        // Easy boards hide words across or down.
        val start = (0 until 64).first { across(it) || down(it) }
        val end = if (across(start)) start + 3 else start + 24
        fun drag(from: Int, to: Int) = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, cell) ->
            val child = grid.getChildAt(cell)
            grid.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                child.left + child.width / 2f, child.top + child.height / 2f, 0))
        }

        // A stretch of the board that isn't the word finds nothing.
        drag(if (start == 0) 8 else 0, if (start == 0) 11 else 3)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        drag(start, end)

        // The congratulations dialog follows the difficulty chooser, and the level-up sound plays.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single { it.sourceResId == R.raw.levelup }.state)
    }
}
