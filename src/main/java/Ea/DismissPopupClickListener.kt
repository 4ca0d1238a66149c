package Ea

import android.view.View
import words.WordPopup

/** The word popup's add button: its click closes the popup. */
class DismissPopupClickListener(private val popup: WordPopup, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
    }
}
