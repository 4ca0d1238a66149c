package commonui

import android.view.View
import android.widget.Toast

/** An info button shows its help text (the button's content description) (code: the caller's tag). */
class SharedClickListener(private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = view.contentDescription ?: return
        Toast.makeText(view.context, text, Toast.LENGTH_LONG).show()
    }
}
