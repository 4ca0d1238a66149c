/*
 * The callback is created enabled, so every back press reaches handleOnBackPressed, which undoes
 * one layer per press.
 */
package Ea

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity

/** Back first closes the dictionary on top, then the help panel, then the screen. */
class GapFillingBackCallback(private val code: Int, private val activity: CaptionGapFillingActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = activity.supportFragmentManager
        val helpPanel = activity.binding.hintPanel.container
        when {
            // A back-stack entry takes priority even while the help panel is showing, so the panel
            // closes only on a later press.
            fragments.backStackEntryCount > 0 -> fragments.popBackStack()
            helpPanel.visibility == View.VISIBLE -> helpPanel.visibility = View.GONE
            else -> activity.finish()
        }
    }
}
