/*
 * Ensures each vocabulary word's language-dataset JSON is on device storage, downloads it when
 * absent, then parses it and reports to the caller's listener. downloadJsonFileLanguageDatasets
 * chooses per word between processExistingFile and initiateDownload. A finished download rejoins
 * the same parse path. After a good parse, handlePostParse starts fetches for one image and the
 * learning-language audio, then reports progress and the dataset. Missing-file, parse and
 * JSON-download failures reach the caller's onFail, while asset download failures are only logged.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.download

import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

import java.io.File

object LanguageDatasetsDownloadHelper {

    /**
     * Callbacks fire per word passed to downloadJsonFileLanguageDatasets, so a list of N words can
     * yield up to N onComplete or onFail calls; onProgress carries either the download manager's
     * progress value or a word's list index.
     */
    interface DownloadJsonFileLanguageDatasetsListener {
        fun onComplete(languageDatasets: LanguageDatasets)
        fun onFail(errorInfo: String)
        fun onProgress(progress: Int)
    }

    /**
     * Internal result channel for parseData, so the public listener sees a parse result only after
     * the post-parse asset work has been started.
     */
    private interface ParseDataListener {
        fun onComplete(languageDatasets: LanguageDatasets)
        fun onFail(errorInfo: String)
    }

    /**
     * Read from AppPreferences on each access, so a later change to the learning language
     * reaches the audio lookup.
     */
    private val codeLanguageLearn get() = AppPreferences.codeLanguageLearn

    // Private methods
    private fun getFilePath(subPath: String, fileName: String): File {
        // Paths resolve under the platform data directory, e.g. subPath "data/image" and name
        // "a.png" give <data dir>/data/com.dortarix.english15000wordwithpicture/data/image/a.png.
        return File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/$subPath",
            fileName
        )
    }

    private fun parseData(file: File, listener: ParseDataListener) {
        // Checked first so a missing file reports its name instead of an exception message.
        if (!file.exists()) {
            listener.onFail("File not found: ${file.name}")
            return
        }

        try {
            // A null result from fromFile is reported through onFail.
            LanguageDatasets.fromFile(file)?.let { listener.onComplete(it) }
                ?: listener.onFail("Parsing error: ${file.name}")
        } catch (e: Exception) {
            listener.onFail("Parsing error: ${e.message}")
        }
    }

    private fun downloadImages(languageDatasets: LanguageDatasets) {
        // Only the first entry of imageEdited is fetched; an empty list fetches nothing.
        languageDatasets.imageEdited.firstOrNull()?.let { imageName ->
            val imagePath = getFilePath("data/image", imageName)
            if (!imagePath.exists()) {
                downloadAsset(DataDownloadType.Image, imageName)
            }
        }
    }

    private fun downloadAudio(languageDatasets: LanguageDatasets) {
        // No audio entry for the current learning language code means nothing is downloaded.
        languageDatasets.audio[codeLanguageLearn]?.let { audioName ->
            val audioPath = getFilePath("data/audio", audioName)
            if (!audioPath.exists()) {
                downloadAsset(DataDownloadType.DataAllLanguagesAudio, audioName)
            }
        }
    }

    private fun downloadAsset(downloadType: DataDownloadType, fileName: String) {
        // Each asset gets its own manager and the caller is not told when it ends, so onComplete
        // can arrive before the image or audio is on disk.
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinishDownload() {
            }

            override fun onFail(errorInfo: String) {
                logError("${downloadType.name}Download", errorInfo)
            }
        }).download(downloadType, fileName)
    }

    private fun logError(tag: String, errorInfo: String) {
        Log.e(tag, errorInfo)
    }

    private fun processExistingFile(
        fileJson: File,
        listener: DownloadJsonFileLanguageDatasetsListener,
        completedCount: Int
    ) {
        parseData(fileJson, object : ParseDataListener {
            override fun onComplete(languageDatasets: LanguageDatasets) {
                handlePostParse(languageDatasets, listener, completedCount)
            }

            override fun onFail(errorInfo: String) {
                listener.onFail(errorInfo)
            }
        })
    }

    private fun initiateDownload(
        fileJson: File,
        fileName: String,
        listener: DownloadJsonFileLanguageDatasetsListener,
        completedCount: Int
    ) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
            }

            override fun onProgress(progress: Int) {
                listener.onProgress(progress)
            }

            override fun onFinishDownload() {
                // The downloaded file is expected at fileJson and is parsed exactly as a file
                // already present would be.
                processExistingFile(fileJson, listener, completedCount)
            }

            override fun onFail(errorInfo: String) {
                listener.onFail(errorInfo)
            }
        }).download(DataDownloadType.DataAllLanguagesJson, fileName)
    }

    private fun handlePostParse(
        languageDatasets: LanguageDatasets,
        listener: DownloadJsonFileLanguageDatasetsListener,
        completedCount: Int
    ) {
        downloadAudio(languageDatasets)
        downloadImages(languageDatasets)
        // completedCount is the word's index, so the first word reports 0 and the last N-1; if
        // downloads finish out of order these values may not rise steadily.
        listener.onProgress(completedCount)
        listener.onComplete(languageDatasets)
    }

    fun downloadJsonFileLanguageDatasets(
        listElementWordsVocabulary: List<ElementWord>,
        listener: DownloadJsonFileLanguageDatasetsListener
    ) {
        // Each word starts its own lookup without waiting for the previous one, so results for
        // downloaded words may arrive after those read from disk.
        listElementWordsVocabulary.forEachIndexed { index, elementWord ->
            val fileJson = getFilePath("data_languages/json", elementWord.fileName)
            if (fileJson.exists()) {
                processExistingFile(fileJson, listener, index)
            } else {
                initiateDownload(fileJson, elementWord.fileName, listener, index)
            }
        }
    }
}
