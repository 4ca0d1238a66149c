package captiongame

import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment

/** The result dialog's buttons: continue closes it and goes on with the game, exit leaves the screen. */
class GameResultCallback(
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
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
