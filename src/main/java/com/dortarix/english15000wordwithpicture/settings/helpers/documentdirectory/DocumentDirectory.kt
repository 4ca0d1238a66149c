/*
 * Creates one of the app's fixed storage folders on request. createDocumentDirectory maps a
 * DocumentDirectoryType to a path under the package folder inside Environment.getDataDirectory(),
 * and makes that folder if nothing is there yet. These folders are the local targets the download
 * managers write into. Their relative paths match the ones those managers build from
 * DataDownloadType, so a downloaded file lands in a folder made here. Folders nest up to two
 * levels, and each call creates only the last segment, so a parent type must be created before its
 * children.
 */
package com.dortarix.english15000wordwithpicture.settings.helpers.documentdirectory

import android.os.Environment
import java.io.File

class DocumentDirectory {

    /**
     * Single shared object; the class holds no state, so every caller can use this one instance.
     */
    companion object {
        val instance = DocumentDirectory()
    }

    /**
     * Resolves the type to one folder and creates it at most once; calling it again for the same
     * type does nothing because the path then exists.
     */
    fun createDocumentDirectory(documentDirectoryType: DocumentDirectoryType) {
        // The when covers every enum value, so adding a DocumentDirectoryType value fails to
        // compile until a branch with its path is added here.
        val f = when (documentDirectoryType) {
            // Environment.getDataDirectory() is the device's /data folder, so this yields
            // /data/data/com.dortarix.english15000wordwithpicture/data, the parent of Audio,
            // Image, Json, Examples, AudioExamples and Collocations.
            DocumentDirectoryType.Data -> File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" + "/data")
            // Nested under Data, so Data must be created first; this resolves to
            // .../com.dortarix.english15000wordwithpicture/data/audio.
            DocumentDirectoryType.Audio ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data/audio"
                )
            DocumentDirectoryType.Image -> File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" + "/data/image")
            DocumentDirectoryType.Json -> File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" + "/data/json")
            DocumentDirectoryType.Examples ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data/examples"
                )
            DocumentDirectoryType.AudioExamples ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data/audio_examples"
                )
            DocumentDirectoryType.Collocations ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data/collocations"
                )
            // Parent of DataAllLanguagesAudio and DataAllLanguagesJson; it sits beside /data
            // rather than inside it.
            DocumentDirectoryType.DataAllLanguages ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_languages"
                )
            DocumentDirectoryType.DataAllLanguagesAudio ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_languages/audio"
                )
            DocumentDirectoryType.DataAllLanguagesJson ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_languages/json"
                )
            // Parent of DataGrammarPdf; grammar/pdf matches the path
            // DataDownloadType.DataGrammarPdf downloads into.
            DocumentDirectoryType.DataRootGrammar ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/grammar"
                )
            DocumentDirectoryType.DataGrammarPdf ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/grammar/pdf"
                )
            // Root of the conversation folders; DataConversationAudio, DataConversationImage and
            // DataConversationJson need it created first.
            DocumentDirectoryType.DataConversation ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_conversation"
                )
            DocumentDirectoryType.DataConversationAudio ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_conversation/audio"
                )
            DocumentDirectoryType.DataConversationImage ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_conversation/image"
                )
            DocumentDirectoryType.DataConversationJson ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_conversation/json"
                )
            // Parent of the sentence-example audio and json folders; only those two children have
            // DataDownloadType counterparts.
            DocumentDirectoryType.DataSentencesExamples ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_sentences_examples"
                )
            DocumentDirectoryType.DataSentencesExamplesAudio ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_sentences_examples/audio"
                )
            DocumentDirectoryType.DataSentencesExamplesJson ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_sentences_examples/json"
                )
            DocumentDirectoryType.TopicImages ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/topic_images"
                )
            // Root for BookImage, BookJson and BookAudio and the local side of
            // DataDownloadType.DataRootBook; BookAudio has no matching download type.
            DocumentDirectoryType.BookData ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/book_data"
                )
            DocumentDirectoryType.BookImage ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/book_data/image"
                )
            DocumentDirectoryType.BookJson ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/book_data/json"
                )
            DocumentDirectoryType.BookAudio ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/book_data/audio"
                )
            // GameRoot is the bare game_data folder; GameData below is its data child, matching
            // DataDownloadType.GameData, which downloads into game_data/data.
            DocumentDirectoryType.GameRoot ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/game_data"
                )
            DocumentDirectoryType.GameData ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/game_data/data"
                )
            DocumentDirectoryType.GameAudio ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/game_data/audio"
                )
            DocumentDirectoryType.GameBackGround ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/game_data/background"
                )
            DocumentDirectoryType.GameIcon ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/game_data/icon"
                )
            DocumentDirectoryType.DataWallpaper ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_wallpaper"
                )
            DocumentDirectoryType.DataWallpaperImage ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_wallpaper/image"
                )
            DocumentDirectoryType.AppTranslatorSupport ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/app_translator_support"
                )
            DocumentDirectoryType.WordsDictionary ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/words_dictionary"
                )
            DocumentDirectoryType.DictionarySearch ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/dictionary_search"
                )
            DocumentDirectoryType.SupportFiles ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/support_files"
                )
            // DataSaved, ProgressDatetime, ProgressDatetimePurchase and VocabularyReview have no
            // DataDownloadType counterpart, so the download managers shown never write into these
            // folders.
            DocumentDirectoryType.DataSaved ->
                File(
                    "${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                            "/data_saved"
                )
            DocumentDirectoryType.ProgressDatetime ->
                File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                        "/progress_datetime")
            // A sibling of ProgressDatetime at the top level, not nested inside it, despite the
            // shared prefix.
            DocumentDirectoryType.ProgressDatetimePurchase ->
                File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                        "/progress_datetime_purchase")
            DocumentDirectoryType.VocabularyReview ->
                File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                        "/vocabulary_review")
            // The folder name differs from the enum name; DataDownloadType.Screenshot uses the
            // same screenshot_lets_me_speak path.
            DocumentDirectoryType.Screenshot ->
                File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                        "/screenshot_lets_me_speak")
            DocumentDirectoryType.GoogleCredentials ->
                File("${Environment.getDataDirectory()}" + "/data/com.dortarix.english15000wordwithpicture" +
                        "/google_credentials")
        }

        // exists() is also true for a plain file, so a file already sitting at this path is left
        // in place and no folder is made.
        if (!f.exists()) {
            // mkdir creates only the last path segment and returns false instead of throwing when
            // it cannot, for example when the parent is absent; that result is ignored here.
            f.mkdir()
        }
    }
}
