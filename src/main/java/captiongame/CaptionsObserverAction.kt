package captiongame

import android.view.View
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
import com.google.android.youtube.common.captions.model.Caption

/**
 * The captions view model's values on the guess screen: code 0, the video's captions (the game
 * starts on them, or the message shows when none hides a word); code 1, the index of the caption
 * the video is at (its saved reading progress, then the player's place): the game keeps to its own
 * captions, so nothing changes.
 */
class CaptionsObserverAction(
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
    private val code: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (code) {
            0 -> {
                val captions = (value as? List<*>).orEmpty().filterIsInstance<Caption>()
                activity.binding.loadingOverlay.visibility = View.GONE
                activity.binding.swipeRefreshLayout.isRefreshing = false
                val viewModel = activity.guessTheWordFromCaptionViewModel
                viewModel.start(captions, activity.easyMode, activity.mediumMode, activity.hardMode,
                    activity.maxCharacters, activity.wordLimit)
                if (viewModel.moveTo(1) == null) {
                    activity.showMessageLayout()
                } else {
                    activity.binding.messageLayout.container.visibility = View.GONE
                    PuzzleScreen.show(activity)
                }
            }
            else -> {}
        }
    }
}
