package audio

import android.media.MediaPlayer

/**
 * Plays a stored word recording (a file path); a file that can't be played is skipped.
 */
class AudioPlayer private constructor() {
    private var player: MediaPlayer? = null

    fun play(path: String) {
        player?.release()
        val mp = MediaPlayer()
        player = runCatching {
            mp.apply {
                setDataSource(path)
                setOnCompletionListener { it.release(); if (player === it) player = null }
                prepare()
                start()
            }
        }.onFailure { mp.release() }.getOrNull()
    }

    companion object {
        val instance = AudioPlayer()

        fun play(path: String) = instance.play(path)

        fun playFile(path: String) = instance.play(path)
    }
}
