package activitylisteners

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener as PlayerFullscreenListener

/** The player's full-screen button: the screen is already full screen, so nothing changes. */
class FullscreenListener(private val code: Int) : PlayerFullscreenListener {
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {}

    override fun onExitFullscreen() {}
}
