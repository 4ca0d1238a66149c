package com.visualizer.amplitude

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for AudioRecordView (com.github.Armen101:AudioRecordView, JitPack only, not served here):
 * a plain waveform view with the members the app calls. update() adds a recorder amplitude as a bar,
 * recreate() clears the bars.
 */
class AudioRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val amplitudes = ArrayList<Int>()
    private val paint = Paint().apply { color = Color.DKGRAY }

    fun update(amplitude: Int) {
        amplitudes.add(amplitude)
        invalidate()
    }

    fun recreate() {
        amplitudes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barWidth = 6f
        val visible = amplitudes.takeLast((width / (barWidth * 2)).toInt().coerceAtLeast(1))
        visible.forEachIndexed { i, amplitude ->
            // MediaRecorder amplitudes go up to 32767.
            val barHeight = height * (amplitude.coerceIn(0, 32767) / 32767f)
            val left = i * barWidth * 2
            canvas.drawRect(left, (height - barHeight) / 2, left + barWidth, (height + barHeight) / 2, paint)
        }
    }
}
