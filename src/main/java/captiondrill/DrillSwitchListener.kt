/*
 * Sets one drill option flag on the activity for each switch code, then rebinds every page so the
 * pages show it. The sound switch also mutes or unmutes the player right away, but only if the
 * player is ready.
 */
package captiondrill

import android.widget.CompoundButton
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/**
 * The drill options' switches, by code 0-6 (the option rows' order): the pages show the option's
 * change at once.
 */
class DrillSwitchListener(private val activity: CaptionDrillVideoActivity, private val code: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (code) {
            0 -> activity.showCaptionText = checked
            1 -> activity.showUsPronunciation = checked
            2 -> activity.showUkPronunciation = checked
            3 -> activity.playCaptionOnPageOpen = checked
            4 -> activity.repeatDrilledCaption = checked
            5 -> activity.goToNextCaptionWhenOneEnds = checked
            6 -> activity.soundOn = checked
        }
        button.invalidate()
        // Only code 6 reaches the player, and only once it is ready. Before that, only the soundOn
        // flag changes.
        if (code == 6 && activity.isPlayerReady()) {
            if (checked) activity._youTubePlayer.unMute() else activity._youTubePlayer.mute()
        }
        // Every page is rebound, not only the visible one, because each option applies to all
        // captions.
        activity.captionDrillAdapter.notifyDataSetChanged()
    }
}
