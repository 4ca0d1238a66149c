package captiondrill

import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** The result dialog's buttons: continue closes the dialog, exit also leaves the drill. */
class GameResultListener(
    private val activity: CaptionDrillVideoActivity,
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
