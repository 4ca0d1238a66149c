/*
 * Handles every button on the screen with one listener, dispatched on code. Game buttons go
 * through PuzzleScreen and the guess view model. Player buttons act only when the components are
 * ready. Reload asks the captions view model for the same JSON file again.
 */
package captiongame

import android.view.View
import com.dortarix.english15000wordwithpicture.R
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff

/**
 * The guess screen's buttons by code: 0 sound on/off, 1 previous caption, 2 next caption, 3 shuffle
 * the letters, 4 skip the word, 5 hint a letter, 6 the result so far, 7 load the captions again,
 * 8 replay the caption, 9 back, 10 rewind 5 s, 11 forward 5 s, 12 continue after a guessed word.
 */
class ScreenClickListener(
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = activity.binding
        // The game's view model is there once a caption shows.
        val started = binding.captionText.visibility == View.VISIBLE
        when (code) {
            0 -> {
                activity.soundEnabled = !activity.soundEnabled
                // The icon shows the opposite of the current state: with sound on it shows the
                // volume-off icon.
                binding.soundButton.setBackgroundResource(
                    if (activity.soundEnabled) R.drawable.ic_black_volume_off_26dp else R.drawable.ic_black_volume_up_26dp)
                if (activity.areComponentsReady()) {
                    if (activity.soundEnabled) activity._youTubePlayer.unMute() else activity._youTubePlayer.mute()
                }
            }
            // next() checks for game over only on forward steps, so stepping back never opens the
            // result.
            1 -> if (started) PuzzleScreen.next(activity, -1)
            2 -> if (started) PuzzleScreen.next(activity, 1)
            3 -> if (started) activity.guessTheWordFromCaptionViewModel.puzzle?.let {
                // shuffled() returns a new list for display only; the puzzle's own letter order
                // stays as it was.
                activity.showLetterButtons(it.shuffledLetters.shuffled())
            }
            4 -> if (started) {
                activity.guessTheWordFromCaptionViewModel.skip()
                PuzzleScreen.next(activity, 1)
            }
            5 -> if (started) PuzzleScreen.onHint(activity)
            6 -> if (started) activity.showGameResult()
            7 -> {
                binding.messageLayout.container.visibility = View.GONE
                // The message is hidden and the loading view is shown before the captions are
                // requested again.
                activity.showLoading()
                activity.youTubeCaptionsViewModel.loadCaptions(activity.videoFileNameJson)
            }
            8 -> activity.currentCaption?.let { activity.playCaption(it) }
            9 -> activity.onBackPressedDispatcher.onBackPressed()
            // Caption start is in ms. For example, a start of 3200 seeks to max(0, 3.2 - 5) = 0 s;
            // maxOf keeps the target from going negative.
            10 -> activity.currentCaption?.let { caption ->
                if (activity.areComponentsReady()) activity._youTubePlayer.seekTo(maxOf(0f, caption.start / 1000f - 5f))
            }
            // The jump is 5 s past the caption's start, not past the current playback position.
            11 -> activity.currentCaption?.let { caption ->
                if (activity.areComponentsReady()) activity._youTubePlayer.seekTo(caption.start / 1000f + 5f)
            }
            // Only a solved word can continue. The screen fades first, then next(1) either moves
            // on or shows the result at the end.
            12 -> if (started && activity.guessTheWordFromCaptionViewModel.isSolved) {
                activity.animateVisibilityChange(false) { PuzzleScreen.next(activity, 1) }
            }
        }
    }
}
