package captioncallbacks

import com.google.android.youtube.common.captions.model.Caption
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/** Shows the answer to a question about a caption in the answer panel. */
class GptAnswerCallback(
    private val code: Int,
    private val activity: VideoCaptionsActivity,
    private val caption: Caption
) : (String) -> Unit {
    override fun invoke(answer: String) {
        val text = activity.binding.gptResponseText
        text.post { text.text = answer }
    }
}
