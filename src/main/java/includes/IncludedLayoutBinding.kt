package includes

import android.view.View

/**
 * The header included at the top of a YouTube list screen.
 */
class IncludedLayoutBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = IncludedLayoutBinding(view)
    }
}
