/*
 * Each instance is bound to one code. onClick checks the player's readiness once and then
 * dispatches on the code. Board changes go through the view model first, and then PuzzleBoard
 * redraws from it.
 */
package puzzle

import com.dortarix.english15000wordwithpicture.R
import android.view.View
import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

/**
 * The puzzle screen's buttons (code names the button): the player's controls act once the player
 * is ready; the game's buttons check, hint, show the answer, go on, count and show the result.
 */
class PuzzleClickListener(
    private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read once, so every branch sees the same readiness.
        val ready = activity.readyToStart()
        when (code) {
            // A toggle: a playing video pauses, and otherwise the video seeks to the current
            // caption.
            0 -> if (ready) {
                if (activity.playerState == PlayerState.PLAYING) activity._youTubePlayer.pause()
                else activity.currentCaption?.let { activity.seekToCaption(it) }
            }
            1 -> {
                // The view model resets before show, so show draws the restarted puzzle.
                activity.puzzleViewModel.restart()
                PuzzleBoard.show(activity)
            }
            2 -> if (ready) activity._youTubePlayer.play()
            3 -> if (ready) activity._youTubePlayer.pause()
            4 -> if (ready) activity.currentCaption?.let { activity.seekToCaption(it) }
            // The step to the next puzzle runs inside the fade. When next returns false no puzzle
            // is left, so the result dialog shows.
            5 -> activity.fadeTransition(false) {
                if (activity.puzzleViewModel.next()) PuzzleBoard.show(activity) else activity.showResultDialog()
            }
            7 -> if (ready) {
                activity.binding.pauseLayout.visibility = View.GONE
                activity._youTubePlayer.play()
            }
            8 -> {
                // The flag and icon change even while the player isn't ready. Only a ready player
                // is muted or unmuted here.
                activity.soundEnabled = !activity.soundEnabled
                activity.binding.soundButton.setBackgroundResource(if (activity.soundEnabled) R.drawable.caption_game_sound_on else R.drawable.caption_game_sound_off)
                if (ready) {
                    if (activity.soundEnabled) activity._youTubePlayer.unMute() else activity._youTubePlayer.mute()
                }
            }
            9 -> {
                // The view model reveals the word first, then showRevealed rebuilds the rows from
                // its revealed list.
                activity.puzzleViewModel.revealNextWord()
                PuzzleBoard.showRevealed(activity)
            }
            10 -> {
                activity.puzzleViewModel.revealAnswer()
                PuzzleBoard.showRevealed(activity)
            }
            // The Boolean is dropped here, because check itself shows the continue button on a
            // right answer.
            11 -> PuzzleBoard.check(activity)
            12 -> activity.setCountVisible(activity.binding.countView.visibility != View.VISIBLE)
            13 -> activity.showResultDialog()
        }
    }
}
