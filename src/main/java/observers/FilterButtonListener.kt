package observers

import android.view.View
import android.widget.EditText
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50

/**
 * A videos screen's filter button: searches for the text in the search field (code is the caller's
 * tag).
 */
class FilterButtonListener(val code: Int, private val editText: EditText, private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50) : View.OnClickListener {
    override fun onClick(view: View) = fragment.searchVideos(editText.text.toString())
}
