package puzzle

import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk

/** The player is ready: the caption of the puzzle on screen plays (code: the caller's tag). */
class PlayerReadyAction(private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk, private val code: Int) : () -> Unit {
    override fun invoke() {
        activity.currentCaption?.let { activity.seekToCaption(it) }
    }
}
