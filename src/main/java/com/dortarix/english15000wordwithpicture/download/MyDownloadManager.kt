/*
 * Builds a Firebase Storage path from a download category and file name, then fetches that object
 * into the same relative path under the app's databases directory. Every call first reports
 * onStartDownload to the listener given at construction. Progress, failure and completion are also
 * reported there. A call returns without a download when the type has no path or the local file
 * already exists. Topic paths read parentDirectory from the shared FetchDatabase instance at call
 * time, so it must be set before topic files are requested.
 */
package com.dortarix.english15000wordwithpicture.download

import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.database.FetchDatabase
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

import java.io.File

class MyDownloadManager(private var listener: MyDownloadListener) {

    private val storage = Firebase.storage
    private val packageName = "com.dortarix.english15000wordwithpicture"

    fun download(datatype: DataDownloadType,filename: String){
        listener.onStartDownload()
        val topicCode = FetchDatabase.sharedInstance.parentDirectory
        // For example, Audios with topic code "animals" and file "cat.mp3" gives
        // "data/animals/audios/cat.mp3", while GameIcon ignores the topic code.
        var pathfile: String = when (datatype){
            DataDownloadType.TopicJson -> {
                "data/$topicCode/$filename"
            }
            DataDownloadType.TopicData -> {
                "topic_data/$filename"
            }
            DataDownloadType.Audios -> {
                "data/$topicCode/audios/$filename"
            }
            DataDownloadType.Images -> {
                "data/$topicCode/images/$filename"
            }
            DataDownloadType.DescriptionJson -> {
                "data/$topicCode/jsons/$filename"
            }
            DataDownloadType.AppTranslatorSupport -> {
                "app_translator_support/$filename"
            }
            DataDownloadType.WordsDictionary -> {
                "words_dictionary/$filename"
            }
            DataDownloadType.TopicImages -> {
                "topic_images/$filename"
            }
            DataDownloadType.GameAudio -> {
                "game_data/audios/$filename"
            }
            DataDownloadType.GameBackGround -> {
                "game_data/backgrounds/$filename"
            }
            DataDownloadType.GameIcon -> {
                "game_data/icons/$filename"
            }
            // The other types are fetched by DownloadManagerFireBase; this manager has no path for them.
            else -> {
                // The listener gets the enum value's name here rather than an error message.
                listener.onFail("$datatype")
                return
            }
        }
        // The remote path is appended as is, so the local folder layout matches the storage
        // layout.
        val destinationFile = File(Environment.getDataDirectory().toString() + "/data/" + packageName + "/databases/" + pathfile)
        Log.d("file",destinationFile.toString())
        // File existence is the only cache check, so an existing file is never re-fetched or
        // refreshed.
        if (!destinationFile.exists()) {
            val reference = storage.getReference(pathfile)
            reference.getFile(destinationFile).addOnSuccessListener {

            }.addOnFailureListener {
                // Removing the partial file lets the next call's existence check try the download
                // again.
                destinationFile.delete()
                listener.onFail(it.toString())
            }.addOnSuccessListener {
                listener.onFinishDownload()
            }.addOnProgressListener { it ->
                listener.onProgress(it.bytesTransferred.toInt())

            }
        }
    }


}
