/*
 * Connects the YouTube player to the screen. On ready it stores the player on the activity,
 * applies the mute setting, cues the video and hands control to the ready callback. Time ticks
 * stop a played caption at its end, and state changes keep the play/pause icon in step.
 */
package captiongame

import com.dortarix.english15000wordwithpicture.R
import com.google.android.material.canvas.gswd.pesenion.ui.ats.R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * The guess screen's player: when ready it cues the video and runs [onReady]; a caption plays
 * until its end time, then pauses; the play/pause button follows the player's state.
 */
class PlayerReadyListener(
    private val activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
    private val onReady: () -> Unit,
    private val code: Int
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        activity._youTubePlayer = youTubePlayer
        if (!activity.soundEnabled) youTubePlayer.mute()
        // cueVideo loads the video at 0 s without starting playback.
        youTubePlayer.cueVideo(activity.videoId, 0f)
        onReady()
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // A positive captionEndTime marks a caption being played. When a tick reaches it, the
        // value resets to -1, so the pause happens once; for example, end 12.5 with tick 12.6
        // pauses.
        if (activity.captionEndTime > 0 && second >= activity.captionEndTime) {
            activity.captionEndTime = -1f
            youTubePlayer.pause()
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        activity.playerState = state
        // Any state other than PLAYING, buffering included, shows the play icon.
        activity.isPlaying = state == PlayerConstants.PlayerState.PLAYING
        activity.binding.playPauseButton.setImageResource(
            if (activity.isPlaying) R.drawable.ic_pause_youtube else R.drawable.play_collection)
    }
}
