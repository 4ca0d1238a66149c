package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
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

    // The caption games' option buttons: text style, size and gravity, an asset font, a 3D edge
    // (shadowHeight px of the shade under the face), corners and the padding inside the face.
    private var shadowEnabled = false
    private var shadowHeight = 0
    var innerPaddingLeft = 0
    var innerPaddingRight = 0
    var innerPaddingTop = 0
    var innerPaddingBottom = 0

    fun setTextStyle(resId: Int) = setTextAppearance(resId)

    fun setButtonTextSize(sizeSp: Float) = setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)

    fun setButtonGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setTypefaceFromAsset(fileName: String) {
        typeface = Typeface.createFromAsset(context.assets, fileName)
    }

    fun setShadowEnabled(enabled: Boolean) {
        shadowEnabled = enabled
        refresh()
    }

    fun setShadowHeight(height: Int) {
        shadowHeight = height
        refresh()
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
        refresh()
    }

    fun updateInnerPadding() =
        setPadding(innerPaddingLeft, innerPaddingTop, innerPaddingRight, innerPaddingBottom + if (shadowEnabled) shadowHeight else 0)

    private fun face(color: Int) = GradientDrawable().apply {
        cornerRadius = this@TButton.cornerRadius.toFloat()
        setColor(color)
    }

    private fun refresh() {
        val hsv = FloatArray(3)
        Color.colorToHSV(buttonColor, hsv)
        hsv[2] *= 0.8f
        val pressed = shadowColor ?: Color.HSVToColor(Color.alpha(buttonColor), hsv)
        val states = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), face(Color.argb(96, Color.red(buttonColor), Color.green(buttonColor), Color.blue(buttonColor))))
            addState(intArrayOf(android.R.attr.state_pressed), face(pressed))
            addState(intArrayOf(), face(buttonColor))
        }
        background = if (!shadowEnabled || shadowHeight <= 0) states
            else LayerDrawable(arrayOf(face(pressed), states)).apply { setLayerInset(1, 0, 0, 0, shadowHeight) }
    }
}
