/*
 * Turns a fling on the puzzle grid into a callback carrying the adapter position of the tile where
 * the finger went down and the fling's dominant direction. The gesture detector sees touch events
 * twice over: while the grid decides whether to intercept them, and in the grid's own touch
 * handling. The grid's normal touch behaviour still runs alongside it.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.sliding_puzzle.utils

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.GridView
import kotlin.math.abs

/**
 * The sliding puzzle's board: a GridView that reports a swipe on a tile as (tile position, direction),
 * so the tile can slide towards the blank.
 */
class GridViewGesture(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {

    enum class Direction { UP, DOWN, LEFT, RIGHT }

    var onSwipeListener: ((position: Int, direction: Direction) -> Unit)? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector follow the gesture on to onFling.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the starting event there is no tile to move, so the fling is left unhandled.
            val start = e1 ?: return false
            val position = pointToPosition(start.x.toInt(), start.y.toInt())
            if (position == INVALID_POSITION) return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // The larger displacement picks the axis, and a tie counts as vertical; dx = 30, dy =
            // -50 gives UP, since screen y grows downward.
            val direction = if (abs(dx) > abs(dy)) {
                if (dx > 0) Direction.RIGHT else Direction.LEFT
            } else {
                if (dy > 0) Direction.DOWN else Direction.UP
            }
            onSwipeListener?.invoke(position, direction)
            return true
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees the events even when a tile view takes the touch; returning super's
        // answer leaves interception as GridView decides.
        gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev)
    }
}
