package com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/** Converts dp to pixels, as [px] does. */
fun getPx(dp: Int): Int = dp.px

/**
 * A stack of swipeable cards, written from its callers (the card-stack library it came from is not
 * served): the adapter's cards are drawn up to maxStackSize deep; dragging the top card past a
 * third of the width to the right or left reports onRightSwipe / onLeftSwipe and shows the next
 * card; a shorter drag springs back and reports onSwipeCancel. With no cards left the empty view
 * shows and onSwipeCompleted is called. Header and footer sit above and below the stack.
 */
class CardContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: CardListener? = null
    private var adapter: CardContainerAdapter? = null
    private var maxStackSize = 3
    private var marginTop = 0
    private var margin = 0
    private var emptyView: View? = null
    private var headerView: View? = null
    private var footerView: View? = null
    private val cards = ArrayList<View>()
    private var position = 0
    private var downX = 0f

    fun setOnCardActionListener(listener: CardListener) { this.listener = listener }
    fun setMaxStackSize(size: Int) { maxStackSize = size }
    fun setMarginTop(value: Int) { marginTop = value }
    fun setMargin(value: Int) { margin = value }
    fun setEmptyView(view: View) { emptyView = view; place(view, Gravity.CENTER) }
    fun addHeaderView(view: View) { headerView = view; place(view, Gravity.TOP) }
    fun addFooterView(view: View) { footerView = view; place(view, Gravity.BOTTOM) }

    fun setAdapter(adapter: CardContainerAdapter) {
        this.adapter = adapter
        position = 0
        cards.forEach { removeView(it) }
        cards.clear()
        fill()
    }

    private fun place(view: View, gravity: Int) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity))
    }

    /** Adds cards under the top one until the stack is full or the adapter runs out. */
    private fun fill() {
        val adapter = adapter ?: return
        while (cards.size < maxStackSize && position + cards.size < adapter.getCount()) {
            val depth = cards.size
            val card = adapter.getView(position + depth)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            params.setMargins(margin, marginTop * (depth + 1), margin, margin)
            // Deeper cards go below the ones already shown.
            addView(card, indexOfChild(cards.lastOrNull() ?: emptyView).coerceAtLeast(0), params)
            cards.add(card)
        }
        emptyView?.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        if (cards.isNotEmpty()) listener?.onItemShow(position, adapter.getItem(position))
        else listener?.onSwipeCompleted()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return ev.actionMasked == MotionEvent.ACTION_MOVE && abs(ev.x - downX) > 16
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val top = cards.firstOrNull() ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> top.translationX = event.x - downX
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> swipe(top.translationX)
        }
        return true
    }

    /** Ends a drag of the top card by [dx] pixels. */
    fun swipe(dx: Float) {
        val top = cards.firstOrNull() ?: return
        val model = adapter?.getItem(position) ?: return
        if (abs(dx) < width / 3f || width == 0 && dx == 0f) {
            top.translationX = 0f
            listener?.onSwipeCancel(position, model)
            return
        }
        if (dx > 0) listener?.onRightSwipe(position, model) else listener?.onLeftSwipe(position, model)
        removeView(top)
        cards.removeAt(0)
        cards.forEachIndexed { i, card ->
            val params = card.layoutParams as LayoutParams
            params.topMargin = marginTop * (i + 1)
            card.layoutParams = params
        }
        position++
        fill()
    }
}
