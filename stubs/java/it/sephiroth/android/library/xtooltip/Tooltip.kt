// Small replacement for the xTooltip library (it.sephiroth.android.library.xtooltip, not served on a
// Maven registry): the builder members the app calls; the tooltip is a PopupWindow holding a
// TextView, shown beside the anchor, closed by a touch or when its show duration ends.
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity as AndroidGravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class ClosePolicy private constructor(val insideTouch: Boolean, val outsideTouch: Boolean) {
    companion object {
        val TOUCH_ANYWHERE_NO_CONSUME = ClosePolicy(true, true)
    }
}

object Typefaces {
    /** Loads a font from the app's assets; null when the asset is missing. */
    fun get(context: Context, path: String): Typeface? =
        try { Typeface.createFromAsset(context.assets, path) } catch (e: RuntimeException) { null }
}

class Tooltip private constructor(private val builder: Builder) {
    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private var onShown: ((Tooltip) -> Unit)? = null
    private var onHidden: ((Tooltip) -> Unit)? = null
    private var onFailure: ((Tooltip) -> Unit)? = null
    private var popup: PopupWindow? = null

    val isShowing: Boolean get() = popup?.isShowing == true

    fun doOnShown(action: (Tooltip) -> Unit) = apply { onShown = action }
    fun doOnHidden(action: (Tooltip) -> Unit) = apply { onHidden = action }
    fun doOnFailure(action: (Tooltip) -> Unit) = apply { onFailure = action }

    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean) {
        val anchor = builder.anchorView ?: parent
        if (anchor.windowToken == null) { onFailure?.invoke(this); return }
        val textView = TextView(builder.context).apply {
            text = builder.text
            builder.typeface?.let { typeface = it }
            if (builder.maxWidth > 0) maxWidth = builder.maxWidth
            setPadding(24, 16, 24, 16)
            setBackgroundColor(0xEE263238.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = builder.closePolicy.outsideTouch
        window.isClippingEnabled = fitToScreen
        if (builder.closePolicy.insideTouch) textView.setOnClickListener { hide() }
        window.setOnDismissListener { onHidden?.invoke(this) }
        popup = window
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Only TOP changes the place: every other gravity shows the tooltip below the anchor, from
        // its start edge, unlike xTooltip, which puts it on the side named.
        val yOff = when (gravity) {
            Gravity.TOP -> -(anchor.height + textView.measuredHeight)
            else -> 0
        } + builder.anchorY
        window.showAsDropDown(anchor, builder.anchorX, yOff, AndroidGravity.START)
        onShown?.invoke(this)
        if (builder.showDuration > 0) Handler(Looper.getMainLooper()).postDelayed({ hide() }, builder.showDuration)
    }

    fun hide() { popup?.takeIf { it.isShowing }?.dismiss() }

    class Builder(internal val context: Context) {
        internal var anchorView: View? = null
        internal var anchorX = 0
        internal var anchorY = 0
        internal var text: CharSequence = ""
        internal var typeface: Typeface? = null
        internal var maxWidth = 0
        internal var showDuration = 0L
        internal var closePolicy = ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME

        /**
         * follow is ignored here, unlike xTooltip, where it keeps the tooltip on the anchor as the
         * anchor moves.
         */
        fun anchor(view: View, xoff: Int = 0, yoff: Int = 0, follow: Boolean = false) =
            apply { anchorView = view; anchorX = xoff; anchorY = yoff }
        fun text(text: CharSequence?) = apply { this.text = text ?: "" }
        /**
         * styleId, arrow and overlay are ignored here, unlike xTooltip: no arrow or overlay is
         * drawn and the colours are fixed.
         */
        fun styleId(styleId: Int?) = this
        fun typeface(value: Typeface?) = apply { typeface = value }
        fun maxWidth(w: Int) = apply { maxWidth = w }
        fun arrow(value: Boolean) = this
        fun closePolicy(policy: ClosePolicy) = apply { closePolicy = policy }
        fun showDuration(duration: Long) = apply { showDuration = duration }
        fun overlay(value: Boolean) = this
        fun create() = Tooltip(this)
    }
}
