package shared

import android.view.View
import com.google.android.material.card.pzle.psenion.ui.ats.WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * The puzzle screen's player: when ready it cues the video and runs [onReady]; a caption's clip
 * stops at the caption's end; the pause layout shows while the video is paused.
 */
class ReadyPlayerListener(
    private val activity: WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk,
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
        if (activity.captionEndTime > 0f && second >= activity.captionEndTime) {
            activity.captionEndTime = -1f
            youTubePlayer.pause()
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        activity.playerState = state
        activity.binding.pauseLayout.visibility = if (state == PlayerConstants.PlayerState.PAUSED) View.VISIBLE else View.GONE
    }
}
