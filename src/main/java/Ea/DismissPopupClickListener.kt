package Ea

import android.view.View
import words.WordPopup

/** The word popup's add button: the word is taken and the popup closes. */
class DismissPopupClickListener(private val popup: WordPopup, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
    }
}
