/*
 * Lays the level word's letters out as buttons, in shuffled order and evenly spaced on a ring
 * around the view's centre, then tracks a drag that collects each letter it passes over once.
 * Listeners get onLetterAdded with the new button and a snapshot of the selection, and
 * onDragCompleted with the whole selection when the finger lifts or the gesture is cancelled.
 * Button positions depend on the view's size, so they are recomputed on each size change, shuffle
 * and reset. Before layout, every button sits at the origin with a radius of zero.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * The word game's letter pad: the level word's letters on a circle; a drag across letters selects them
 * (each added letter is reported to the listeners) and lifting the finger hands on the selection.
 */
class GamePadView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Notified in the order added; nothing here removes a listener.
     */
    private val listeners = ArrayList<PadViewListener>()
    private val buttons = ArrayList<PadButton>()
    /**
     * Buttons in the order the drag reached them, each at most once.
     */
    private val selected = ArrayList<PadButton>()
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(33, 150, 243) }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 152, 0) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 152, 0); strokeWidth = 8f }

    fun addListener(listener: PadViewListener) {
        listeners.add(listener)
    }

    fun setWordList(level: TLevel) {
        buttons.clear()
        // Each letter becomes its own button together with its index in the word, so repeated
        // letters give separate buttons.
        level.word.forEachIndexed { i, c -> buttons.add(PadButton(i.toString(), c, null)) }
        buttons.shuffle()
        onReset()
        requestLayout()
    }

    fun shuffleLetters() {
        buttons.shuffle()
        placeButtons()
        invalidate()
    }

    fun onReset() {
        selected.clear()
        placeButtons()
        invalidate()
    }

    /**
     * A tenth of the shorter side, e.g. 60 px on a 600 x 800 view; it sets the circle size, the
     * touch radius and the text size.
     */
    private fun buttonRadius() = min(width, height) / 10f

    private fun placeButtons() {
        val cx = width / 2f
        val cy = height / 2f
        // Keeps each circle inside the view: on 600 x 800 the ring is 300 - 72 = 228 px from the
        // centre.
        val ring = min(width, height) / 2f - buttonRadius() * 1.2f
        // Angles start at the top (a quarter turn back) and run clockwise on screen, since y grows
        // downward; five letters sit 72 degrees apart.
        buttons.forEachIndexed { i, button ->
            val angle = 2 * Math.PI * i / buttons.size - Math.PI / 2
            button.pointf = PointF(cx + ring * cos(angle).toFloat(), cy + ring * sin(angle).toFloat())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placeButtons()
    }

    /**
     * The first button whose circle contains the point; a button without a position never matches.
     */
    private fun buttonAt(x: Float, y: Float): PadButton? =
        buttons.firstOrNull { b -> b.pointf?.let { hypot(it.x - x, it.y - y) <= buttonRadius() } == true }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val button = buttonAt(event.x, event.y)
                // Letters already selected are skipped, so dragging back over one neither removes
                // nor repeats it.
                if (button != null && button !in selected) {
                    selected.add(button)
                    // Each listener gets a copy that later drag steps do not change.
                    listeners.forEach { it.onLetterAdded(button, selected.toList()) }
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Copied before clearing, so listeners get the finished selection, which is empty
                // if no letter was touched.
                val result = selected.toList()
                selected.clear()
                invalidate()
                listeners.forEach { it.onDragCompleted(result) }
            }
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = buttonRadius()
        textPaint.textSize = radius
        // Lines join consecutive selected letters in drag order; they are drawn first, so the
        // circles cover their ends.
        selected.zipWithNext().forEach { (a, b) ->
            val p = a.pointf ?: return@forEach
            val q = b.pointf ?: return@forEach
            canvas.drawLine(p.x, p.y, q.x, q.y, linePaint)
        }
        buttons.forEach { button ->
            val p = button.pointf ?: return@forEach
            canvas.drawCircle(p.x, p.y, radius, if (button in selected) selectedPaint else circlePaint)
            // Moving the baseline down a third of the radius roughly centres the letter.
            canvas.drawText(button.title.uppercase(), p.x, p.y + radius / 3, textPaint)
        }
    }
}
