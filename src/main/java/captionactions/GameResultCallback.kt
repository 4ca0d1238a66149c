package captionactions

import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import android.app.Activity

/** The result dialog's buttons (the caption screens'): continue closes the dialog, exit also leaves the screen. */
class GameResultCallback(
    private val activity: Activity,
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
