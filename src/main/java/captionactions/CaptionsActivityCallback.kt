package captionactions

import com.google.android.youtube.common.captions.model.Caption
import android.view.View
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/**
 * Values the captions screen receives, by code: 0 the captions (shown, loading hidden),
 * 1 the index of the caption the player is in (highlighted and scrolled to the middle),
 * 3 a failed question (its message shown in the answer panel).
 */
class CaptionsActivityCallback(private val activity: VideoCaptionsActivity, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (code) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                activity.captionAdapter.captions = (value as? List<Caption>).orEmpty()
                binding.loadingShimmer.visibility = View.GONE
                binding.loadingAnimation.visibility = View.GONE
            }
            1 -> {
                val index = value as? Int ?: return
                activity.captionAdapter.currentIndex = index
                activity.lastScrollIndex = index
                activity.scrollToCaption(index)
            }
            3 -> binding.gptResponseText.post { binding.gptResponseText.text = value?.toString().orEmpty() }
        }
    }
}
