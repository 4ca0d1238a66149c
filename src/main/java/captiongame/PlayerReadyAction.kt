package captiongame

import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff

/** Runs once the player is ready: the caption already shown plays. */
class PlayerReadyAction(
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
    private val code: Int
) : () -> Unit {
    override fun invoke() {
        activity.currentCaption?.let { activity.playCaption(it) }
    }
}
