package animations

import android.view.View
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** Hides a panel once it has slid away; the question panel no longer counts as shown. */
class HidePanelAction(private val code: Int, private val view: View, private val activity: CaptionDrillVideoActivity) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        activity.gptPanelVisible = false
    }
}
