/*
 * Plays a local audio file through a new MediaPlayer kept in the adapter's mediaPlayer field, with
 * callbacks to the listener.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter

import android.media.MediaPlayer
import java.io.File

internal fun ExampleAdapter.playAudio(
    file: File,
    listener: ExampleAdapter.OnPlayAudioFireBaseListener
) {
    this.mediaPlayer = MediaPlayer().apply {
        setDataSource(file.toString())
        // The synchronous prepare loads the file before the speed is set and start runs.
        prepare()

        playbackParams = playbackParams.setSpeed(1.0F)

        setOnPreparedListener {
            listener.onPlaying()
        }

        setOnCompletionListener {
            listener.onCompletion()
        }

        start()
    }
}
