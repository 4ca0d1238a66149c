package listeners

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** Back first closes the dictionary or recorder on top, then an open panel, then the drill. */
class BackPressedHandler(private val code: Int, private val activity: CaptionDrillVideoActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = activity.supportFragmentManager
        when {
            fragments.backStackEntryCount > 0 -> fragments.popBackStack()
            activity.gptPanelVisible -> activity.hideGptPanel()
            activity.binding.gptDialog.visibility == View.VISIBLE -> activity.hideCaptionPanel(activity.binding.gptDialog)
            else -> activity.finish()
        }
    }
}
