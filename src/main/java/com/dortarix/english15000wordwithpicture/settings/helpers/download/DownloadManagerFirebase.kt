/*
 * Downloads one file from Firebase Storage into the app's data folder, unless it is already there,
 * and reports to a listener passed with each call. download turns a DataDownloadType and file name
 * into a relative path. It uses that same path both as the Storage reference and under the app's
 * folder, so the remote layout mirrors the local one. The target folder must already exist, as
 * DocumentDirectory.createDocumentDirectory makes it for the matching type. onStartDownload fires
 * first and synchronously; the other callbacks arrive later through the Storage task's listeners.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.download

import android.os.Environment
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import java.io.File

class DownloadManagerFirebase {

    /**
     * Default FirebaseStorage instance, fetched once when sharedInstance is built; this needs the
     * default Firebase app initialised before first use.
     */
    private val storage: FirebaseStorage = Firebase.storage

    companion object {
        /**
         * One shared manager; each call carries its own listener, so overlapping downloads can
         * report to different listeners.
         */
        val sharedInstance = DownloadManagerFirebase()
    }

    /**
     * filename is inserted verbatim after the prefix, so (DataGrammarPdf, "a.pdf") becomes
     * grammar/pdf/a.pdf both in Storage and on the device.
     */
    fun download(datatype: DataDownloadType, filename: String, listener: DownloadListener) {
        // Fires before the existence check, so when the file is already present the listener gets
        // only this call and no progress, finish or fail call.
        listener.onStartDownload()
        val filePath = when (datatype) {
            DataDownloadType.DataRoot -> "data/$filename"
            DataDownloadType.ElementWords -> "data_root/element_words/$filename"
            DataDownloadType.Image -> "data/image/$filename"
            DataDownloadType.Json -> "data/json/$filename"
            DataDownloadType.Examples -> "data/examples/$filename"
            DataDownloadType.AudioExamples -> "data/audio_examples/$filename"
            DataDownloadType.Collocations -> "data/collocations/$filename"
            DataDownloadType.DataAllLanguagesAudio -> "data_languages/audio/$filename"
            DataDownloadType.DataAllLanguagesJson -> "data_languages/json/$filename"
            DataDownloadType.DataRootConversation -> "data_conversation/$filename"
            DataDownloadType.DataConversationAudio -> "data_conversation/audio/$filename"
            DataDownloadType.DataConversationImage -> "data_conversation/image/$filename"
            DataDownloadType.DataConversationJson -> "data_conversation/json/$filename"
            DataDownloadType.TopicImages -> "topic_images/$filename"
            DataDownloadType.WordsDictionary -> "words_dictionary/$filename"
            DataDownloadType.DictionarySearch -> "dictionary_search/$filename"
            DataDownloadType.AppTranslatorSupport -> "app_translator_support/$filename"
            DataDownloadType.DataSentencesExamplesAudio -> "data_sentences_examples/audio/$filename"
            DataDownloadType.DataSentencesExamplesJson -> "data_sentences_examples/json/$filename"
            DataDownloadType.DataRootGrammar -> "grammar/$filename"
            DataDownloadType.DataGrammarPdf -> "grammar/pdf/$filename"
            DataDownloadType.GameAudio -> "game_data/audio/$filename"
            DataDownloadType.GameBackGround -> "game_data/background/$filename"
            DataDownloadType.GameIcon -> "game_data/icon/$filename"
            DataDownloadType.GameData -> "game_data/data/$filename"
            DataDownloadType.DataWallpaper -> "data_wallpaper/$filename"
            DataDownloadType.DataWallpaperImage -> "data_wallpaper/image/$filename"
            DataDownloadType.SupportFiles -> "support_files/$filename"
            DataDownloadType.DataRootBook -> "book_data/$filename"
            DataDownloadType.BookImage -> "book_data/image/$filename"
            DataDownloadType.BookJson -> "book_data/json/$filename"
            DataDownloadType.Screenshot -> "screenshot_lets_me_speak/$filename"
            DataDownloadType.GoogleCredentials -> "google_credentials/$filename"
        }

        val file =
                File(
                    "${Environment.getDataDirectory()}" +
                            "/data/com.dortarix.english15000wordwithpicture/$filePath"
                )
        // An existing local file counts as done and is not compared with the remote copy.
        if (!file.exists()) {
            val storageRef = storage.getReference(filePath)
            // getFile writes straight into the given File and runs asynchronously; download
            // returns before any listener below fires.
            storageRef.getFile(file)
                    .addOnFailureListener {
                        // it is the failure's Exception, so the listener receives its toString,
                        // the class name and message.
                        file.delete()
                        listener.onFail("$it")
                    }
                    .addOnSuccessListener {
                        listener.onFinishDownload()
                    }
                    .addOnProgressListener {
                        // Events with a zero total are skipped so the division below never divides
                        // by zero; no progress is reported until the size is known.
                        if (it.totalByteCount.toInt() != 0) {
                            // Computed in Long so large files don't overflow the percentage
                            val progress = (100 * it.bytesTransferred / it.totalByteCount).toInt()
                            // For example, 1,500,000 of 6,000,000 bytes gives 150,000,000 /
                            // 6,000,000 = 25; integer division floors, so 100 appears only when
                            // every byte is in.
                            listener.onProgress(progress)
                        }
                    }
        }
    }

    /**
     * Callback contract for download; it has the same methods as MyDownloadListener but is a
     * separate type, so an implementation of one cannot be passed where the other is expected.
     */
    interface DownloadListener {
        fun onStartDownload()
        fun onFinishDownload()
        fun onProgress(progress: Int)
        fun onFail(errorInfo: String)
    }
}
