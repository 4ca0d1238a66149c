package activitylisteners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.google.android.material.search.cps.psaion.ui.ats.VideoCaptionsActivity

/**
 * The player of the captions screen: when ready it cues the video and runs [onReady]; its time
 * moves the current caption; at the video's end the result shows.
 */
class PlayerInitListener(
    private val activity: VideoCaptionsActivity,
    private val onReady: () -> Unit,
    private val code: Int
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        activity._youTubePlayer = youTubePlayer
        if (!activity.soundEnabled) youTubePlayer.mute()
        youTubePlayer.cueVideo(activity.videoIdentification, 0f)
        onReady()
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (activity.isReady()) activity.youTubeCaptionsViewModel.updateProgress(second)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        activity.playerState = state
        activity.lastState = state.name
        if (state == PlayerConstants.PlayerState.ENDED && activity.isReady()) activity.showGameResult()
    }
}
