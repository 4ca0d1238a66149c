package puzzle

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import com.google.android.material.card.pzle.psenion.ui.vel.Result

/**
 * The puzzle screen's board: the shuffled words as tiles in the three letter rows, the sentence
 * the player builds in the two sentence rows (a tapped tile moves between them), and the check.
 */
object PuzzleBoard {
    /** Words the top sentence row holds before the bottom one fills. */
    const val WORDS_PER_SENTENCE_ROW = 5

    /** Shows the view model's current puzzle with an empty sentence and plays its caption; after the last one, the result. */
    fun show(activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk) {
        val viewModel = activity.puzzleViewModel
        val puzzle = viewModel.currentPuzzle ?: return activity.showResultDialog()
        val binding = activity.binding
        binding.continueButton.visibility = View.INVISIBLE
        binding.countView.text = "${(viewModel.current.value ?: 0) + 1}/${viewModel.puzzles.value?.size ?: 0}"
        showSentence(activity, emptyList())
        activity.populateLetters(puzzle.shuffledWords)
        activity.currentCaption = viewModel.currentCaption
        viewModel.currentCaption?.let { activity.seekToCaption(it) }
    }

    /** The revealed words stand in the sentence rows in order; the tiles left hold the other words. */
    fun showRevealed(activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk) {
        val revealed = activity.puzzleViewModel.revealedLetters.value ?: emptyList()
        showSentence(activity, revealed)
        activity.populateLetters(activity.puzzleViewModel.currentPuzzle?.shuffledWords ?: emptyList())
        if (activity.puzzleViewModel.finished) activity.binding.continueButton.visibility = View.VISIBLE
    }

    private fun showSentence(activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk, words: List<String>) {
        activity.binding.sentenceRowTop.removeAllViews()
        activity.binding.sentenceRowBottom.removeAllViews()
        for (word in words) {
            val tile = TextView(activity)
            tile.text = word.uppercase()
            tile.tag = word
            tile.setTextColor(activity.getColor(R.color.ytpuzzle_word_right))
            tile.setPadding(8, 4, 8, 4)
            sentenceRow(activity).addView(tile, sentenceParams())
        }
    }

    /** A tile in a letter row moves to the end of the sentence; a tile in the sentence goes back to the shortest letter row. */
    fun moveTile(activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk, tile: TextView) {
        val binding = activity.binding
        if (activity.puzzleViewModel.finished) return
        val parent = tile.parent as? ViewGroup ?: return
        parent.removeView(tile)
        if (parent === binding.sentenceRowTop && binding.sentenceRowBottom.childCount > 0) {
            val next = binding.sentenceRowBottom.getChildAt(0)
            binding.sentenceRowBottom.removeView(next)
            binding.sentenceRowTop.addView(next)
        }
        if (parent === binding.sentenceRowTop || parent === binding.sentenceRowBottom) {
            val row = listOf(binding.letterRowTop, binding.letterRowMiddle, binding.letterRowBottom).minBy { it.childCount }
            row.addView(tile, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(4, 0, 4, 0) })
        } else {
            sentenceRow(activity).addView(tile, sentenceParams())
        }
    }

    /** Checks the sentence rows' words against the caption: each word is coloured right or wrong in its place. */
    fun check(activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk): Boolean {
        val viewModel = activity.puzzleViewModel
        val placed = activity.collectTextViews()
        val words = viewModel.words
        val results = placed.mapIndexed { index, view -> Result(words.getOrNull(index) == view.tag, view) }
        for (result in results) {
            result.textView.setBackgroundColor(activity.getColor(if (result.isCorrect) R.color.ytpuzzle_word_right else R.color.ytpuzzle_word_wrong))
        }
        val right = viewModel.check(placed.map { it.tag as String })
        if (right) activity.binding.continueButton.visibility = View.VISIBLE
        return right
    }

    private fun sentenceRow(activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk): LinearLayout =
        if (activity.binding.sentenceRowTop.childCount < WORDS_PER_SENTENCE_ROW) activity.binding.sentenceRowTop
        else activity.binding.sentenceRowBottom

    private fun sentenceParams() = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply { setMargins(4, 0, 4, 0) }
}
