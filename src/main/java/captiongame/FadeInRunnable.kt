/*
 * Runs as the second half of a fade: it applies the pending visibility change, then starts the
 * fade-in animation on the view.
 */
package captiongame

import android.view.View
import android.view.animation.AlphaAnimation
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff

/** After the fade-out: the change is made, then [view] fades in again. */
class FadeInRunnable(
    private val onVisibilityChanged: () -> Unit,
    private val visible: Boolean,
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
    private val view: View,
    private val fadeIn: AlphaAnimation,
    private val code: Int
) : Runnable {
    override fun run() {
        // Posted work can run after the activity is destroyed. In that case neither the change nor
        // the animation happens.
        if (activity.isDestroyed) return
        onVisibilityChanged()
        view.startAnimation(fadeIn)
    }
}
