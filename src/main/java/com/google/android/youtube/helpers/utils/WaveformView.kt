/*
 * Draws a waveform as one vertical line per pixel column, green up to the playback cursor and
 * light gray after it, with a red cursor line across the full height. Callers supply samples with
 * setWaveform and position with setPlayProgress, and each triggers a redraw. Touches report a seek
 * fraction to the listener but never move the cursor themselves.
 */
package com.google.android.youtube.helpers.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.google.android.gms.internal.mlkit_common.MathHelper


class WaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val playedPaint = Paint().apply {
        color = Color.parseColor("#4CAF50")
        strokeWidth = 2f
        isAntiAlias = true
    }
    private val unplayedPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = 2f
        isAntiAlias = true
    }
    private val cursorPaint = Paint().apply {
        color = Color.RED
        strokeWidth = 3f
        isAntiAlias = true
    }

    private var waveformData: FloatArray = floatArrayOf()
    private var playProgress: Float = 0f

    /**
     * Stays null until setOnSeekListener is called; touches are still consumed, but nobody is
     * notified.
     */
    private var seekListener: ((Float) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (waveformData.isEmpty()) return

        val midY = height / 2f
        // A sample of 1.0 reaches the top and bottom edges.
        val maxAmplitude = midY
        // With 1000 samples and a width of 500, step is 2, so column x reads sample 2x.
        val step = waveformData.size.toFloat() / width
        // With a width of 500 and progress 0.3, the cursor sits at column 150.
        val cursorX = (width * playProgress).toInt()

        // Рисуем waveform
        for (x in 0 until width) {
            val dataIndex = (x * step).toInt()
            if (dataIndex >= waveformData.size) continue
            val amplitude = waveformData[dataIndex] * maxAmplitude
            val paint = if (x <= cursorX) playedPaint else unplayedPaint
            canvas.drawLine(x.toFloat(), midY - amplitude, x.toFloat(), midY + amplitude, paint)
        }

        // Рисуем курсор
        canvas.drawLine(cursorX.toFloat(), 0f, cursorX.toFloat(), height.toFloat(), cursorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // With a width of 400, a touch at x 100 gives 0.25.
            val progress = MathHelper.clamp(event.x / width, 0f, 1f)
            seekListener?.invoke(progress)
            // Returning true on ACTION_DOWN lets the view keep receiving the MOVE events that
            // follow.
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setWaveform(data: FloatArray) {
        // Keeps the caller's array itself, so later edits to it appear on the next redraw.
        waveformData = data
        invalidate()
    }

    fun setPlayProgress(progress: Float) {
        playProgress = MathHelper.clamp(progress, 0f, 1f)
        invalidate()
    }

    fun setOnSeekListener(listener: (Float) -> Unit) {
        seekListener = listener
    }
}
