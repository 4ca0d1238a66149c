package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.AppResourceIds

/**
 * Touch listener that swaps between a pressed and an unpressed two-layer background and moves the
 * content padding to match.
 */
class FRelativeLayout : RelativeLayout, View.OnTouchListener {

    private var pressedDrawable: Drawable? = null
    private var unpressedDrawable: Drawable? = null

    /** Whether the shadow color was set explicitly; otherwise it is derived from the button color  */
    var isShadowColorDefined: Boolean = false

    /** Radius of button's corner  */
    var cornerRadius: Int
        get() = mCornerRadius
        set(cornerRadius) {
            // Every setter rebuilds both drawables and resets padding through refresh(), so a
            // change takes effect at once.
            mCornerRadius = cornerRadius
            refresh()
        }

    /** Switch of button's shadow  */
    private var mShadowEnabled: Boolean = true

    /** Color of button  */
    var buttonColor: Int
        get() = mButtonColor
        set(color) {
            mButtonColor = color
            refresh()
        }

    /** Color of shadow(bottom part); setting it marks the shadow color as defined  */
    var shadowColor: Int
        get() = mShadowColor
        set(color) {
            mShadowColor = color
            // Once set, refresh() stops deriving the shadow color from the button color.
            isShadowColorDefined = true
            refresh()
        }
    private var mButtonColor: Int = 0
    private var mShadowColor: Int = 0
    /** Thickness of shadow  */
    private var mShadowHeight: Int = 0
    /** Radius of button's conner  */
    private var mCornerRadius: Int = 0
    /** Padding of button  */
    private var mPaddingLeft: Int = 0
    private var mPaddingRight: Int = 0
    private var mPaddingTop: Int = 0
    private var mPaddingBottom: Int = 0

    /** Height of shadow  */
    var shadowHeight: Int
        get() = mShadowHeight
        set(shadowHeight) {
            mShadowHeight = shadowHeight
            refresh()
        }

    /** Define whether use shadow; changing it resets the shadow height to 0  */
    var isShadowEnabled: Boolean
        get() = mShadowEnabled
        set(shadowEnabled) {
            mShadowEnabled = shadowEnabled
            // Goes through the shadowHeight setter, so turning the shadow back on keeps a height
            // of 0 until shadowHeight is set again.
            shadowHeight = 0
            refresh()
        }

    /**
     * This constructor never calls refresh(), so no background is built until a setter, setEnabled
     * or refresh runs.
     */
    constructor(context: Context?) : super(context) {
        init()
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Defaults are loaded first so that parseAttrs only overrides the attributes present in
        // XML.
        init()
        parseAttrs(context, attrs)
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
        parseAttrs(context, attrs)
        setOnTouchListener(this)
    }


    /**
     * Layer 0 is the bottom shape and layer 1 the top; the top is inset by mShadowHeight at the
     * bottom. With height 40 and shadow 4, the top covers 0..36 and a 4px strip of bottomColor
     * shows at 36..40.
     */
    private fun createDrawable(cornerRadius: Int, topColor: Int, bottomColor: Int): LayerDrawable {
        val outerRadius = cornerRadius.toFloat()

        // Eight values give an x and y radius for each of the four corners, all equal here.
        val outerRadii = floatArrayOf(
            outerRadius, outerRadius, outerRadius, outerRadius,
            outerRadius, outerRadius, outerRadius, outerRadius
        )

        // Creating the top part of the layer drawable
        val topRoundRectShape = RoundRectShape(outerRadii, null, null)
        val topShape = ShapeDrawable(topRoundRectShape)
        topShape.paint.color = topColor

        // Creating the bottom part of the layer drawable
        val bottomRoundRectShape = RoundRectShape(outerRadii, null, null)
        val bottomShape = ShapeDrawable(bottomRoundRectShape)
        bottomShape.paint.color = bottomColor

        // Creating the layer drawable with both the shapes
        val layers = arrayOf(bottomShape, topShape)
        val drawable = LayerDrawable(layers)

        // Applying insets to create the background drawable based on whether the shadow is enabled or not
        if (isShadowEnabled && topColor != Color.TRANSPARENT) {
            // In the unpressed shadow state the bottom layer fills the whole view, so its color
            // shows only as the strip below the top layer.
            drawable.setLayerInset(0, 0, 0, 0, 0)
        } else {
            // Here the bottom layer is pushed down by mShadowHeight; with a transparent top, the
            // pressed face appears shifted down by the shadow height.
            drawable.setLayerInset(0, 0, mShadowHeight, 0, 0)
        }
        drawable.setLayerInset(1, 0, 0, 0, mShadowHeight)

        return drawable
    }


