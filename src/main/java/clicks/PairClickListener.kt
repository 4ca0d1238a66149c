package clicks

import com.dortarix.english15000wordwithpicture.R
import android.view.View
import android.widget.TextView
import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import gamebinding.ActivityGameBinding
import puzzle.PuzzleBoard

/**
 * The puzzle screen's paired taps (code 15: the shuffle button with the screen's views; 16: a word
 * tile with the screen). Shuffle deals the tiles left in a new order; a tile moves between the
 * letter rows and the sentence.
 */
class PairClickListener private constructor(
    private val code: Int,
    private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk,
    private val binding: ActivityGameBinding?,
    private val tile: TextView?
) : View.OnClickListener {
    constructor(code: Int, activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk, binding: ActivityGameBinding) :
        this(code, activity, binding, null)

    constructor(code: Int, tile: TextView, activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk) :
        this(code, activity, null, tile)

    override fun onClick(view: View) {
        if (tile != null) {
            PuzzleBoard.moveTile(activity, tile)
            return
        }
        val binding = binding ?: return
        activity.isShuffle = !activity.isShuffle
        binding.shuffleButton.setImageResource(if (activity.isShuffle) R.drawable.ytcap_sound_on else R.drawable.ytcap_sound_off)
        val left = listOf(binding.letterRowTop, binding.letterRowMiddle, binding.letterRowBottom)
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it).tag as String } }
        activity.populateLetters(activity.puzzleViewModel.shuffle(left))
    }
}
