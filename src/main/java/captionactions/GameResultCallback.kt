package captionactions

import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** The result dialog's buttons: continue closes the dialog, exit also leaves the screen. */
class GameResultCallback(
    private val activity: VideoCaptionsActivity,
    private val fragment: GameResultDialogFragment
) : GameResultDialogFragment.Listener {
    override fun onContinueClicked() {
        fragment.dismiss()
    }

    override fun onExitClicked() {
        fragment.dismiss()
        activity.finish()
    }
}
