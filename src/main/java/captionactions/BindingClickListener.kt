/*
 * Handles three buttons of the captions screen, picked by the code given at construction. One
 * toggles sound and keeps the flag, the icon and the player in step. One hands the typed question
 * to GptClient. One closes the question panel.
 */
package captionactions

import com.dortarix.english15000wordwithpicture.R
import android.view.View
import captioncallbacks.GptAnswerCallback
import com.google.android.youtube.common.captions.model.Caption
import databinding.ActivityVideoCaptionsBinding
import gpt.GptClient
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/**
 * Buttons that work on the screen's views, by code: 0 turns the video's sound on or off,
 * 1 sends the typed question, 2 closes the question panel.
 */
class BindingClickListener(
    private val code: Int,
    private val activity: VideoCaptionsActivity,
    private val binding: ActivityVideoCaptionsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> {
                // The flag flips first, so the icon and the player below both read the new state.
                // The icon changes even when the player is not ready.
                activity.soundEnabled = !activity.soundEnabled
                binding.soundButton.setImageResource(if (activity.soundEnabled) R.drawable.ytcap_sound_on else R.drawable.ytcap_sound_off)
                if (activity.isReady()) {
                    if (activity.soundEnabled) activity._youTubePlayer.unMute() else activity._youTubePlayer.mute()
                }
            }
            1 -> {
                val question = binding.gptInput.text.toString().trim()
                // Trimming turns input such as "   " into an empty string, so blank input sends
                // nothing.
                if (question.isEmpty()) return
                // The question travels inside a caption whose numbers are all zero, so the answer
                // callback has a caption to hold.
                val caption = Caption(0, 0, 0, 0.0, question)
                // An answer goes to GptAnswerCallback. A failure goes to CaptionsActivityCallback
                // with code 3, which shows its message in the answer panel.
                GptClient.ask(3, question, GptAnswerCallback(15, activity, caption), CaptionsActivityCallback(activity, 3))
            }
            2 -> activity.hideGptPanel()
        }
    }
}
