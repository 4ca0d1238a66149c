/*
 * Downloads single files from Firebase Storage into the app's data folder, mirroring the remote
 * relative path locally, just as DownloadManagerFirebase does. Here the listener is fixed at
 * construction, so every download started on one instance reports to the same MyDownloadListener.
 * Callbacks from overlapping downloads on one instance therefore cannot be told apart. Each
 * instance fetches the default FirebaseStorage when built. The target folder must exist
 * beforehand, created by DocumentDirectory for the matching type.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.download

import android.os.Environment
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import java.io.File

/**
 * listener is private and never reassigned in this class, so it stays the one given at
 * construction.
 */
class MyDownloadManager(private var listener: MyDownloadListener) {

    private val storage: FirebaseStorage = Firebase.storage

    /**
     * The path mapping matches DownloadManagerFirebase branch for branch, and a new
     * DataDownloadType value needs a branch in both whens to compile.
     */
    fun download(datatype: DataDownloadType, filename: String) {
        // Called even when the file already exists and nothing is downloaded; in that case no
        // other callback follows.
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
            DataDownloadType.DataSentencesExamplesAudio -> "data_sentences_examples/audio/$filename"
            DataDownloadType.DataSentencesExamplesJson -> "data_sentences_examples/json/$filename"
            DataDownloadType.DataRootGrammar -> "grammar/$filename"
            DataDownloadType.DataGrammarPdf -> "grammar/pdf/$filename"
            DataDownloadType.TopicImages -> "topic_images/$filename"
            DataDownloadType.WordsDictionary -> "words_dictionary/$filename"
            DataDownloadType.DictionarySearch -> "dictionary_search/$filename"
            DataDownloadType.AppTranslatorSupport -> "app_translator_support/$filename"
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

        val f =
                File(
                    "${Environment.getDataDirectory()}" +
                            "/data/com.dortarix.english15000wordwithpicture/$filePath"
                )
        // Existence alone decides, and a present file is kept without checking its size or
        // content.
        if (!f.exists()) {
            val storageRef: StorageReference = storage.getReference(filePath)
            // Asynchronous: download returns at once and the results arrive through the listeners
            // below.
            storageRef.getFile(f)
                    .addOnFailureListener {
                        // Passes the exception's toString, so the text carries its class name and
                        // message.
                        f.delete()
                        listener.onFail("$it")
                    }
                    .addOnSuccessListener {
                        listener.onFinishDownload()
                    }
                    .addOnProgressListener {
                        // Zero-total events are skipped so the division below cannot divide by
                        // zero.
                        if (it.totalByteCount.toInt() != 0) {
                            // Computed in Long so large files don't overflow the percentage
                            val progress = (100 * it.bytesTransferred / it.totalByteCount).toInt()
                            // For example, 45,000 of 180,000 bytes gives 4,500,000 / 180,000 = 25;
                            // the result is floored.
                            listener.onProgress(progress)
                        }
                    }
        }
    }
}
