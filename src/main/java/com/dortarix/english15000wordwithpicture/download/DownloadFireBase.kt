/*
 * Fetches one file from Firebase Storage into the same relative path under the app's data folder.
 * Start, progress, success or failure are reported to a listener passed with each call. The type
 * picks the remote folder, and that same path names the local file, so the matching local folder
 * must already exist. A file already present locally is not fetched again.
 */
package com.dortarix.english15000wordwithpicture.download

import android.os.Environment

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

import java.io.File

class DownloadFireBase {
    companion object {
        /**
         * Shared instance; no state is kept between calls, so concurrent downloads share nothing
         * here.
         */
        val sharedInstance = DownloadFireBase()
    }

    interface DownloadListener {
        fun onFail(errorInfo: String)
        fun onFinishDownload()
        fun onProgress(progress: Int)
        fun onStartDownload()
    }

    fun download(datatype: DataDownloadType, filename: String, listener: DownloadListener) {
        val storage = Firebase.storage
        // Called before the path is resolved, so an unsupported type gets onStartDownload followed
        // by onFail.
        listener.onStartDownload()

        val path = when (datatype) {
            DataDownloadType.DataRoot -> "data/$filename"
            DataDownloadType.Audio -> "data/audio/$filename"
            DataDownloadType.Image -> "data/image/$filename"
            DataDownloadType.Json -> "data/json/$filename"
            DataDownloadType.TopicImages -> "topic_images/$filename"

            DataDownloadType.WordsDictionary -> "words_dictionary/$filename"
            DataDownloadType.AppTranslatorSupport -> "app_translator_support/$filename"
            DataDownloadType.GameAudio -> "game_data/audios/$filename"
            DataDownloadType.GameBackGround -> "game_data/backgrounds/$filename"
            DataDownloadType.GameIcon -> "game_data/icons/$filename"
            // GameData maps to game_data/data, one level below the folder DocumentDirectory makes
            // for it.
            DataDownloadType.GameData -> "game_data/data/$filename"
            DataDownloadType.SupportFiles -> "support_files/$filename"
            // The topic types are fetched by MyDownloadManager; this one has no path for them.
            else -> {
                listener.onFail("$datatype")
                return
            }
        }
        val file: File = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/" + path)
        // When the file already exists onFinishDownload follows onStartDownload straight away.
        if (file.exists().not()) {
            val storageRef = storage.getReference(path)
            storageRef.getFile(file).addOnFailureListener {
                // Removes the partial file so the exists check does not treat it as done on the
                // next call.
                file.delete()
                listener.onFail(it.toString())
            }.addOnSuccessListener {
                listener.onFinishDownload()
            }.addOnProgressListener {
                if (it.totalByteCount.toInt() != 0) {
                    // The multiply is done in Long before dividing; 512 of 2048 bytes gives 25.
                    listener.onProgress((it.bytesTransferred * 100 / it.totalByteCount).toInt())
                }
            }
        } else {
            listener.onFinishDownload()
        }
    }
}
