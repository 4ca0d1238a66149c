package Ea

import com.google.android.material.imageview.gaing.pesnon.ui.gapfilling.CaptionGapFillingActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * The gap-filling screen's player: when ready it cues the video and runs [onReady]; its state
 * turns the play/pause button; it pauses at the end of the caption being played (captionEndTime).
 */
class GapFillingPlayerListener(
    private val activity: CaptionGapFillingActivity,
    private val onReady: Function0<*>,
    private val code: Int
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        activity._youTubePlayer = youTubePlayer
        if (!activity.soundEnabled) youTubePlayer.mute()
        activity.videoId?.let { youTubePlayer.cueVideo(it, 0f) }
        onReady()
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        activity.playerState = state
        activity.isPlaying = state == PlayerConstants.PlayerState.PLAYING
        activity.binding.playPauseButton.setImageResource(if (activity.isPlaying) 2131231340 else 2131231341)
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (activity.captionEndTime >= 0f && second >= activity.captionEndTime) {
            activity.captionEndTime = -1f
            youTubePlayer.pause()
        }
    }
}
