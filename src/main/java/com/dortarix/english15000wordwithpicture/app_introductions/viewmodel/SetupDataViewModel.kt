/*
 * Prepares the app's offline data as soon as the ViewModel is created. It creates the document
 * directories, then fetches JSON files and zip archives into the app's private data folder. Each
 * archive is unzipped after it arrives, or when it is already present but its folder is not. Every
 * fetch goes through MyDownloadManager, and its listener feeds one shared progress LiveData.
 * Archives pass through downloadZipDataFile, which calls optional success or failure callbacks
 * with the archive name. The data root parts use these callbacks to fill a lock-guarded set, and
 * the pictures-of-the-day archive uses them to post the data-update flag.
 */
package com.dortarix.english15000wordwithpicture.app_introductions.viewmodel

import android.os.Environment
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.document_directory.DocumentDirectory
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.document_directory.DocumentDirectoryType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.UnzipFile

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SetupDataViewModel : ViewModel() {
    /**
     * Every download listener writes here, so it holds the last value reported by whichever
     * download posted most recently. It is not a combined total across downloads.
     */
    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = _progress

    /**
     * Set to true only after the last data root archive has unzipped successfully and every other
     * data root part has unzipped, failed or was already extracted.
     */
    private val _isDownloadFinished = MutableLiveData<Boolean>()
    val isDownloadFinished: LiveData<Boolean> get() = _isDownloadFinished

    /**
     * Data root parts that are done, whether ready or failed, and whether the last one is ready.
     */
    private val settledDataRootParts = mutableSetOf<String>()
    private var isLastDataRootPartReady = false

    /**
     * Posted true only from onDataPicturesOfTheDayFileReady, that is, after
     * data_pictures_of_the_day.zip has unzipped successfully. If that archive and the folder
     * beside it already exist, no unzip or callback runs, so this flag is not posted during that
     * setup.
     */
    private val _isDataUpdateDownloadFinished = MutableLiveData<Boolean>()
    val isDataUpdateDownloadFinished: LiveData<Boolean> get() = _isDataUpdateDownloadFinished
    /**
     * Setup starts when the ViewModel is constructed. An observer that attaches later still
     * receives the latest value each LiveData holds.
     */
    init {
        setupData()
    }

    /**
     * Builds 79 names, data_american_sounds_small_zip_1.zip through
     * data_american_sounds_small_zip_79.zip, because 1..79 includes both ends.
     */
    private fun createAmericanSoundsSmallZipFilesList(): List<String> {
        val fileList = mutableListOf<String>()
        for (i in 1..79) {
            val fileName = "data_american_sounds_small_zip_$i.zip"
            fileList.add(fileName)
        }
        return fileList
    }

    /**
     * Builds 10 archive names, from data_root_small_zip_1.zip to data_root_small_zip_10.zip. The
     * last entry must be ready, and all entries done, before isDownloadFinished is posted.
     */
    private fun createDataRootSmallZipFilesList(): List<String> {
        val fileList = mutableListOf<String>()
        for (i in 1..10) {
            val fileName = "data_root_small_zip_$i.zip"
            fileList.add(fileName)
        }
        return fileList
    }

    /**
     * Builds ten names, data_root_wallpaper_small_zip_1.zip to
     * data_root_wallpaper_small_zip_10.zip. Unlike the data root parts, no callback tracks these
     * archives.
     */
    private fun createDataWallpaperSmallZipFilesList(): List<String> {
        val fileList = mutableListOf<String>()
        for (i in 1..10) {
            val fileName = "data_root_wallpaper_small_zip_$i.zip"
            fileList.add(fileName)
        }
        return fileList
    }

    /**
     * Calls createDocumentDirectory once for each DocumentDirectoryType entry. In setupData this
     * runs alongside downloadRequiredData rather than strictly before it.
     */
    private fun createDirectories() {
        for (type in DocumentDirectoryType.entries) {
            DocumentDirectory.instance
                .createDocumentDirectory(documentDirectoryType = type)
        }
    }

    /**
     * Reached only through downloadZipDataFile after a successful unzip, with the archive's name.
     * The name check makes any other name a no-op. Example path:
     * /data/data/com.dortarix.english15000wordwithpicture/data_flash_card/data_flash_card.zip.
     * downloadZipDataFile decides whether to fetch by checking whether the archive exists, so
     * after this delete a later setup downloads the archive again.
     */
    private fun onDataFlashCardFileReady(fileName: String) {
        val zipName = "data_flash_card.zip"

        if (fileName == zipName) {
            deleteDownloadedFile(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_flash_card/data_flash_card.zip")
        }
    }
    /**
     * Works the same way for data_word_of_the_day.zip. Only the archive is removed; the extracted
     * content in the package folder stays.
     */
    private fun onDataWordOfTheDayFileReady(fileName: String) {
        val zipName = "data_word_of_the_day.zip"

        if (fileName == zipName) {
            deleteDownloadedFile(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_word_of_the_day/data_word_of_the_day.zip")
        }
    }

    /**
     * Works the same way for data_pictures_of_the_day.zip. It also posts the data-update flag
     * after the delete attempt, whether or not that delete succeeded.
     */
    private fun onDataPicturesOfTheDayFileReady(fileName: String) {
        val zipName = "data_pictures_of_the_day.zip"

        if (fileName == zipName) {
            deleteDownloadedFile(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_pictures_of_the_day/data_pictures_of_the_day.zip")
            _isDataUpdateDownloadFinished.postValue(true)
        }
    }


    /**
     * Records each part once it is ready or has failed. The signal fires once every entry of the
     * list is recorded and the last one, for example data_root_small_zip_10.zip, is ready.
     */
    private fun onDataRootFileReady(fileList: List<String>, fileName: String, isReady: Boolean = true) {
        // The add, the last-part flag and the completeness test share one lock, because callbacks
        // for different parts can run at the same time on IO threads. Example: part 10 arrives
        // first, so the set size is 1, the flag is true and the result is false. When the last of
        // parts 1 to 9 is recorded, containsAll becomes true and the value is posted. If part 10
        // fails instead, nothing is ever posted.
        val allReady = synchronized(settledDataRootParts) {
            settledDataRootParts.add(fileName)
            // fileList.last() here is data_root_small_zip_10.zip. Failure calls pass isReady =
            // false, so a failed last part is recorded as settled but never marks the flag.
            if (isReady && fileName == fileList.last()) {
                isLastDataRootPartReady = true
            }
            isLastDataRootPartReady && settledDataRootParts.containsAll(fileList)
        }

        // The post happens outside the lock. Once the condition holds, any later call for this
        // list posts true again, because re-adding a recorded name leaves the set unchanged.
        if (allReady) {
            _isDownloadFinished.postValue(true)
        }
    }

    /**
     * Does nothing when the path is absent. A failed delete is only logged; the caller is not
     * told.
     */
    private fun deleteDownloadedFile(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            val deletionSuccessful = file.delete()
            if (deletionSuccessful) {
                Log.d("File Deletion", "File deleted successfully: $filePath")
            } else {
                Log.e("File Deletion", "Failed to delete file: $filePath")
            }
        }
    }

    /**
     * Sets the pattern for the course downloads that follow. The archive is stored in
     * data_conversation and extracted into the package folder, with type DataRootConversation. No
     * callbacks are passed, so success or failure shows only in the logs and the progress value.
     */
    private fun downloadAdvancedListeningLessons() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_advancedlisteninglessons.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    /**
     * Each of the 79 archives is stored and extracted in data_american_sounds. The
     * already-extracted check looks for names like
     * data_american_sounds/data_american_sounds_small_zip_5.
     */
    private fun downloadAmericanSounds() {
        val fileList = createAmericanSoundsSmallZipFilesList()
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_american_sounds"

        for (item in fileList){
            downloadZipDataFile(
                zipDownloadedPath,
                item,
                zipDownloadedPath,
                DataDownloadType.DataRootEnglishSounds
            )
        }
    }

    /**
     * Follows the data_conversation pattern with data_root_basicenglishspeaking.zip.
     */
    private fun downloadBasicEnglishSpeaking() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_basicenglishspeaking.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    /**
     * Follows the data_conversation pattern with data_root_basicslisteninglessons.zip.
     */
    private fun downloadBasicsListeningLessons() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_basicslisteninglessons.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    private fun downloadBeginnerConversationCourse() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_beginnerconversationcourse.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    /**
     * Follows the data_conversation pattern with data_root_businessenglishconversationcourse.zip.
     */
    private fun downloadBusinessEnglishConversationCourse() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_businessenglishconversationcourse.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    private fun downloadConvoEnglish() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_convoenglish.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    /**
     * The archive lives in data_flash_card but is extracted into the package folder. The
     * already-extracted check therefore looks for data_flash_card/data_flash_card beside the
     * archive, not in the extraction target. After a successful unzip, the callback deletes the
     * archive.
     */
    private fun downloadDataFlashCard() {
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_flash_card",
            "data_flash_card.zip",
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/",
            DataDownloadType.DataFlashCard, ::onDataFlashCardFileReady)
    }

    /**
     * The success callback deletes this archive and posts isDataUpdateDownloadFinished.
     */
    private fun downloadDataPicturesOfTheDay() {
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_pictures_of_the_day",
            "data_pictures_of_the_day.zip",
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/",
            DataDownloadType.DataPicturesOfTheDay, ::onDataPicturesOfTheDayFileReady)
    }

    /**
     * Each part is stored and extracted in data_root. Every part receives the same list, so each
     * callback can check whether all entries are done.
     */
    private fun downloadDataRoot() {
        val fileList = createDataRootSmallZipFilesList()
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root"
        for (item in fileList){
            // A part counts as already done when both the archive and a sibling folder without
            // .zip exist, for example data_root/data_root_small_zip_3.zip and
            // data_root/data_root_small_zip_3. It is then recorded as ready straight away.
            // downloadZipDataFile finds both and runs no callback, so the part is recorded only
            // once. If the archive exists but the folder does not, the unzip callback records it
            // instead.
            if (File(zipDownloadedPath, item).exists() &&
                File(zipDownloadedPath, File(item).nameWithoutExtension).exists()) {
                onDataRootFileReady(fileList, item)
            }
            // Both lambdas capture the same fileList that onDataRootFileReady checks for
            // completeness. The failure lambda passes false, so a failed part settles without
            // counting as ready.
            downloadZipDataFile(
                zipDownloadedPath,
                item,
                zipDownloadedPath,
                DataDownloadType.DataRoot,
                fun(zipFileName: String) = onDataRootFileReady(fileList, zipFileName),
                fun(zipFileName: String) = onDataRootFileReady(fileList, zipFileName, false)
            )
        }


    }

    /**
     * The book archive is stored in data_e_book and extracted into the package folder, with no
     * callback.
     */
    private fun downloadDataRootBook() {
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_e_book",
            "data_root_book.zip",
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/",
            DataDownloadType.DataRootBook)
    }

    /**
     * Archives are stored in data_wallpaper but extracted into data_root_wallpaper. The
     * already-extracted check still looks in data_wallpaper, for example
     * data_wallpaper/data_root_wallpaper_small_zip_1.
     */
    private fun downloadDataWallpaper() {
        val fileList = createDataWallpaperSmallZipFilesList()
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_wallpaper"

        for (item in fileList) {
            downloadZipDataFile(
                zipDownloadedPath,
                item,
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root_wallpaper",
                DataDownloadType.DataWallpaper)
        }
    }

    /**
     * The success callback removes the downloaded archive after a successful unzip.
     */
    private fun downloadDataWordOfTheDay() {
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_word_of_the_day",
            "data_word_of_the_day.zip",
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/",
            DataDownloadType.DataWordOfTheDay, ::onDataWordOfTheDayFileReady)
    }

    /**
     * Follows the same layout as the course archives: stored in data_conversation and extracted
     * into the package folder.
     */
    private fun downloadDatabaseConversation() {
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_conversation.zip",
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/",
            DataDownloadType.DataRootConversation)
    }

    /**
     * The archive is stored in the grammar folder and extracted into the package folder. The
     * extracted check looks for grammar/data_root_grammar.
     */
    private fun downloadDatabaseGrammar() {
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/grammar",
            "data_root_grammar.zip",
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/",
            DataDownloadType.DataRootGrammar)
    }

    /**
     * Fetched only when dictionaries/dictionaries_en_en.json is missing. An existing file is left
     * untouched.
     */
    private fun downloadDictionariesEnEn() {
        downloadJsonDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/dictionaries",
            "dictionaries_en_en.json",
            DataDownloadType.Dictionaries)
    }

    private fun downloadDictionariesEnVi() {
        downloadJsonDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/dictionaries",
            "dictionaries_en_vi.json",
            DataDownloadType.Dictionaries)
    }

    /**
     * Here the archive folder and the extraction target are both dictionary_search, so the
     * extracted check looks for dictionary_search/dictionary_search.
     */
    private fun downloadDictionarySearch() {
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/dictionary_search",
            "dictionary_search.zip",
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/dictionary_search",
            DataDownloadType.DictionarySearch)
    }

    private fun downloadEasyConversations() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_easyconversations.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    private fun downloadEnglishConversationCourseForSpeaking() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_englishconversationcourseforspeaking.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    private fun downloadEnglishConversations() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_englishconversations.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    private fun downloadFocusEnglish() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_focusenglish.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    /**
     * Handled like the other JSON files: fetched only when google_credentials/credential.json is
     * absent.
     */
    private fun downloadGoogleCredentials() {
        downloadJsonDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/google_credentials",
            "credential.json",
            DataDownloadType.GoogleCredentials)
    }

    private fun downloadIntermediateListeningLessons() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_intermediatelisteninglessons.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    private fun downloadJsonDataFile(
        fileFullPath: String,
        fileName: String,
        type: DataDownloadType,
        onDownloadComplete: (() -> Unit)? = null
    ) {
        // The existence check uses fileFullPath/fileName, but the download call receives only type
        // and fileName, so fileFullPath plays no part in the fetch itself. When the file exists,
        // nothing runs: no progress and no callback. No caller in this class passes
        // onDownloadComplete.
        val jsonFile = File(fileFullPath, fileName)
        if (!jsonFile.exists()) {
            MyDownloadManager(object : MyDownloadListener {
                override fun onStartDownload() {}
                override fun onProgress(process: Int) {
                    _progress.postValue(process);
                }
                // A failed JSON fetch is dropped without any report. The file stays missing, so
                // the next setup tries again.
                override fun onFail(errorInfo: String) {}
                override fun onFinishDownload() {
                    // Gọi callback khi download hoàn tất
                    onDownloadComplete?.invoke()
                }
            }).download(type, fileName)
        }
    }

    /**
     * languages.json and languages_all.json share the languages folder and the Languages type.
     * Only the file name tells them apart.
     */
    private fun downloadLanguages() {
        downloadJsonDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/languages",
            "languages.json",
            DataDownloadType.Languages)
    }

    private fun downloadLanguagesAll() {
        downloadJsonDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/languages",
            "languages_all.json",
            DataDownloadType.Languages)
    }

    /**
     * Each call below only starts its own download and does not wait for earlier ones to finish.
     * Data root comes last, and its parts together drive isDownloadFinished.
     */
    private fun downloadRequiredData() {
        downloadLanguages()
        downloadLanguagesAll()
        downloadDataRootBook()
        downloadDataFlashCard()
        // This is the only call here whose completion leads to a post of
        // isDataUpdateDownloadFinished.
        downloadDataPicturesOfTheDay()
        downloadDataWordOfTheDay()
        downloadSupportFiles()
        downloadSupportTranslateFiles()
        downloadDictionariesEnEn()
        downloadDictionariesEnVi()
        downloadDictionarySearch()
        downloadGoogleCredentials()
        downloadDatabaseConversation()
        downloadAdvancedListeningLessons()
        downloadBasicEnglishSpeaking()
        downloadBasicsListeningLessons()
        downloadBeginnerConversationCourse()
        downloadBusinessEnglishConversationCourse()
        downloadConvoEnglish()
        downloadEasyConversations()
        downloadEnglishConversationCourseForSpeaking()
        downloadEnglishConversations()
        downloadFocusEnglish()
        downloadIntermediateListeningLessons()
        downloadSpeakEnglishFast()
        downloadSpeakingIsEasy()
        downloadSpeakKindergartenEnglish()
        downloadDatabaseGrammar()
        downloadDataWallpaper()
        downloadAmericanSounds()
        downloadDataRoot()
    }

    private fun downloadSpeakEnglishFast() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_speakenglishfast.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    private fun downloadSpeakKindergartenEnglish() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_speakkindergartenenglish.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    private fun downloadSpeakingIsEasy() {
        val zipDownloadedPath =
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture"
        downloadZipDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation",
            "data_root_speakingiseasy.zip",
            zipDownloadedPath,
            DataDownloadType.DataRootConversation
        )
    }

    /**
     * Fetches words_details_configuration.json into support_files when it is missing.
     */
    private fun downloadSupportFiles() {
        downloadJsonDataFile(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/support_files",
            "words_details_configuration.json",
            DataDownloadType.SupportFiles)
    }

    /**
     * Fetches one JSON file per FileNameTranslator value, named by its fileName, into
     * app_translator_support. Each is skipped if already present.
     */
    private fun downloadSupportTranslateFiles() {
        for (item in FileNameTranslator.values()) {
            downloadJsonDataFile(
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/app_translator_support",
                item.fileName,
                DataDownloadType.AppTranslatorSupport)
        }
    }

    /**
     * zipFileName is the directory that holds the archive, and fileName is the archive's own name.
     * zipDownloadedPath is the directory the archive is extracted into. onDownloadComplete
     * receives fileName, and only after a successful unzip; onDownloadFailed receives it when the
     * download or the unzip fails.
     */
    private fun downloadZipDataFile(
        zipFileName: String,
        fileName: String,
        zipDownloadedPath: String,
        dataDownloadType: DataDownloadType,
        onDownloadComplete: ((String) -> Unit)? = null, // Parameter có thể là null
        onDownloadFailed: ((String) -> Unit)? = null
    ) {
        // For data root this gives, for example, data_root/data_root_small_zip_1.zip. zipPath is
        // the separate extraction target.
        val zipFile = File(zipFileName, fileName)

        val zipPath = File(zipDownloadedPath)
        Log.d("zipFile name", zipFile.name)
        Log.d("zipFile path", zipFile.path)
        Log.d("zipFile absolutePath", zipFile.absolutePath)
        Log.d("zipFile nameWithoutExtension", zipFile.nameWithoutExtension)
        Log.d("zipFile canonicalPath", zipFile.canonicalPath)
        Log.d("zipFile filePath", zipFileName)
        var folderUpZip: File
        // Only the archive's presence decides the branch. A missing archive is fetched and then
        // unzipped. An existing one is never fetched again here, only possibly unzipped.
        if (!zipFile.exists()) {
            MyDownloadManager(object : MyDownloadListener {
                override fun onProgress(process: Int) {
                    _progress.postValue(process)
                }
                override fun onStartDownload() {
                }
                // The completion callback does not run for a failed download, and no finish flag
                // is posted for this file.
                override fun onFail(errorInfo: String) {
                    // Reports the archive name so callers such as downloadDataRoot can mark the
                    // part as settled but not ready.
                    onDownloadFailed?.invoke(fileName)
                }

                override fun onFinishDownload() {
                    // Tạo một coroutine trong viewModelScope để thực hiện unzip
                    viewModelScope.launch(Dispatchers.IO) {
                        // The unzip and both callbacks run on an IO thread, possibly alongside
                        // those of other archives. This is why onDataRootFileReady takes a lock
                        // and the LiveData values use postValue.
                        Log.d("UnzipFile", "UnzipFile: $zipFile")
                        Log.d("UnzipFile", "zipPath: $zipPath")
                        // The success callback sits inside the try, so an exception thrown by it
                        // also triggers onDownloadFailed for the same file.
                        try {
                            UnzipFile.unzip(zipFile, zipPath)
                            onDownloadComplete?.invoke(fileName)
                        }
                        catch (e: Exception) {
                            Log.e("UnzipFile", "Error during unzipping", e)
                            onDownloadFailed?.invoke(fileName)
                        }
                    }
                }
            }).download(dataDownloadType, fileName)
        } else {
            // Archive already present: unzip it only if its extracted folder is missing
            folderUpZip = File("$zipFileName/${zipFile.nameWithoutExtension}")
            Log.d("folderUpZip", "folderUpZip: $folderUpZip")
            Log.d("zipFile", "zipFile: $zipFile")

            // This unzip runs directly on the caller's thread. The extracted check looks beside
            // the archive, in zipFileName, not in zipDownloadedPath. When that folder exists, no
            // unzip and no callback of either kind runs.
            if (!folderUpZip.exists() && zipFile.exists()) {
                try {
                    Log.d("UnzipFile", "Unzipping file: $zipFile")
                    val file = File(zipFileName, fileName)

                    UnzipFile.unzip(file, zipPath)
                    onDownloadComplete?.invoke(fileName)
                } catch (e: Exception) {
                    Log.e("UnzipFile", "Error during unzipping", e)
                    onDownloadFailed?.invoke(fileName)
                }
            }
        }
    }


    /**
     * Both tasks are async children of this IO coroutine, so they run concurrently. If either
     * throws, the other and the parent coroutine are cancelled.
     */
    private fun setupData() {
        viewModelScope.launch(Dispatchers.IO) {
            val deferredTasks = listOf(
                async { createDirectories() },
                async { downloadRequiredData() }
            )

            // Suspends until both functions have returned. Work they hand off to listeners or to
            // other viewModelScope coroutines is not awaited here.
            deferredTasks.awaitAll()
        }
    }

}
