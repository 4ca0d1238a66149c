package puzzle

import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment

/** The result dialog's buttons: continue plays the puzzles again from the first, exit closes the screen. */
class ResultDialogListener(
    private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk,
    private val dialog: GameResultDialogFragment
) : GameResultDialogFragment.Listener {
    override fun onContinueClicked() {
        dialog.dismiss()
        activity.puzzleViewModel.restart()
        PuzzleBoard.show(activity)
    }

    override fun onExitClicked() {
        dialog.dismiss()
        activity.finish()
    }
}
