package lb

import android.view.View
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity

/*
 * The gap-filling screen's steps that several of its listeners share.
 */

/** Shows the caption in play with its gaps and options; a caption whose gaps are all filled
 *  fades to the whole caption and brings the continue button. */
fun showGap(activity: CaptionGapFillingActivity) {
    val model = activity.captionGapFillingViewModel.gapFilling.value ?: return
    activity.currentCaption = model.caption
    activity.binding.captionText.text = model.caption.text
    activity.showGapFilling(model)
    if (model.isComplete) {
        activity.crossFadeContent(true) { activity.setCaptionVisibility(true) }
    } else {
        activity.setCaptionVisibility(false)
        activity.binding.continueButton.visibility = View.INVISIBLE
    }
}

/** Moves the game to the caption at [index] and plays it in the video. */
fun startCaption(activity: CaptionGapFillingActivity, index: Int) {
    if (!activity.captionGapFillingViewModel.moveTo(index)) return
    showGap(activity)
    activity.currentCaption?.let { activity.seekToCaption(it) }
}
