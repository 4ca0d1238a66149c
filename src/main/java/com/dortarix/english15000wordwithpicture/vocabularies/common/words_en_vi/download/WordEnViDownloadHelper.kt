/*
 * Gets an ObjectWordEnVi for a word entry by reading its JSON file from a fixed folder under the
 * data directory, and downloads the file first when it is not already there. The public entry,
 * downloadJsonFileWordEnVi, builds the file path with getJsonFile. It then either parses the file
 * at once or starts a download whose finish callback runs the same parse step. Both paths go
 * through processFile and parseData, which call ObjectWordEnVi.fromJson and report one outcome to
 * the caller's DownloadJsonFileEnViListener.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.download

import android.os.Environment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass.ObjectWordEnVi
import java.io.File

object WordEnViDownloadHelper  {

    interface ParseDataListener {
        fun onComplete(objectWordEnVi: ObjectWordEnVi)
        fun onFail(errorInfo: String)
    }

    interface DownloadJsonFileEnViListener {
        fun onComplete(objectWordEnVi: ObjectWordEnVi)
        fun onFail(errorInfo: String)
    }

    /**
     * Starts a MyDownloadManager download of fileName as DataDownloadType.JsonEnVi. When it
     * finishes, the parse step reads fileJson, so the parse finds the new file only if the
     * download stored it at that same path. Start and progress events are ignored.
     */
    private fun downloadJsonFile(fileJson: File, fileName: String, listener: DownloadJsonFileEnViListener, onSuccess: (ObjectWordEnVi) -> Unit) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
            }

            override fun onFinishDownload() {
                processFile(fileJson, listener, onSuccess)
            }

            override fun onFail(errorInfo: String) {
                listener.onFail(errorInfo)
            }

            override fun onProgress(progress: Int) {
            }
        }).download(DataDownloadType.JsonEnVi, fileName)
    }

    private fun getJsonFile(fileName: String): File {
        // The folder is fixed: the data directory, then the app package, then json_en_vi. For
        // example, a fileName of "apple.json" resolves to .../data/json_en_vi/apple.json.
        val pathJsonFile = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_vi"
        return File(pathJsonFile, fileName)
    }

    /**
     * Exactly one callback fires for each call: onFail for a missing file, a null parse result or
     * a thrown exception, and onComplete otherwise.
     */
    private fun parseData(file: File, listener: ParseDataListener) {
        if (!file.exists()) {
            listener.onFail("File not found: ${file.name}")
            return
        }

        try {
            // If fromJson returns null without throwing, onFail is called so the caller still
            // gets a callback.
            ObjectWordEnVi.fromJson(file)?.let { wordEnVi ->
                listener.onComplete(wordEnVi)
            } ?: listener.onFail("Error parsing file: ${file.name}")
        } catch (e: Exception) {
            listener.onFail("Error parsing file: ${e.message}")
        }
    }

    /**
     * Adapts parseData's listener, sending success to the onSuccess lambda and failure straight to
     * the caller's listener.onFail.
     */
    private fun processFile(file: File, listener: DownloadJsonFileEnViListener, onSuccess: (ObjectWordEnVi) -> Unit) {
        parseData(file, object : ParseDataListener {
            override fun onComplete(objectWordEnVi: ObjectWordEnVi) {
                onSuccess(objectWordEnVi)
            }

            override fun onFail(errorInfo: String) {
                listener.onFail(errorInfo)
            }
        })
    }

    /**
     * An existing file is reused without any network work. Only a missing file triggers a
     * download. In both branches a successful parse ends in listener.onComplete.
     */
    fun downloadJsonFileWordEnVi(elementWord: ElementWord, listener: DownloadJsonFileEnViListener) {
        val jsonFile = getJsonFile(elementWord.fileName)
        if (jsonFile.exists()) {
            processFile(jsonFile, listener) { wordEnVi ->
                listener.onComplete(wordEnVi)
            }
        } else {
            downloadJsonFile(jsonFile, elementWord.fileName, listener) { wordEnVi ->
                listener.onComplete(wordEnVi)
            }
        }
    }
}
