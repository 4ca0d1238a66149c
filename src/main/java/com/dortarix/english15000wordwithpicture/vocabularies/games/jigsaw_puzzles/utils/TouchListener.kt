/*
 * Drags a jigsaw piece with the finger; a piece let go near its place snaps into it, stays there
 * and goes under the loose pieces, and the game is asked whether it is over.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.fragments.PuzzleImageFragment
import kotlin.math.hypot

class TouchListener(private val onPiecePlaced: () -> Unit) : View.OnTouchListener {
    /**
     * Lets a PuzzleImageFragment pass its checkGameOver, which is called after each piece snaps
     * into place.
     */
    constructor(fragment: PuzzleImageFragment) : this(fragment::checkGameOver)

    /**
     * The offset from the finger's screen position to the piece's margins, set on ACTION_DOWN.
     * There is one pair per listener, so each new down overwrites it.
     */
    private var xDelta = 0f
    private var yDelta = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val piece = view as PuzzlePiece
        // A locked piece still consumes the event, so the touch goes no further.
        if (!piece.canMove) return true
        val x = motionEvent.rawX
        val y = motionEvent.rawY
        // A tenth of the piece's diagonal: a 300 x 400 px piece has a 500 px diagonal and snaps
        // within 50 px of its place.
        val tolerance = hypot(view.width.toDouble(), view.height.toDouble()) / 10
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        // Masking drops the pointer index bits, so these cases still match during multi-touch.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                xDelta = x - layoutParams.leftMargin
                yDelta = y - layoutParams.topMargin
                piece.bringToFront()
            }
            MotionEvent.ACTION_MOVE -> {
                // Subtracting the down offset keeps the grabbed point under the finger instead of
                // jumping the piece's corner to it.
                layoutParams.leftMargin = (x - xDelta).toInt()
                layoutParams.topMargin = (y - yDelta).toInt()
                view.layoutParams = layoutParams
            }
            MotionEvent.ACTION_UP -> {
                val xDiff = (piece.xCoord - layoutParams.leftMargin).toDouble()
                val yDiff = (piece.yCoord - layoutParams.topMargin).toDouble()
                if (hypot(xDiff, yDiff) <= tolerance) {
                    layoutParams.leftMargin = piece.xCoord
                    layoutParams.topMargin = piece.yCoord
                    piece.layoutParams = layoutParams
                    piece.canMove = false
                    // Moved to child index 0 so loose pieces draw over placed ones.
                    sendViewToBack(piece)
                    onPiecePlaced()
                }
            }
        }
        return true
    }

    private fun sendViewToBack(child: View) {
        // Does nothing for a view outside a ViewGroup; re-adding at index 0 keeps the child's
        // layout params.
        val parent = child.parent as? android.view.ViewGroup ?: return
        parent.removeView(child)
        parent.addView(child, 0)
    }
}
