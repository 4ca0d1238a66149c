/*
 * Loads a word's dictionary JSON and starts fetching its audio and image files.
 * downloadJsonFileWordApi looks for the JSON under the app's json_en_en data folder. If the file
 * is there it is parsed at once; if not, it is downloaded first and parsed when the download
 * finishes. A successful parse passes through processFile, which starts the audio and image
 * downloads on their own threads and then calls the caller's onComplete without waiting for them.
 * A missing file, a parse failure or a failed JSON download goes to the caller's onFail.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.download

import android.os.Environment
import android.util.Log
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import java.io.File

object WordApiDownloadHelper {
    /**
     * Returns at once: audio and images each run on a separate new thread, and nothing waits for
     * them or reports their result.
     */
    fun downloadAssets(objectWordAPI: ObjectWordAPI) {
        WordApiDownloadHelper.downloadAudio(objectWordAPI)
        WordApiDownloadHelper.downloadImages(objectWordAPI)
    }
    private fun downloadAudio(objectWordAPI: ObjectWordAPI) {
        Thread {
            // Each accent that has a file name (US, then UK) is fetched, with no check for an
            // existing local copy.
            objectWordAPI.extensionWord?.audios?.let { audio ->
                audio.enUS?.fileName?.let { fileName ->
                    downloadAudioFile(fileName)
                }
                audio.enGB?.fileName?.let { fileName ->
                    downloadAudioFile(fileName)
                }
            }
        }.start()
    }

    private fun downloadAudioFile(
        fileName: String
    ) {
        // Every callback is empty, so progress, success and failure of an audio download are not
        // reported anywhere.
        MyDownloadManager(
            object : MyDownloadListener {
                override fun onFail(errorInfo: String) {
                }

                override fun onFinishDownload() {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onStartDownload() {
                }

            }
        ).download(DataDownloadType.DataAllLanguagesAudio, fileName)
    }


    private fun downloadImages(objectWordAPI: ObjectWordAPI) {
        Thread {
            // Only the first entry of imageEdited is fetched; an empty or null list downloads
            // nothing.
            objectWordAPI.extensionWord?.imageEdited?.let { imageList ->
                imageList.firstOrNull()?.let { fileName ->
                    val filePath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/image/${fileName}"
                    // Skips the download when the image is already under
                    // /data/data/<package>/data/image/.
                    if (!File(filePath).exists()) {

                        MyDownloadManager(
                            object : MyDownloadListener {
                                override fun onFail(errorInfo: String) {
                                }

                                override fun onFinishDownload() {
                                }

                                override fun onProgress(progress: Int) {
                                }

                                override fun onStartDownload() {
                                }

                            }
                        ).download(DataDownloadType.Image, fileName)
                    }
                }
            }
        }.start()
    }





    // Function to download the JSON file
    private fun downloadJsonFile(
        fileJson: File,
        fileName: String,
        listener: DownloadJsonFileWordApiListener,
        onSuccess: (ObjectWordAPI) -> Unit
    ) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onFail(errorInfo: String) {
                listener.onFail(errorInfo)
            }

            // The downloaded file is expected at fileJson, the same path getJsonFile built, so
            // parsing reads it from there.
            override fun onFinishDownload() {
                processFile(fileJson, listener, onSuccess)
            }

            override fun onProgress(progress: Int) {}
            override fun onStartDownload() {}
        }).download(DataDownloadType.JsonEnEn, fileName)
    }



    // Function to get the File object for the JSON file
    private fun getJsonFile(fileName: String): File {
        // Environment.getDataDirectory() is normally "/data", giving for example
        // /data/data/com.dortarix.english15000wordwithpicture/data/json_en_en/<fileName>.
        val filePath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en"
        return File(filePath, fileName)
    }



    // Function to parse the JSON file and return the object
    private fun parseData(file: File, listener: ParseDataListener) {
        // A missing file is reported by name, without trying to parse.
        if (!file.exists()) {
            listener.onFail("File not found: ${file.name}")
            return
        }

        try {
            val objectWordAPI = ObjectWordAPI.fromJson(file)
            // A null result from fromJson counts as a parse failure, just like an exception.
            if (objectWordAPI != null) {
                // onComplete runs inside the try, so an exception thrown from it is caught and
                // also reported through onFail.
                listener.onComplete(objectWordAPI)
            } else {
                listener.onFail("Error parsing file: ${file.name}")
            }
        } catch (e: Exception) {
            listener.onFail("Error parsing file: ${e.message}")
        }
    }

   /**
    * On success the asset downloads start before onSuccess runs; a failure skips both and goes
    * only to listener.onFail.
    */
   fun processFile(file: File, listener: DownloadJsonFileWordApiListener, onSuccess: (ObjectWordAPI) -> Unit) {
        parseData(file, object : ParseDataListener {
            override fun onComplete(objectWordAPI: ObjectWordAPI) {
                downloadAssets(objectWordAPI)
                onSuccess(objectWordAPI)
            }

            override fun onFail(errorInfo: String) {
                listener.onFail(errorInfo)
            }
        })
    }

    fun downloadJsonFileWordApi(
        elementWord: ElementWord,
        listener: DownloadJsonFileWordApiListener
    ) {
        val fileJson = getJsonFile(elementWord.fileName)
        // Only logs the resolved path.
        extracted(fileJson)

        // With a local copy, the parse runs on the calling thread; otherwise it runs in the
        // download manager's finish callback.
        if (fileJson.exists()) {
            // If file exists, process it
            processFile(fileJson, listener) { objectWordAPI ->
                listener.onComplete(objectWordAPI)
            }
        } else {
            // If file doesn't exist, download it
            downloadJsonFile(fileJson, elementWord.fileName, listener) { objectWordAPI ->
                listener.onComplete(objectWordAPI)
            }
        }
    }

    private fun extracted(fileJson: File) {
        Log.d("WordApiDownloadHelper",fileJson.toString())

    }


    /**
     * Internal bridge between parseData and processFile.
     */
    interface ParseDataListener {
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
    }

    /**
     * Caller-facing result callback for downloadJsonFileWordApi.
     */
    interface DownloadJsonFileWordApiListener {
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
    }
}
