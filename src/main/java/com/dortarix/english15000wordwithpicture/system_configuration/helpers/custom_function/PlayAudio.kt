package com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function

import android.media.MediaPlayer
import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager

import java.io.File
import java.io.FileInputStream

/**
 * Plays word audio from local storage, downloading the file first when it is missing.
 */
class PlayAudio {


    /**
     * lateinit: pause, resume and release need a prior successful playback, or reading it throws.
     */
    private lateinit var mediaPlayer: MediaPlayer
    internal val audioDirectoryPath = Environment.getDataDirectory().toString() +
        "/data/com.dortarix.english15000wordwithpicture/data_languages/audio/"

    /**
     * Holds the shared instance of PlayAudio.
     */
    companion object {
        // Static instance of PlayAudio
        val sharedInstance = PlayAudio()

    }


    fun pauseMediaPlayer() {
        if (::mediaPlayer.isInitialized) pauseMediaPlayer(mediaPlayer)
    }

    fun resumeMediaPlayer() {
        if (::mediaPlayer.isInitialized) resumeMediaPlayer(mediaPlayer)
    }

    /**
     * Pause the given MediaPlayer if it's currently playing.
     *
     * @param mediaPlayer The MediaPlayer instance to pause.
     */
    private fun pauseMediaPlayer(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.takeIf { runCatching { it.isPlaying }.getOrDefault(false) }?.apply {
            try {
                pause()
            } catch (e: Exception) {
                Log.e("MediaPlayerUtil", "Failed to pause media player: ${e.message}")
            }
        }
    }

    /**
     * Resume the given MediaPlayer if it's currently paused.
     *
     * @param mediaPlayer The MediaPlayer instance to resume.
     */
    private fun resumeMediaPlayer(mediaPlayer: MediaPlayer?) {
        // On a player that has completed, start() plays again from the beginning.
        mediaPlayer?.takeIf { runCatching { !it.isPlaying }.getOrDefault(false) }?.apply {
            try {
                start()
            } catch (e: Exception) {
                Log.e("MediaPlayerUtil", "Failed to resume media player: ${e.message}")
            }
        }
    }

    /**
     * Handle media player errors.
     *
     * @param mp The MediaPlayer instance that encountered an error.
     * @param what The type of error.
     * @param extra A specific error code related to the type of error.
     * @return True if the error was handled, false otherwise.
     */
    private fun onMediaError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // reset() returns the player to the Idle state; returning false makes MediaPlayer call the
        // completion listener next.
        mp.reset()

        // Log the error details for debugging
        Log.e("PlayAudio", "Error: mp: $mp, what: $what, extra: $extra")

        // Return `false` to indicate that the error was not handled
        return false
    }

    /**
     * Called when the audio file reaches its end.
     *
     * @param mp The MediaPlayer instance that has completed playback.
     */
    private fun onPlaybackCompleted(mp: MediaPlayer) {
        Log.i("PlayAudio", "Playback completed.")
    }


    private fun downloadAndPlayAudio(fileName: String, speed: Float = 1.0F) {
        val downloadCompletionHandler = object : MyDownloadListener {
            override fun onStartDownload() {
                Log.i("PlayAudio", "Download started for: $fileName")
            }

            override fun onProgress(progress: Int) {
                Log.i("PlayAudio", "Download progress: $progress%")
            }

            override fun onFinishDownload() {
                // Checks again after the download, since a finished download does not guarantee
                // the file is present.
                val audioFile = File(audioDirectoryPath, fileName)
                if (audioFile.exists()) {
                    prepareAndPlayAudio(audioFile, speed)
                } else {
                    Log.e("PlayAudio", "Downloaded file not found: $fileName")
                }
            }

            override fun onFail(errorInfo: String) {
                Log.e("PlayAudio", "Download failed: $errorInfo")
            }
        }

        MyDownloadManager(downloadCompletionHandler).download(
            DataDownloadType.DataAllLanguagesAudio,
            fileName
        )
    }

    /**
     * Load and start playing the audio file at the specified path.
     *
     * @param file the local audio file
     * @param speed the playback speed
     */
    internal fun prepareAndPlayAudio(file: File, speed: Float = 1.0F) {


        // Any failure here is only logged; nothing plays and mediaPlayer keeps its previous value.
        var fileInputStream: FileInputStream? = null
        var createdPlayer: MediaPlayer? = null
        try {
            // Create a FileInputStream from the File
            fileInputStream = FileInputStream(file)
            val fileDescriptor = fileInputStream.fd

            val newPlayer = MediaPlayer().also { createdPlayer = it }.apply {
                setDataSource(fileDescriptor)
                // Speed must be set before prepare(); 0.5 is half speed.
                playbackParams = playbackParams.setSpeed(speed)
                // prepare() is synchronous and blocks the calling thread until the file is loaded.
                prepare()
                start()
                setVolume(1F, 1F)
            }
            // Assigned only after start() succeeds.
            if (::mediaPlayer.isInitialized) stopMediaPlayer(mediaPlayer)
            mediaPlayer = newPlayer

            newPlayer.apply {

                setOnErrorListener { mp, what, extra ->
                    onMediaError(mp, what, extra)
                }
            }
            mediaPlayer.setOnCompletionListener { mp ->
                onPlaybackCompleted(mp)
            }
        } catch (e: Exception) {
            createdPlayer?.release()
            Log.e("PlayAudio", "Error preparing or playing audio: ${e.message}")
        } finally {
            fileInputStream?.close()
        }


    }

    private fun stopMediaPlayer(mediaPlayer: MediaPlayer?) {
        try {
            mediaPlayer?.apply {
                // stop() is only called while playing; release() runs whenever the player is
                // non-null, after which it cannot be reused.
                if (isPlaying) {
                    pause()
                    stop()
                }
                release()
            }
        } catch (e: Exception) {
            Log.e("MediaPlayerUtil", "Failed to stop and release media player: ${e.message}")
        }
    }

    /**
     * Play audio with given file name.
     *
     * @param fileName The name of the audio file to play.
     */
    fun playAudio(fileName: String) {
        val audioFile = File(audioDirectoryPath, fileName)
        if (audioFile.exists()) {
            prepareAndPlayAudio(audioFile)
        } else {
            downloadAndPlayAudio(fileName)
        }

    }

    /**
     * Play audio with given file name at half speed.
     *
     * @param fileName The name of the audio file to play.
     */
    fun playAudioSpeedControl(fileName: String) {
        val audioFile = File(audioDirectoryPath, fileName)
        if (audioFile.exists()) {
            prepareAndPlayAudio(audioFile, speed = 0.5F)
        } else {
            downloadAndPlayAudio(fileName, 0.5F)
        }

    }


    /**
     * Stops and releases the media player.
     *
     */
    fun releaseMediaPlayer() {
        if (::mediaPlayer.isInitialized) stopMediaPlayer(mediaPlayer)

    }


}
