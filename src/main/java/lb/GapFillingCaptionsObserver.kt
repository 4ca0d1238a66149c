package lb

import android.view.View
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity.Companion.cleanSubtitleText
import com.google.android.youtube.common.captions.model.Caption

/**
 * What the gap-filling screen does with its captions' data (code 4: the captions arrived,
 * 5: the index of the video's current caption, 9: an error message).
 */
class GapFillingCaptionsObserver(private val activity: CaptionGapFillingActivity, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (code) {
            4 -> {
                hideLoading()
                @Suppress("UNCHECKED_CAST")
                val captions = (value as? List<Caption> ?: return).map { it.copy(text = it.text.cleanSubtitleText()) }
                // One gap a caption in easy mode, two in medium, three in hard.
                val gaps = when {
                    activity.easyMode -> 1
                    activity.mediumMode -> 2
                    else -> 3
                }
                activity.captionGapFillingViewModel.start(captions, gaps)
                startCaption(activity, 0)
            }
            // The video's current caption (its saved reading progress, then the player's): the game moves there.
            5 -> {
                val index = value as? Int ?: return
                if (index != activity.captionGapFillingViewModel.position) startCaption(activity, index)
            }
            9 -> {
                val message = value as? String ?: return
                hideLoading()
                activity.binding.gapSentenceText.text = message
                activity.binding.gapSentenceText.visibility = View.VISIBLE
            }
        }
    }

    private fun hideLoading() {
        activity.binding.loadingAnimation.cancelAnimation()
        activity.binding.loadingAnimation.visibility = View.GONE
        activity.binding.loadingOverlay.visibility = View.GONE
    }
}
