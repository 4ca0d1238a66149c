package puzzle

import android.media.MediaPlayer

/** A sound of the screen ended: its player is released (code: the caller's tag). */
class SoundCompletionListener(private val player: MediaPlayer, private val code: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        player.release()
    }
}
