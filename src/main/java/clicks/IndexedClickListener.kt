package clicks

import android.view.View

/**
 * A popup's second button: closes the popup window it sits in (index is the caller's tag).
 */
class IndexedClickListener(val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        view.rootView.visibility = View.GONE
    }
}
