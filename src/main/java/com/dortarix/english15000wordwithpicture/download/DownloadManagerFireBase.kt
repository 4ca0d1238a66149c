/*
 * Fetches a file from Firebase Storage to the matching path under the app's data folder, as
 * DownloadFireBase does. Here, though, one listener is fixed at construction and serves every
 * call. Progress is reported as a byte count instead of a percentage. When the local file already
 * exists, only onStartDownload is called.
 */
package com.dortarix.english15000wordwithpicture.download

import android.os.Environment

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

import java.io.File

/**
 * The listener receives the events of every download started on this instance, so overlapping
 * calls cannot be told apart.
 */
class DownloadManagerFireBase(private var listener : ListenerDownloadManagerFireBase) {


    fun download(datatype: DataDownloadType,filename: String) {
        listener.onStartDownload()
        val storage = Firebase.storage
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
            DataDownloadType.GameData -> "game_data/data/$filename"
            DataDownloadType.SupportFiles -> "support_files/$filename"
            // The topic types are fetched by MyDownloadManager; this one has no path for them.
            else -> {
                // The failure message is just the type's name, such as TopicJson, and it follows
                // onStartDownload.
                listener.onFail("$datatype")
                return
            }
        }
        val file: File = File(Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/" + path)
        if (file.exists().not()) {
            val storageRef = storage.getReference(path)
            storageRef.getFile(file).addOnFailureListener {
                // Deletes any partial file so that a later call retries instead of skipping it.
                file.delete()
                listener.onFail(it.toString())
            }.addOnSuccessListener {
                listener.onFinishDownload()
            }.addOnProgressListener {
                // Reports the raw number of bytes transferred so far
                listener.onProgress(it.bytesTransferred.toInt())
                // This value is not passed on, and it stays 0 while the total
                // is still 0.
                val calculatedVal = if (it.totalByteCount.toInt() != 0) it.bytesTransferred.toInt() * 100 / it.totalByteCount.toInt() else 0
            }
        }
    }
}
