/*
 * Fetches game sound files through the Firebase download manager and plays them from the app's
 * local game_data/audios folder. One shared instance owns a single MediaPlayer, and playAudio can
 * only sound files that a download has already stored.
 */
package com.dortarix.english15000wordwithpicture.fragment.game.helper

import android.media.MediaPlayer
import android.os.Environment
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.download.DownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.download.ListenerDownloadManagerFireBase
import java.io.File

class AudioGame {

    companion object {
        val instance = AudioGame()
    }

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the five names that download fetches; playAudio takes any name, such as an
     * AudioEffectFiles value.
     */
    private var audios : Array<String> = arrayOf("ding.mp3", "wrong.mp3", "win.mp3", "lose.mp3", "tick.mp3")

    fun download (){
        audios.forEach {
            // Starts one download per name, and the listener ignores every event, so a failed
            // download leaves nothing behind here.
            DownloadManagerFireBase(object : ListenerDownloadManagerFireBase {
                override fun onStartDownload() = Unit
                override fun onProgress(progress: Int) = Unit
                override fun onFail(errorInfo: String) = Unit
                override fun onFinishDownload() = Unit
            }).download(DataDownloadType.GameAudio, it)
        }
    }

    fun playAudio(fileName : String) {
        val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/game_data/audios", fileName)
        // When the file is missing, the call does nothing and any current player keeps running.
        if (file.exists()) {
            // Each call releases the previous player and creates a new one.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(file.toString())
            }
            // prepare blocks until the file is loaded, so start runs on a ready player.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        }
    }


}
