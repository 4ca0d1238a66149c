/*
 * Downloads one file from Firebase Storage into the app's data folder and reports through a
 * MyDownloadListener. download maps a DataDownloadType and file name to a remote path and derives
 * the local file from that same path. If the file is already on disk it reports completion at
 * once; otherwise it starts an asynchronous getFile task. That task's failure, success and
 * progress listeners forward results, and a failed transfer deletes the local file so a later call
 * fetches it again.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.download

import android.os.Environment
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import java.io.File

/**
 * Every download started through this object reports to this one listener, so concurrent downloads
 * on the same manager cannot be told apart by their events.
 */
class MyDownloadManager(private var listener: MyDownloadListener) {
    private val storage: FirebaseStorage = Firebase.storage

    // Download file from Firebase to local storage
    private fun downloadFromFirebase(firebaseFilePath: String, fileLocal: File) {
        // Create parent directories if they don't exist
        fileLocal.parentFile?.let { parent ->
            if (!parent.exists()) {
                // Parents are made here because some remote folders, such as
                // data_root/element_words, have no entry in DocumentDirectory and may not exist
                // yet.
                parent.mkdirs()
            }
        }

        val storageRef = storage.getReference(firebaseFilePath)

        // getFile returns before the transfer ends; the three listeners below are attached to the
        // same task, and download returns right after this.
        storageRef.getFile(fileLocal)
            .addOnFailureListener { exception ->
                fileLocal.delete()
                // The partial file is deleted before reporting, so the exists check in download
                // will not later treat it as a finished download.
                listener.onFail("Download failed: ${exception.localizedMessage}")
            }
            .addOnSuccessListener {
                listener.onFinishDownload()
            }
            .addOnProgressListener { snapshot ->
                val progress = if (snapshot.totalByteCount > 0) {
                    ((snapshot.bytesTransferred * 100) / snapshot.totalByteCount).toInt()
                } else {
                    // A total of zero or less reports 0 instead of dividing by zero.
                    0
                }
                // The product is computed as a Long before toInt; for example, 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                listener.onProgress(progress)
            }
    }

    // Helper function to get Firebase file path based on data type and filename
    private fun getFirebaseFilePath(datatype: DataDownloadType, filename: String): String {
        // Each type maps to a fixed folder prefix with the file name appended as given, so a name
        // like "a/b.png" adds a subfolder. The when has no else, so a new DataDownloadType needs a
        // prefix here.
        return when (datatype) {
            // data_root folder
            DataDownloadType.DataRoot -> "data_root/$filename"
            DataDownloadType.ElementWords -> "data_root/element_words/$filename"

            // Main data directory
            DataDownloadType.Data -> "data/$filename"
            DataDownloadType.Image -> "data/image/$filename"
            DataDownloadType.JsonEnEn -> "data/json_en_en/$filename"
            DataDownloadType.JsonEnVi -> "data/json_en_vi/$filename"
            DataDownloadType.Examples -> "data/examples/$filename"
            DataDownloadType.AudioExamples -> "data/audio_examples/$filename"
            DataDownloadType.Collocations -> "data/collocations/$filename"

            // Other data directories
            DataDownloadType.DataWordOfTheDay -> "data_word_of_the_day/$filename"
            DataDownloadType.DataPicturesOfTheDay -> "data_pictures_of_the_day/$filename"
            DataDownloadType.DataFlashCard -> "data_flash_card/$filename"

            // All languages
            DataDownloadType.DataAllLanguagesAudio -> "data_languages/audio/$filename"
            DataDownloadType.DataAllLanguagesJson -> "data_languages/json/$filename"

            // Conversation data
            DataDownloadType.DataRootConversation -> "data_conversation/$filename"
            DataDownloadType.DataConversationAudio -> "data_conversation/audio/$filename"
            DataDownloadType.DataConversationImage -> "data_conversation/image/$filename"
            DataDownloadType.DataConversationJson -> "data_conversation/json/$filename"

            // Topics and dictionaries
            DataDownloadType.TopicImages -> "topic_images/$filename"
            DataDownloadType.Dictionaries -> "dictionaries/$filename"
            DataDownloadType.DictionarySearch -> "dictionary_search/$filename"
            DataDownloadType.AppTranslatorSupport -> "app_translator_support/$filename"

            // Sentences and examples
            DataDownloadType.DataSentencesExamplesAudio -> "data_sentences_examples/audio/$filename"
            DataDownloadType.DataSentencesExamplesJson -> "data_sentences_examples/json/$filename"

            // Grammar
            DataDownloadType.DataRootGrammar -> "grammar/$filename"
            DataDownloadType.DataGrammarPdf -> "grammar/pdf/$filename"

            // English sounds
            DataDownloadType.DataRootEnglishSounds -> "data_american_sounds/$filename"

            // Game data
            DataDownloadType.DataGameAudio -> "data_game/audio/$filename"
            DataDownloadType.DataGameBackGround -> "data_game/background/$filename"
            DataDownloadType.DataGameIcon -> "data_game/icon/$filename"
            DataDownloadType.DataGame -> "data_game/data/$filename"

            // Wallpaper
            DataDownloadType.DataWallpaper -> "data_wallpaper/$filename"
            DataDownloadType.DataWallpaperImage -> "data_wallpaper/image/$filename"

            // Other
            DataDownloadType.SupportFiles -> "support_files/$filename"
            DataDownloadType.DataRootBook -> "data_e_book/$filename"
            DataDownloadType.DataEBookImage -> "data_e_book/image/$filename"
            DataDownloadType.DataEBookJson -> "data_e_book/json/$filename"
            DataDownloadType.Screenshot -> "screenshot_lets_me_speak/$filename"
            DataDownloadType.GoogleCredentials -> "google_credentials/$filename"
            DataDownloadType.Languages -> "languages/$filename"
        }
    }

    // Helper function to get local file path
    private fun getLocalFile(firebaseFilePath: String): File {
        // Example: Image with "cat.png" becomes
        // <dataDir>/data/com.dortarix.english15000wordwithpicture/data/image/cat.png.
        val localPath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/$firebaseFilePath"
        // The local copy mirrors the remote path under the app's folder in the system data
        // directory, so each type's remote folder is also its local folder.
        return File(localPath)
    }

    // Retry download
    private fun retryDownload(firebaseFilePath: String, fileLocal: File, retryCount: Int = 3) {
        // A positive retryCount makes one more download attempt; zero or less reports failure
        // without downloading.
        if (retryCount > 0) {
            downloadFromFirebase(firebaseFilePath, fileLocal)
        } else {
            listener.onFail("Max retries reached. Download failed.")
        }
    }

    // Main download function
    fun download(datatype: DataDownloadType, filename: String) {
        // Start is reported before the existence check, so each call gives the listener a start
        // that is later followed by either finish or fail.
        listener.onStartDownload()

        val firebaseFilePath = getFirebaseFilePath(datatype, filename)
        val fileLocal = getLocalFile(firebaseFilePath)

        // Check if file already exists
        if (!fileLocal.exists()) {
            // Only a missing file is fetched. When the file exists, the listener gets finish
            // straight away with no progress events, whatever the file's size or contents.
            downloadFromFirebase(firebaseFilePath, fileLocal)
        } else {
            // File already exists, notify completion
            listener.onFinishDownload()
        }
    }
}
