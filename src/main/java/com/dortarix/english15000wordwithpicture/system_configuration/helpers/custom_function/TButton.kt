package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds

/**
 * The flat button of the app's screens: a rounded face in buttonColor (FButton attributes, as
 * FRelativeLayout reads them), drawn darker while pressed and faded while disabled.
 */
class TButton : AppCompatButton {
    private var buttonColor = ContextCompat.getColor(context, AppResourceIds.color.shared_fbutton_default_color)
    private var shadowColor: Int? = null
    private var cornerRadius = resources.getDimensionPixelSize(AppResourceIds.dimen.shared_fbutton_default_conner_radius)

    constructor(context: Context) : super(context) { refresh() }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, AppResourceIds.styleable.FButton)
        buttonColor = typedArray.getColor(AppResourceIds.styleable.FButton_buttonColor, buttonColor)
        cornerRadius = typedArray.getDimensionPixelSize(AppResourceIds.styleable.FButton_cornerRadius, cornerRadius)
        typedArray.recycle()
        refresh()
    }

    /** A new face colour (the pressed shade follows it). */
    fun setButtonColor(color: Int) {
        buttonColor = color
        refresh()
    }

    /** The shade drawn while pressed. */
    fun setShadowColor(color: Int) {
        shadowColor = color
        refresh()
    }

    private fun face(color: Int) = GradientDrawable().apply {
        cornerRadius = this@TButton.cornerRadius.toFloat()
        setColor(color)
    }

    private fun refresh() {
        val hsv = FloatArray(3)
        Color.colorToHSV(buttonColor, hsv)
        hsv[2] *= 0.8f
        val pressed = shadowColor ?: Color.HSVToColor(Color.alpha(buttonColor), hsv)
        background = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), face(Color.argb(96, Color.red(buttonColor), Color.green(buttonColor), Color.blue(buttonColor))))
            addState(intArrayOf(android.R.attr.state_pressed), face(pressed))
            addState(intArrayOf(), face(buttonColor))
        }
    }
}
