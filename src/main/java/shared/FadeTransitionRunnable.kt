package shared

import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation

/**
 * The end of a screen's fade-out: the next step runs, then the screen fades back in unless the
 * transition only fades out (code: the caller's tag).
 */
class FadeTransitionRunnable(
    private val onEnd: () -> Unit,
    private val isFadeOut: Boolean,
    private val activity: Activity,
    private val layout: ViewGroup,
    private val fadeIn: Animation,
    private val code: Int
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        onEnd()
        if (!isFadeOut) layout.startAnimation(fadeIn)
    }
}
