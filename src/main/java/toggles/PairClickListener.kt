package toggles

import android.view.View
import captiongame.PuzzleScreen
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
import databinding.ActivityGameBinding

/**
 * A click on the guess screen that needs two things: code 9, a letter button of the screen (the
 * letter is tried as the hidden word's next one); code 10, the screen and its views (play or pause
 * the player).
 */
class PairClickListener(private val code: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            9 -> PuzzleScreen.onLetter(second as R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff, first as TButton)
            10 -> {
                val activity = first as R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
                val binding = second as ActivityGameBinding
                if (!activity.areComponentsReady()) return
                if (activity.isPlaying) activity._youTubePlayer.pause() else activity._youTubePlayer.play()
                activity.isPlaying = !activity.isPlaying
                binding.playPauseButton.setImageResource(
                    if (activity.isPlaying) R.drawable.ic_pause_youtube else R.drawable.play_collection)
            }
        }
    }
}
