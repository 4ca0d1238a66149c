/*
 * Forwards any click to the word callbacks' translate action; neither the view nor code is
 * consulted.
 */
package captiongame

import android.view.View
import callbacks.WordActionCallbacks

/** The word popup's translator button. */
class CallbackClickListener(private val callbacks: WordActionCallbacks, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        callbacks.onTranslate()
    }
}
