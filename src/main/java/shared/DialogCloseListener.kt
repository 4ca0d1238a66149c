package shared

import android.app.Dialog
import android.view.View

/** A dialog's close button dismisses it (code: the caller's tag). */
class DialogCloseListener(private val dialog: Dialog, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
