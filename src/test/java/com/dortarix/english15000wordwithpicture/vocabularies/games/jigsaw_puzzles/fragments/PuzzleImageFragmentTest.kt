/*
 * Wins the module's puzzle tile by dragging each of its twelve PuzzlePiece views onto its own
 * xCoord and yCoord. It then checks that no piece can still move and that a dialog is showing.
 * drag sends DOWN, MOVE and UP touch events whose MOVE and UP offsets are the distance from the
 * piece's current layout margins to the target. The looper is idled before the pieces are read so
 * the board is built, and for 3 s afterwards so delayed work such as the dialog runs.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.fragments

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.core.view.children
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.games.fruits
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.utils.PuzzlePiece
import com.dortarix.english15000wordwithpicture.vocabularies.games.openModuleGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PuzzleImageFragmentTest {

    @Test
    fun theModulesPuzzleTileIsWonByPlacingEveryPiece() {
        // The spread operator passes the fruits() array as the varargs word list.
        val root = openModuleGame(0, *fruits()).requireView()
        shadowOf(Looper.getMainLooper()).idle()
        val pieces = root.findViewById<RelativeLayout>(R.id.layout_2).children.filterIsInstance<PuzzlePiece>().toList()
        // Drags a piece from where it lies to the margins toX, toY.
        fun drag(piece: PuzzlePiece, toX: Int, toY: Int) {
            val params = piece.layoutParams as RelativeLayout.LayoutParams
            // For example, margins 100, 50 and a target of 400, 200 give dx 300 and dy 150.
            val (dx, dy) = (toX - params.leftMargin).toFloat() to (toY - params.topMargin).toFloat()
            // The DOWN event at 0,0 and the MOVE and UP events at dx,dy, in the piece's own
            // coordinates, drag it by that offset.
            listOf(MotionEvent.ACTION_DOWN to (0f to 0f), MotionEvent.ACTION_MOVE to (dx to dy), MotionEvent.ACTION_UP to (dx to dy))
                .forEach { (action, at) ->
                    piece.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at.first, at.second, 0))
                }
        }

        assertEquals(12, pieces.size)
        pieces.forEach { drag(it, it.xCoord, it.yCoord) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // canMove being false on every piece means each one was locked into place.
        assertTrue(pieces.none { it.canMove })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
