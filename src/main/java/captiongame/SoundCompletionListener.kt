package captiongame

import android.media.MediaPlayer

/** A sound has played: its player is released and [onComplete] runs. */
class SoundCompletionListener(
    private val mediaPlayer: MediaPlayer,
    private val onComplete: () -> Unit,
    private val code: Int
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        mediaPlayer.release()
        onComplete()
    }
}
