/*
 * Plays a named clip from the app's private audio folder through one reused MediaPlayer. When the
 * file is absent, it only asks DownloadManagerFireBase for it under the Audio type, and that call
 * plays nothing.
 */
package com.dortarix.english15000wordwithpicture.customfun

import android.media.MediaPlayer
import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.download.DownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.download.ListenerDownloadManagerFireBase

import java.io.File

//play audio
class PlayAudio {
    private val mediaPlayer = MediaPlayer()


    companion object {
        val sharedInstance = PlayAudio()
    }

    /** The topic folder the older topic screens point the player at (as they do SetImagesView). */
    var parentDirectory: String = ""

    fun playAudio(fileName : String){
        val file = File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/audio/${fileName}")
        if (file.exists()){
            try {
                //play music
                mediaPlayer.reset()
                // The reset above returns the player to its idle state, whatever state the last
                // clip left it in, which setDataSource requires; it also stops a clip still
                // playing.
                mediaPlayer.setDataSource(file.path)
                // prepare is synchronous, so the calling thread blocks until the file is ready.
                mediaPlayer.prepare()
                mediaPlayer.start()
            }catch (e : Exception){
                Log.e("PlayAudio", "Could not play audio file ${file.path}", e)
            }
        }else{
            DownloadManagerFireBase(object : ListenerDownloadManagerFireBase{
                override fun onStartDownload() {}

                override fun onProgress(progress: Int) {}

                override fun onFinishDownload() {}

                override fun onFail(errorInfo: String) {}
            }).download(DataDownloadType.Audio,fileName)
        }
    }



}