    /**
     * Initialize common variables.
     */
    private fun init() {
        mShadowEnabled = true
        val resources = resources
        if (resources != null) { // default colors
            mButtonColor = ContextCompat.getColor(context, AppResourceIds.color.shared_white)
            mShadowColor = ContextCompat.getColor(context, AppResourceIds.color.shared_fbutton_color_asbestos)
            mShadowHeight = resources.getDimensionPixelSize(
                    AppResourceIds.dimen.shared_fbutton_default_shadow_height)
            mCornerRadius = resources.getDimensionPixelSize(
                    AppResourceIds.dimen.shared_fbutton_default_conner_radius)
        }
    }

    /** get attributes from xml  */
    @SuppressLint(
        "CustomViewStyleable", "ResourceAsColor",
        "ResourceType"
    )
    private fun parseAttrs(context: Context, attrs: AttributeSet) {
        var typedArray = context.obtainStyledAttributes(attrs, AppResourceIds.styleable.FButton)
        // Only attributes actually written in XML are listed, so unset ones keep the values from
        // init().
        val size = typedArray.indexCount
        for (i in 0 until size) {
            val attr = typedArray.getIndex(i)

            when (attr) {
                AppResourceIds.styleable.FButton_shadowEnabled -> mShadowEnabled = typedArray.getBoolean(attr, true)
                AppResourceIds.styleable.FButton_buttonColor -> {
                    mButtonColor = typedArray.getColor(
                        attr, AppResourceIds.color.shared_fbutton_default_color)
                }
                AppResourceIds.styleable.FButton_shadowColor -> {
                    mShadowColor = typedArray.getColor(
                        attr, AppResourceIds.color.shared_fbutton_default_shadow_color)
                    isShadowColorDefined = true
                }
                AppResourceIds.styleable.FButton_shadowHeight -> {
                    mShadowHeight = typedArray.getDimensionPixelSize(
                        attr,
                        AppResourceIds.dimen.shared_fbutton_default_shadow_height)
                }
                AppResourceIds.styleable.FButton_cornerRadius -> {
                    mCornerRadius = typedArray.getDimensionPixelSize(
                        attr,
                        AppResourceIds.dimen.shared_fbutton_default_conner_radius)
                }
            }
        }
        typedArray.recycle()

        // Base padding is read separately and kept, because refresh() and onTouch add the shadow
        // height on top of it each time.
        typedArray = context.obtainStyledAttributes(attrs,
            intArrayOf(android.R.attr.paddingLeft, android.R.attr.paddingRight))
        // Indices 0 and 1 follow the order of the attribute array above.
        mPaddingLeft = typedArray.getDimensionPixelSize(0, 0)
        mPaddingRight = typedArray.getDimensionPixelSize(1, 0)
        typedArray.recycle()
        typedArray = context.obtainStyledAttributes(attrs,
            intArrayOf(android.R.attr.paddingTop, android.R.attr.paddingBottom))

        mPaddingTop = typedArray.getDimensionPixelSize(0, 0)
        mPaddingBottom = typedArray.getDimensionPixelSize(1, 0)
        typedArray.recycle()
    }

