package com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import kotlin.math.abs

/**
 * A text view whose words can be tapped: the tapped word is marked (background colour, and an
 * underline when set) and handed to the SelectableWordListeners with its line and its x position,
 * which showToolTipWindow uses to place a tooltip under it.
 */
open class SelectableWordTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var toolTipListener: SelectableWordListeners? = null
    private var backgroundWordColor = Color.YELLOW
    private var underline = false
    private val marks = mutableListOf<Any>()
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** The colour of the text's words (the gap-filling screen's sentence). */
    var wordColor: Int
        get() = currentTextColor
        set(value) = setTextColor(value)

    /** While false, a tap picks no word. */
    var selectableWords = true

    fun setToolTipListener(listener: SelectableWordListeners) {
        toolTipListener = listener
    }

    fun setBackgroundWordColor(color: Int) {
        backgroundWordColor = color
    }

    fun setUnderline(underline: Boolean) {
        this.underline = underline
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (toolTipListener == null || !selectableWords) return handled
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP ->
                if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop) selectWordAt(event.x, event.y)
        }
        return true
    }

    /** Picks the word under (x, y) in this view; returns false when there is none. */
    fun selectWordAt(x: Float, y: Float): Boolean {
        val layout = layout ?: return false
        val content = text ?: return false
        val offset = getOffsetForPosition(x, y)
        if (offset < 0 || offset > content.length) return false
        var start = offset
        var end = offset
        while (start > 0 && isWordChar(content[start - 1])) start--
        while (end < content.length && isWordChar(content[end])) end++
        if (start == end) return false
        val word = content.substring(start, end)
        mark(start, end)
        val lineNumber = layout.getLineForOffset(start)
        val middle = (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(end)) / 2
        toolTipListener?.onWordSelected(this, word, lineNumber, (middle + totalPaddingLeft).toInt())
        return true
    }

    /** Shows the tooltip under the given line of the anchor, its arrow at x = width; the mark goes when it closes. */
    fun showToolTipWindow(
        anchorView: TextView,
        wordSelected: String,
        lineNumber: Int,
        width: Int,
        toolPopupWindows: ToolPopupWindows
    ) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val lineBottom = anchorView.layout?.let { it.getLineBottom(lineNumber.coerceIn(0, it.lineCount - 1)) } ?: anchorView.height
        toolPopupWindows.setOnDismissListener { clearMarks() }
        toolPopupWindows.show(anchorView, location[0] + width, location[1] + anchorView.totalPaddingTop + lineBottom, wordSelected)
    }

    private fun isWordChar(c: Char) = c.isLetterOrDigit() || c == '\'' || c == '-'

    private fun mark(start: Int, end: Int) {
        clearMarks()
        val spannable = text as? Spannable ?: SpannableString(text).also { setText(it, BufferType.SPANNABLE) }
        val current = text as? Spannable ?: spannable
        marks.add(BackgroundColorSpan(backgroundWordColor))
        if (underline) marks.add(UnderlineSpan())
        marks.forEach { current.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    private fun clearMarks() {
        (text as? Spannable)?.let { spannable -> marks.forEach { spannable.removeSpan(it) } }
        marks.clear()
    }
}
