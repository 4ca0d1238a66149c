package captiondrill

import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** Runs once the player is ready: the pages get the view model (all three are there). */
class DrillAction(private val activity: CaptionDrillVideoActivity, private val code: Int) : () -> Unit {
    override fun invoke() {
        if (activity.isPlayerReady()) {
            activity.captionDrillAdapter.captionsViewModel = activity.youTubeCaptionsViewModel
        }
    }
}
