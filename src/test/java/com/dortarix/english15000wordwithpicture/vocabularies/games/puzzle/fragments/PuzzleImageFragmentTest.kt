/*
 * Plays the topic's puzzle game on the fruits words, opened from the study screen with tapGame. It
 * first waits for the lemon picture file in the app's data folder. It then checks that a piece
 * dropped 300 away from its slot can still move, and that moving every piece onto its own xCoord
 * and yCoord locks them all and shows a dialog. drag sends DOWN, MOVE and UP events offset by the
 * distance from the piece's current margins to the target.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.puzzle.fragments

import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.core.view.children
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.fruits
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.utils.PuzzlePiece
import com.dortarix.english15000wordwithpicture.vocabularies.games.openTopicStudy
import com.dortarix.english15000wordwithpicture.vocabularies.games.tapGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PuzzleImageFragmentTest {

    @Test
    fun aPieceDroppedAwayStaysLooseAndEveryPiecePlacedWinsTheRound() {
        val activity = openTopicStudy(*fruits())
        // The word's picture comes from the content folder while the topic loads.
        val picture = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data/image/lemon.png")
        // Waits up to 300 times, 10 ms apart (about 3 s). length() is 0 for a missing file too, so
        // this waits until the file exists and has content.
        repeat(300) { if (picture.length() == 0L) Thread.sleep(10) }
        val root = tapGame(activity, 0).requireView()
        val pieces = root.findViewById<RelativeLayout>(R.id.layout).children.filterIsInstance<PuzzlePiece>().toList()
        // Drags a piece from where it lies to the margins toX, toY.
        fun drag(piece: PuzzlePiece, toX: Int, toY: Int) {
            val params = piece.layoutParams as RelativeLayout.LayoutParams
            val (dx, dy) = (toX - params.leftMargin).toFloat() to (toY - params.topMargin).toFloat()
            listOf(MotionEvent.ACTION_DOWN to (0f to 0f), MotionEvent.ACTION_MOVE to (dx to dy), MotionEvent.ACTION_UP to (dx to dy))
                .forEach { (action, at) ->
                    piece.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at.first, at.second, 0))
                }
        }

        assertEquals(12, pieces.size)
        // A drop 300 off its slot in both axes leaves piece 0 loose, so it can still be moved.
        drag(pieces[0], pieces[0].xCoord + 300, pieces[0].yCoord + 300)
        assertTrue(pieces[0].canMove)
        // Piece 0 is dragged again from its loose spot, and because the offset is worked out from
        // its current margins it lands on its slot.
        pieces.forEach { drag(it, it.xCoord, it.yCoord) }
        // Three seconds of idle let delayed work, such as showing the dialog, run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertTrue(pieces.none { it.canMove })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
