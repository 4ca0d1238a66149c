package listeners

import android.app.Dialog
import android.view.View

/**
 * A dialog's close button (button is the caller's tag).
 */
class DialogButtonListener(private val dialog: Dialog, val button: Int) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}
