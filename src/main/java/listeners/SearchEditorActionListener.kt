/*
 * Turns the keyboard's search action into a call to the fragment's searchVideos with the field's
 * current text.
 */
package listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50

/**
 * The keyboard's search key in a videos screen's search field searches for the typed text.
 */
class SearchEditorActionListener(private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50, private val editText: EditText, val code: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // For any other action, returning false leaves the system's default handling in place.
        // Returning true marks the search key as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.searchVideos(editText.text.toString())
        return true
    }
}
