package captiondrill

import android.view.View
import databinding.ActivityYouTubeCaptionBinding
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/**
 * Buttons that work on the screen's views, by code: 0 turns drill mode on or off, 1 plays the
 * selected caption, 2 opens the drill options panel (or closes it when it is open).
 */
class DrillBindingClickListener(
    private val code: Int,
    private val activity: CaptionDrillVideoActivity,
    private val binding: ActivityYouTubeCaptionBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> activity.onDrillModeToggled()
            1 -> activity.selectedCaption()?.let { activity.onSpeakerClick(it) }
            2 -> {
                val panel = binding.gptDialog
                if (panel.visibility == View.VISIBLE) {
                    activity.hideCaptionPanel(panel)
                } else {
                    panel.visibility = View.VISIBLE
                    panel.animate().translationY(0f).alpha(1f).setDuration(300L).start()
                }
            }
        }
    }
}
