package viewactions

import android.view.View
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** Hides a panel once it has slid away, and the overlay behind it no longer counts as shown. */
class HideViewAction(private val code: Int, private val view: View, private val activity: VideoCaptionsActivity) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        activity.gptOverlayShown = false
    }
}
