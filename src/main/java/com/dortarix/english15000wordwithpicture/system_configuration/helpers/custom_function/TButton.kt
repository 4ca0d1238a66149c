package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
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
    private var shadowEnabled = false
    private var shadowHeight = 0
    private val shadowMargins = IntArray(4)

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

    fun setButtonTextSize(sizeSp: Float) = setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)

    fun setButtonGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setTextStyle(styleRes: Int) = setTextAppearance(styleRes)

    /** A font from the app's assets; a file that isn't there leaves the font as it was. */
    fun setTypefaceFromAsset(fileName: String) {
        typeface = try {
            Typeface.createFromAsset(context.assets, fileName)
        } catch (e: RuntimeException) {
            typeface
        }
    }

    fun setShadowEnabled(enabled: Boolean) {
        shadowEnabled = enabled
    }

    fun setShadowHeight(height: Int) {
        shadowHeight = height
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
    }

    fun setShadowMarginLeft(margin: Int) { shadowMargins[0] = margin }
    fun setShadowMarginTop(margin: Int) { shadowMargins[1] = margin }
    fun setShadowMarginRight(margin: Int) { shadowMargins[2] = margin }
    fun setShadowMarginBottom(margin: Int) { shadowMargins[3] = margin }

    /** Draws the button again with the shadow, corner and margins set above. */
    fun applyStyle() = refresh()

    // The gap-filling screen's option buttons: the padding inside the face (the shadow band adds
    // to the bottom), applied with the style set above by updateInnerPadding.
    var innerPaddingLeft = 0
    var innerPaddingRight = 0
    var innerPaddingTop = 0
    var innerPaddingBottom = 0

    fun updateInnerPadding() {
        setPadding(innerPaddingLeft, innerPaddingTop, innerPaddingRight, innerPaddingBottom + if (shadowEnabled) shadowHeight else 0)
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
        val disabled = face(Color.argb(96, Color.red(buttonColor), Color.green(buttonColor), Color.blue(buttonColor)))
        background = StateListDrawable().apply {
            if (shadowEnabled) {
                addState(intArrayOf(-android.R.attr.state_enabled), disabled)
                addState(intArrayOf(android.R.attr.state_pressed), onShadow(face(buttonColor), pressed, shadowHeight))
                addState(intArrayOf(), onShadow(face(buttonColor), pressed, 0))
            } else {
                addState(intArrayOf(-android.R.attr.state_enabled), disabled)
                addState(intArrayOf(android.R.attr.state_pressed), face(pressed))
                addState(intArrayOf(), face(buttonColor))
            }
        }
    }

    /** The face over the shadow band, moved down by [sunk] px (pressed). */
    private fun onShadow(face: Drawable, shadow: Int, sunk: Int) = LayerDrawable(arrayOf(face(shadow), face)).apply {
        setLayerInset(0, shadowMargins[0], shadowMargins[1] + shadowHeight, shadowMargins[2], shadowMargins[3])
        setLayerInset(1, shadowMargins[0], shadowMargins[1] + sunk, shadowMargins[2], shadowMargins[3] + shadowHeight - sunk)
    }
}
