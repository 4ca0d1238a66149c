package clicks

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A YouTube screen's back button: leaves the screen (code is the caller's tag).
 */
class ClickListener(val code: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.parentFragmentManager.popBackStack()
    }
}