    /**
     * Update the background of button when button is pressed or unpressed.
     *
     * @param drawable the background of button to be set
     */
    private fun updateBackground(drawable: Drawable?) {
        if (drawable == null) return
        background = drawable

    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                updateBackground(pressedDrawable)
                // Keeps the extra top padding but drops the extra bottom padding, giving the
                // content mShadowHeight more room at the bottom while pressed.
                setPadding(mPaddingLeft, mPaddingTop + mShadowHeight, mPaddingRight, mPaddingBottom)
            }

            MotionEvent.ACTION_MOVE -> {
                val rect = Rect()
                view.getLocalVisibleRect(rect)
                // Reverts only when the point lies outside the visible rect both shifted down and
                // shifted up by three shadow heights. With a shadow of 4px, the finger can stray
                // about 12px before the button looks released.
                if (!rect.contains(motionEvent.x.toInt(), motionEvent.y.toInt() + mShadowHeight * 3) &&
                    !rect.contains(motionEvent.x.toInt(), motionEvent.y.toInt() - mShadowHeight * 3)) {
                    updateBackground(unpressedDrawable)
                    setPadding(mPaddingLeft, mPaddingTop + mShadowHeight, mPaddingRight,
                        mPaddingBottom + mShadowHeight)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                updateBackground(unpressedDrawable)
                setPadding(mPaddingLeft, mPaddingTop + mShadowHeight, mPaddingRight,
                    mPaddingBottom + mShadowHeight)
            }

            else -> {}
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Builds the background once XML attributes and children are in place.
        refresh()
    }

    /**
     * Update the background of button when button's color, shadow's color, state, etc are changed.
     */
    fun refresh() {
        val alpha = Color.alpha(mButtonColor)
        // generate default shadow color when it is not defined

        //create HSV color for {mButtonColor}
        val colorHSV = FloatArray(3)
        // Derives a darker shadow: HSV value times 0.8, alpha kept. A value of 1.0 becomes 0.8.
        Color.colorToHSV(mButtonColor, colorHSV)
        // set Value of colorHSV to 80%
        colorHSV[2] *= 0.8f
        if (!isShadowColorDefined) mShadowColor = Color.HSVToColor(alpha, colorHSV)
        // states handlers, color ans shadow handles here
        if (isEnabled) { // enable state
            if (isShadowEnabled) { // use shadow
                // create drawable for both states
                pressedDrawable = createDrawable(cornerRadius, Color.TRANSPARENT, mButtonColor)
                unpressedDrawable = createDrawable(cornerRadius, mButtonColor, mShadowColor)
            } else { // no shadow
                // no shadow means the shadow height equals 0
                mShadowHeight = 0
                pressedDrawable = createDrawable(cornerRadius, mShadowColor, Color.TRANSPARENT)
                unpressedDrawable = createDrawable(cornerRadius, mButtonColor, Color.TRANSPARENT)
            }
        } else { // disable state
            // change HSV saturability of  {mButtonColor} to 25%
            Color.colorToHSV(mButtonColor, colorHSV)
            // Disabled state cuts saturation to a quarter and draws that color instead of the shadow color;
            // both states get the same drawable, so pressing shows no color change.
            colorHSV[1] *= 0.25f
            val disabledColor = Color.HSVToColor(alpha, colorHSV)
            pressedDrawable = createDrawable(cornerRadius, disabledColor, Color.TRANSPARENT)
            unpressedDrawable = createDrawable(cornerRadius, disabledColor, Color.TRANSPARENT)
        }
        updateBackground(unpressedDrawable)
        setPadding(mPaddingLeft, mPaddingTop + mShadowHeight, mPaddingRight,
            mPaddingBottom + mShadowHeight)
    }

    /**
     * Manually set if Frelativelayout is enabled.
     *
     * @param enabled whether FRelativeLayout is enabled
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Rebuilds the drawables so the enabled or disabled colors apply.
        refresh()
    }

    /**
     * Use this rather than setPadding; refresh() and touches reapply the stored values plus the
     * shadow height and would overwrite direct padding.
     */
    fun setFButtonPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mPaddingLeft = left
        mPaddingRight = right
        mPaddingTop = top
        mPaddingBottom = bottom
        refresh()
    }

}
