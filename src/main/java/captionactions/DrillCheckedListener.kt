/*
 * Maps each settings switch to one mode flag on the captions screen, then tells the screen after
 * every change.
 */
package captionactions

import android.widget.CompoundButton
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** The settings panel's switches, by code: 0-4 drill modes 4-8, 5 easy mode, 6 hard mode. */
class DrillCheckedListener(private val activity: VideoCaptionsActivity, private val code: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // A code outside 0-6 sets no flag but still reaches onDrillModeToggled below.
        when (code) {
            0 -> activity.drillMode4 = checked
            1 -> activity.drillMode5 = checked
            2 -> activity.drillMode6 = checked
            3 -> activity.drillMode7 = checked
            4 -> activity.drillMode8 = checked
            5 -> activity.easyMode = checked
            6 -> activity.hardMode = checked
        }
        // This runs after the flag is written, so the screen reads the switch's new value.
        activity.onDrillModeToggled()
    }
}
