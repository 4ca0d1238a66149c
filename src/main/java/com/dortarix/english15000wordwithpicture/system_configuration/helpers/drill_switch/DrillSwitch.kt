/*
 * A switch that paints its own bold, centered label over the thumb: the on label when checked and
 * the off label otherwise. Layout attributes can set the labels and the text color, and they are
 * read once at construction.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.drill_switch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

import com.dortarix.english15000wordwithpicture.R

class DrillSwitch @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
): SwitchCompat(context, attrs) {

    /**
     * Converts 14 scaled pixels to pixels, so the label follows the user's font scale.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14f * context.resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    private var thumbColor = Color.WHITE
    private var onText = "Drill ON"
    private var offText = "Drill OFF"
    private var textColor = Color.BLACK
    private val checkedColor = context.getColor(2131101299)
    private val uncheckedColor = Color.WHITE

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.DrillSwitch, 0, 0).apply {
            try {
                // Index 2 gives the on label, 1 the off label and 0 the text color; missing
                // entries keep the defaults above.
                onText = getString(2) ?: onText
                offText = getString(1) ?: offText
                textColor = getColor(0, Color.BLACK)
            } finally {
                recycle()
            }
        }

        // Redraws on every toggle so the painted label follows the checked state.
        setOnCheckedChangeListener { _, _ -> invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Get the thumb bounds
        val thumb = thumbDrawable ?: return
        val thumbBounds = thumb.bounds ?: return

        val x = thumbBounds.exactCenterX()
        val y = thumbBounds.exactCenterY()

        // Draw text on thumb
        with(textPaint) {
            color = textColor
            // Adjust text vertical position for better centering
            val textY = y + (textSize / 3)
            canvas.drawText(
                    if (isChecked) onText else offText,
                    x, textY, this
            )
        }
    }
}
