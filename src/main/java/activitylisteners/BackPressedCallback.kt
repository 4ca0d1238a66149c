package activitylisteners

import androidx.activity.OnBackPressedCallback
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** Back first closes the dictionary or recorder on top, then the question panel, then the screen. */
class BackPressedCallback(private val code: Int, private val activity: VideoCaptionsActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = activity.supportFragmentManager
        when {
            fragments.backStackEntryCount > 0 -> fragments.popBackStack()
            activity.gptOverlayShown -> activity.hideGptPanel()
            else -> activity.finish()
        }
    }
}
