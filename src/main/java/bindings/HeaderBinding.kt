package bindings

import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R

/**
 * The title bar at the top of a YouTube list screen.
 */
class HeaderBinding private constructor(val root: View, val titleText: TextView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = HeaderBinding(view, view.findViewById(R.id.title_text))
    }
}
