/*
 * Builds fixed subfolders under the app's folder inside the system data directory and creates them
 * on disk. A caller passes a DocumentDirectoryType to the shared instance's
 * createDocumentDirectory. That method maps the type to a relative path and hands the resulting
 * File to createDirectory. Creation only logs its outcome and returns nothing, so callers cannot
 * tell from the call whether the folder now exists. Nested types such as Audio rely on mkdirs
 * creating any missing parents, so they can be requested before their parent type.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.document_directory

import android.os.Environment
import android.util.Log
import java.io.File

class DocumentDirectory {
    companion object {
        /**
         * Single shared object; the class holds no state, so every call through instance behaves
         * the same as a call on a fresh object would.
         */
        val instance: DocumentDirectory = DocumentDirectory()
    }

    /**
     * Creates folder and any missing parent folders. It logs at info level on success or when the
     * path is already present, and at warning level when mkdirs returns false; it never throws.
     */
    private fun createDirectory(folder: File) {
        // The exists check comes first because mkdirs also returns false for a folder that is
        // already there, which would otherwise be logged as a failure.
        if (!folder.exists()) {
            val isCreated = folder.mkdirs()
            if (isCreated) {
                Log.i("DocumentDirectory", "Created directory: ${folder.path}")
            } else {
                Log.w("DocumentDirectory", "Failed to create directory: ${folder.path}")
            }
        } else {
            Log.i("DocumentDirectory", "Directory already exists: ${folder.path}")
        }
    }
    
    /**
     * Maps the type to a path relative to the app folder and creates it. For example,
     * DataGrammarPdf gives <dataDir>/data/com.dortarix.english15000wordwithpicture/grammar/pdf,
     * and grammar is created as well if it is absent.
     */
    fun createDocumentDirectory(documentDirectoryType: DocumentDirectoryType) {
        // The app folder is rebuilt on every call from the system data directory plus a fixed
        // package path, not taken from a Context.
        val parent = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        // The when is used as a value and has no else, so adding a DocumentDirectoryType value
        // fails compilation until a path is listed here. Several types share a prefix; for
        // example, the four DataEBook entries all sit under data_e_book.
        val directory = when (documentDirectoryType) {
            DocumentDirectoryType.DataRoot -> File(parent, "data_root")
            DocumentDirectoryType.Data -> File(parent, "data")
            // Audio and the entries after it, through Collocations, all sit inside the data folder
            // that the Data type names.
            DocumentDirectoryType.Audio -> File(parent, "data/audio")
            DocumentDirectoryType.Image -> File(parent, "data/image")
            DocumentDirectoryType.JsonEnEn -> File(parent, "data/json_en_en")
            DocumentDirectoryType.JsonEnVi -> File(parent, "data/json_en_vi")
            DocumentDirectoryType.Examples -> File(parent, "data/examples")
            DocumentDirectoryType.AudioExamples -> File(parent, "data/audio_examples")
            DocumentDirectoryType.Collocations -> File(parent, "data/collocations")
            DocumentDirectoryType.DataWordOfTheDay -> File(parent, "data_word_of_the_day")
            DocumentDirectoryType.DataPicturesOfTheDay -> File(parent, "data_pictures_of_the_day")
            DocumentDirectoryType.DataFlashCard -> File(parent, "data_flash_card")
            DocumentDirectoryType.DataAllLanguages -> File(parent, "data_languages")
            DocumentDirectoryType.DataAllLanguagesAudio -> File(parent, "data_languages/audio")
            DocumentDirectoryType.DataAllLanguagesJson -> File(parent, "data_languages/json")
            DocumentDirectoryType.DataRootGrammar -> File(parent, "grammar")
            DocumentDirectoryType.DataGrammarPdf -> File(parent, "grammar/pdf")
            DocumentDirectoryType.DataConversation -> File(parent, "data_conversation")
            DocumentDirectoryType.DataConversationAudio -> File(parent, "data_conversation/audio")
            DocumentDirectoryType.DataConversationImage -> File(parent, "data_conversation/image")
            DocumentDirectoryType.DataConversationJson -> File(parent, "data_conversation/json")
            DocumentDirectoryType.DataSentencesExamples -> File(parent, "data_sentences_examples")
            DocumentDirectoryType.DataSentencesExamplesAudio -> File(parent, "data_sentences_examples/audio")
            DocumentDirectoryType.DataSentencesExamplesJson -> File(parent, "data_sentences_examples/json")
            DocumentDirectoryType.DataEnglishSounds -> File(parent, "data_american_sounds")
            DocumentDirectoryType.DataRootEnglishSounds -> File(parent, "data_american_sounds/root")
            DocumentDirectoryType.DataResultEnglishSounds -> File(parent, "data_american_sounds/result")
            DocumentDirectoryType.DataJsonEnglishSounds -> File(parent, "data_american_sounds/json")
            DocumentDirectoryType.DataJsonLoadMoreEnglishSounds -> File(parent, "data_american_sounds/json_load_more")
            DocumentDirectoryType.TopicImages -> File(parent, "topic_images")
            DocumentDirectoryType.DataEBook -> File(parent, "data_e_book")
            DocumentDirectoryType.DataEBookImage -> File(parent, "data_e_book/image")
            DocumentDirectoryType.DataEBookJson -> File(parent, "data_e_book/json")
            DocumentDirectoryType.DataEBookAudio -> File(parent, "data_e_book/audio")
            DocumentDirectoryType.DataRootGame -> File(parent, "data_game")
            DocumentDirectoryType.DataGame -> File(parent, "data_game/data")
            DocumentDirectoryType.DataGameAudio -> File(parent, "data_game/audio")
            DocumentDirectoryType.DataGameBackGround -> File(parent, "data_game/background")
            DocumentDirectoryType.DataGameIcon -> File(parent, "data_game/icon")
            DocumentDirectoryType.DataWallpaper -> File(parent, "data_wallpaper")
            DocumentDirectoryType.DataWallpaperImage -> File(parent, "data_wallpaper/image")
            DocumentDirectoryType.AppTranslatorSupport -> File(parent, "app_translator_support")
            DocumentDirectoryType.Dictionaries -> File(parent, "dictionaries")
            DocumentDirectoryType.DictionarySearch -> File(parent, "dictionary_search")
            DocumentDirectoryType.AppSupportFiles -> File(parent, "support_files")
            DocumentDirectoryType.UserSavedData -> File(parent, "data_saved")
            DocumentDirectoryType.ProgressDatetime -> File(parent, "progress_datetime")
            DocumentDirectoryType.ProgressDatetimePurchase -> File(parent, "progress_datetime_purchase")
            DocumentDirectoryType.VocabularyReview -> File(parent, "vocabulary_review")
            DocumentDirectoryType.GoogleCredentials -> File(parent, "google_credentials")
            DocumentDirectoryType.Languages -> File(parent, "languages")
        }
        // The folder is created synchronously, so this disk work runs on whichever thread called
        // createDocumentDirectory.
        createDirectory(directory)
    }
}
