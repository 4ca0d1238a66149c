package puzzle

import android.view.View
import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import com.google.android.youtube.common.captions.model.Caption

/**
 * The captions view model's answers (code 0: the video's captions; 1: the caption the video was
 * left at): the captions become puzzles, cleaned of cue marks and kept within the screen's length
 * bounds, and the first one (or the one the video was left at) shows.
 */
class CaptionsObserver(private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (code) {
            0 -> {
                val captions = (value as? List<*>)?.filterIsInstance<Caption>() ?: return
                val kept = captions.map { it to activity.cleanCaptionText(it.text) }
                    .filter { it.second.length in activity.minCharacters..activity.maxCharacters && it.second.contains(' ') }
                activity.binding.loadingOverlay.visibility = View.GONE
                activity.binding.loadingAnimation.visibility = View.GONE
                activity.binding.swipeRefreshLayout.isRefreshing = false
                activity.puzzleViewModel.setCaptions(kept.map { it.first }, kept.map { it.second })
                // A video without a caption that makes a puzzle keeps an empty board (the error is logged).
                if (kept.isNotEmpty()) PuzzleBoard.show(activity)
            }
            1 -> {
                val index = value as? Int ?: return
                val viewModel = activity.puzzleViewModel
                val at = viewModel.captions.indexOfFirst { it.index >= index + 1 }
                if (at > 0 && at != viewModel.current.value) {
                    viewModel.current.value = at
                    PuzzleBoard.show(activity)
                }
            }
        }
    }
}
