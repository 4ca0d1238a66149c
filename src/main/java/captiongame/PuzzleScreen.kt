package captiongame

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
import com.google.android.material.canvas.gswd.pesenion.ui.vel.Result

/**
 * Shows the guess game's current caption on the screen: the caption with its hidden word as a gap,
 * one slot per letter and the letters still free; a tapped letter fills the next slot when it is
 * the right one. A guessed word shows the whole caption and the continue button.
 */
object PuzzleScreen {

    fun show(activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff) {
        val viewModel = activity.guessTheWordFromCaptionViewModel
        val puzzle = viewModel.puzzle ?: return
        val binding = activity.binding
        activity.currentCaption = viewModel.currentCaption
        binding.captionText.text = puzzle.sentenceWithHighlightedGap
        activity.setCaptionVisible(true)
        binding.answerLettersLayout.removeAllViews()
        puzzle.correctAnswer.forEach { _ ->
            binding.answerLettersLayout.addView(TextView(activity).apply {
                text = "_"
                textSize = 22f
                setTextColor(Color.rgb(0x20, 0x20, 0x20))
                setPadding(8, 0, 8, 0)
            })
        }
        binding.continueButton.visibility = View.INVISIBLE
        activity.showLetterButtons(puzzle.shuffledLetters)
        activity.currentCaption?.let { activity.playCaption(it) }
    }

    /** Moves [step] captions on; past the last one (or the word limit) the game's result shows. */
    fun next(activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff, step: Int) {
        val viewModel = activity.guessTheWordFromCaptionViewModel
        if (step > 0 && viewModel.isGameOver) {
            activity.showGameResult()
            return
        }
        if (viewModel.moveTo(step) != null) show(activity)
    }

    fun onLetter(activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff, button: TButton) {
        val viewModel = activity.guessTheWordFromCaptionViewModel
        if (viewModel.puzzle == null || viewModel.isSolved) return
        val result = Result(viewModel.select(button.tag as Char), button)
        if (result.isCorrect) showSelected(activity) else result.button.setButtonColor(Color.rgb(0xE5, 0x39, 0x35))
    }

    fun onHint(activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff) {
        val viewModel = activity.guessTheWordFromCaptionViewModel
        if (viewModel.isSolved) return
        if (viewModel.hint() != null) showSelected(activity)
    }

    private fun showSelected(activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff) {
        val viewModel = activity.guessTheWordFromCaptionViewModel
        val puzzle = viewModel.puzzle ?: return
        activity.collectTextViews().zip(viewModel.selectedLetters.value.orEmpty()).forEach { (slot, letter) ->
            slot.text = letter.uppercase()
        }
        activity.showLetterButtons(puzzle.shuffledLetters)
        if (viewModel.isSolved) {
            activity.binding.captionText.text = puzzle.fullSentence
            activity.binding.continueButton.visibility = View.VISIBLE
        }
    }
}
