package Ea

import android.view.View
import android.view.animation.Animation
import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity

/**
 * The second half of the gap-filling screen's cross-fade: the content is swapped ([action]) and
 * faded in; content that is being shown brings the continue button back.
 */
class FadeInAfterSwap(
    private val action: Function0<*>,
    private val isVisible: Boolean,
    private val activity: CaptionGapFillingActivity,
    private val view: View,
    private val fadeIn: Animation,
    private val code: Int
) : Runnable {
    override fun run() {
        action()
        view.startAnimation(fadeIn)
        if (isVisible) activity.binding.continueButton.visibility = View.VISIBLE
    }
}
