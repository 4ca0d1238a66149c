package lb

import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity

/** Runs once the gap-filling screen's player is ready: the caption in play is played. */
class GapFillingPlayerReadyAction(private val activity: CaptionGapFillingActivity, private val code: Int) : () -> Unit {
    override fun invoke() {
        activity.currentCaption?.let { activity.seekToCaption(it) }
    }
}
