package captionactions

import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** Runs once the player is ready: the caption list gets the view model (all three are there). */
class PlayerReadyAction(private val activity: VideoCaptionsActivity, private val code: Int) : () -> Unit {
    override fun invoke() {
        if (activity.isReady()) {
            activity.captionAdapter.viewModel = activity.youTubeCaptionsViewModel
        }
    }
}
