/*
 * Plays game sound effects, preferring a copy stored on the device and falling back to streaming
 * the file from Firebase Storage. One shared instance holds a single MediaPlayer reference, and
 * each playAudio call replaces it with a new player. download asks MyDownloadManager for every
 * name in audios, while playAudio looks for each file under a fixed path inside the app's data
 * directory.
 */
package com.dortarix.english15000wordwithpicture.games.helper

import android.media.MediaPlayer
import android.os.Environment
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.download.MyDownloadManager
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences

class AudioGame {
    companion object {
        val instance = AudioGame()
    }
    private var mediaPlayer: MediaPlayer? = null
    private var audios = arrayOf("ding.mp3","wrong.mp3","win.mp3","lose.mp3","tick.mp3")
    private val packageName = "com.dortarix.english15000wordwithpicture"
    private val storageRef = FirebaseStorage.getInstance().reference
    /**
     * Starts one download per name with a listener that ignores every callback, so progress and
     * failures go unreported and nothing waits for completion.
     */
    fun download(){
        for(fileName in audios){
            MyDownloadManager(
                object : MyDownloadListener {
                    override fun onStartDownload() {}
                    override fun onFinishDownload() {}
                    override fun onProgress(progress: Int) {}
                    override fun onFail(errorInfo: String) {}
                }).download(DataDownloadType.Audios,fileName)
        }
    }
    fun playAudio(fileName:String){
        // When volume is off the call returns without playing or fetching anything.
        if(AppPreferences.isVolume){
        // For "ding.mp3" this resolves to the data directory followed by
        // /data/com.dortarix.english15000wordwithpicture/databases/game_data/audios/ding.mp3.
        val file = File(Environment.getDataDirectory().toString() + "/data/" + packageName + "/databases/" + "game_data/audios" , fileName)
                if (file.exists()) {
                    val path = file.toString()
                    mediaPlayer = MediaPlayer()
                    // The player frees itself when playback ends.
                    mediaPlayer?.setOnCompletionListener { it.release() }
                    mediaPlayer?.setDataSource(path)
                    // prepare() blocks the calling thread until the local file is ready, which is
                    // why start can follow it directly.
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()
                }else{
                        val imageReference = storageRef.child("/game_data/audios/$fileName")
                        // Without a local copy, the Storage download URL is requested and the
                        // sound is streamed from it; if the lookup fails, nothing plays.
                        imageReference.downloadUrl.addOnSuccessListener {uri->
                                val url = uri.toString()
                                mediaPlayer = MediaPlayer()
                                mediaPlayer?.setDataSource(url)
                                mediaPlayer?.setOnPreparedListener { it.start() }
                                // Prepares in the background, and the prepared listener set above
                                // starts playback.
                                mediaPlayer?.prepareAsync()
                            }.addOnFailureListener { exception ->
                        }

                }
        }
    }
}
