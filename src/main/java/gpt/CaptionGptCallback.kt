package gpt

import com.google.android.youtube.common.captions.model.Caption
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/** Shows the answer to a question about a caption in the drill's answer panel. */
class CaptionGptCallback(
    private val code: Int,
    private val activity: CaptionDrillVideoActivity,
    private val caption: Caption
) : (String) -> Unit {
    override fun invoke(answer: String) {
        val text = activity.binding.gptResponse
        text.post { text.text = answer }
    }
}
