/*
 * Callback contract for a card stack that reports each shown card and each swipe result by
 * position and model, plus a no-argument call when swiping completes.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_stack.utils

interface CardListener {
    fun onItemShow(position: Int, model: Any)
    fun onRightSwipe(position: Int, model: Any)
    fun onLeftSwipe(position: Int, model: Any)
    fun onSwipeCancel(position: Int, model: Any)
    fun onSwipeCompleted()
}
