package common

import android.view.View

/**
 * A button of the guess screen whose action the screen doesn't hold (settings: code 3; the word
 * popup's lightbulb: code 2): the tap is taken and nothing changes.
 */
class SimpleClickListener(private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
