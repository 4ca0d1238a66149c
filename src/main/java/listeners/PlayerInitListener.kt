package listeners

import captiondrill.goToCaption
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.google.android.apps.translate.cps.drill.ui.aces.CaptionDrillVideoActivity

/**
 * The drill's player: when ready it cues the video and runs [onReady]. Its time moves the current
 * caption; while a caption is drilled and "repeat" is on, the player goes back to the caption's
 * start when it ends; with "next caption" on, the drill moves on instead. At the video's end the
 * result shows.
 */
class PlayerInitListener(
    private val activity: CaptionDrillVideoActivity,
    private val onReady: () -> Unit,
    private val code: Int
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        activity._youTubePlayer = youTubePlayer
        if (!activity.soundOn) youTubePlayer.mute()
        youTubePlayer.cueVideo(activity.videoIdentification, 0f)
        onReady()
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (!activity.isPlayerReady()) return
        val drilled = activity.pendingPosition?.let { activity.captionDrillAdapter.items.getOrNull(it) }
        if (drilled == null) {
            activity.youTubeCaptionsViewModel.updateProgress(second)
        } else if (second * 1000 >= drilled.end) {
            if (activity.repeatDrilledCaption) {
                youTubePlayer.seekTo(drilled.start / 1000f)
            } else if (activity.goToNextCaptionWhenOneEnds) {
                activity.pendingPosition = activity.pendingPosition!! + 1
                activity.goToCaption(activity.pendingPosition!!)
            } else {
                youTubePlayer.pause()
            }
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        activity.playerState = state
        if (state == PlayerConstants.PlayerState.ENDED && activity.isPlayerReady()) activity.showGameResultDialog()
    }
}
