/*
 * Each button first dismisses the result dialog, then either restarts the game on the same
 * captions and gap count or finishes the activity.
 */
package lb

import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment

/** The game result's buttons: continue plays the video's captions again, exit closes the screen. */
class GapFillingResultListener(
    private val activity: CaptionGapFillingActivity,
    private val dialog: GameResultDialogFragment
) : GameResultDialogFragment.Listener {
    override fun onContinueClicked() {
        // Allowing state loss lets the dismiss go through even after the activity has saved its
        // state.
        dialog.dismissAllowingStateLoss()
        val game = activity.captionGapFillingViewModel
        // The game must restart before startCaption, because moveTo(0) then works on the fresh
        // game.
        game.start(game.captions, game.gapsPerCaption)
        startCaption(activity, 0)
    }

    override fun onExitClicked() {
        dialog.dismissAllowingStateLoss()
        activity.finish()
    }
}
