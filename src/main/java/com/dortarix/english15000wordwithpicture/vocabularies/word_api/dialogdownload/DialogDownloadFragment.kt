/*
 * Shows a progress dialog while the word data files listed in a given file are fetched on a
 * background thread. newInstance stores the list file before the fragment is shown. onViewCreated
 * sets the translated label and starts downloadFiles, which checks each entry against local
 * storage and downloads missing ones through MyDownloadManager. Each downloaded file goes through
 * parseData, and its parsed result starts separate threads for audio and image downloads. Existing
 * and newly parsed files both advance the shared cardCount on the main thread, and stopThread, set
 * on dismissal or at 100 percent, ends the loop.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.dialogdownload

import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dortarix.english15000wordwithpicture.databinding.FragmentDialogDownloadBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DownloadManagerFirebase
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords

import java.io.File

class DialogDownloadFragment : DialogFragment() {
    internal lateinit var binding: FragmentDialogDownloadBinding
    /**
     * Set through newInstance, which also keeps its path in the arguments; a fragment recreated by
     * the system takes it back from there in onViewCreated.
     */
    private lateinit var fileElementWords: File
    private val downloadManagerFireBase = DownloadManagerFirebase.sharedInstance
    /**
     * Read by the worker loop before each entry and set on dismissal or when progress reaches 100.
     */
    internal var stopThread = false
    /**
     * Only incremented inside posts to the main looper, so every update happens on one thread.
     */
    internal var cardCount = 0


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the background loop to start no further entries once the dialog goes away;
        // downloads already requested are not cancelled here.
        stopThread = true
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogDownloadBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::fileElementWords.isInitialized)
            fileElementWords = File(requireArguments().getString("fileElementWords")!!)
        // setting translate
        Translator.getTranslator(FileNameTranslator.DownloadingPleaseWait.fileName)?.let {
            binding.tvDownload.text = it
        }
        // Runs after binding is inflated, since the progress updates write to binding views.
        downloadFiles()
    }

    // Download files
    private fun downloadFiles() {
        // Parsed on the calling thread before the worker thread starts.
        val elementWords = ElementWords.fromJson(fileElementWords)?.elementWords ?: emptyList()

        Thread {
            // Entries are processed in order, but only indices below size - 1 are handled, and the
            // loop also leaves after index 20, so at most 21 entries are checked.
            for (i in elementWords.indices) {
                if (stopThread) break
                if (i < elementWords.size - 1) {
                    val fileName = elementWords[i].fileName
                    val downloadFilePath =
                        Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/json"
                    val file = File(downloadFilePath, fileName)
                    if (file.exists()) {
                        // Views may only be touched on the main thread, so the count and progress
                        // update is posted there.
                        Handler(Looper.getMainLooper()).post {
                            // Each completion adds 20 percent: after three files cardCount is 3
                            // and progress is 3 * 100 / 5 = 60, and the fifth completion reaches
                            // 100, which stops the loop and dismisses the dialog.
                            cardCount++
                            binding.downloadProgress.progress = cardCount * 100 / 5
                            binding.tvProgress.text = "${cardCount * 100 / 5} %"
                            if (binding.downloadProgress.progress == 100) {
                                stopThread = true
                                dialog?.dismiss()
                            }
                        }
                    } else {
                        val dataType = DataDownloadType.Json
                        // Downloads the missing JSON file; only the finish callback acts, and a
                        // failed download is ignored without advancing the count.
                        val downloadManager = MyDownloadManager(object :
                            MyDownloadListener {
                            override fun onStartDownload() {}

                            override fun onProgress(progress: Int) {}

                            override fun onFinishDownload() {
                                // Runs parseData on whichever thread MyDownloadManager calls
                                // onFinishDownload from; parse failures reach the empty onFail, so
                                // that file never counts toward progress.
                                parseData(file,object : ParseDataListener { override fun onComplete(objectWordAPI: ObjectWordAPI) {
                                    Handler(Looper.getMainLooper()).post {
                                        cardCount++
                                        binding.downloadProgress.progress = cardCount * 100 / 5
                                        binding.tvProgress.text = "${cardCount * 100 / 5} %"
                                        if (binding.downloadProgress.progress == 100) {
                                            stopThread = true
                                            dialog?.dismiss()
                                        }
                                    }
                                    // Audio and image fetches start for every parsed file, even
                                    // after the dialog has closed, since neither checks
                                    // stopThread.
                                    downloadAudio(objectWordAPI)
                                    downloadImages(objectWordAPI)
                                } override fun onFail(errorInfo: String) {} })
                            }
                            override fun onFail(errorInfo: String) {}
                        })
                        downloadManager.download(dataType, fileName)
                    }
                }
                if (i == 20)
                    break;
            }
        }.start()
    }

    /**
     * Does nothing when the file is missing or fromJson returns null, so neither callback fires in
     * those cases; exceptions from parsing, or thrown by onComplete itself, are passed to onFail
     * as text.
     */
    internal fun parseData(file: File,listener: ParseDataListener) {
        if (file.exists()) {
            try {
                val objectWordApi = ObjectWordAPI.fromJson(file)
                if (objectWordApi != null) {
                    listener.onComplete(objectWordApi)
                }
            } catch (e: Exception) {
                listener.onFail(e.toString())
            }
        }
    }


/**
 * Callback pair for parseData; onComplete always receives a non-null parsed object.
 */
interface ParseDataListener {
    fun onComplete(objectWordAPI: ObjectWordAPI)
    fun onFail(errorInfo: String)
}

    //Download audio
    internal fun downloadAudio(objectWordAPI: ObjectWordAPI) {
        Thread {
            try {
                // Each level of extensionWord and audios is checked before use, and US and GB
                // audio are requested independently, so either can be fetched alone.
                if (objectWordAPI.extensionWord != null) {
                    if ((objectWordAPI.extensionWord.audios != null)) {
                        if ((objectWordAPI.extensionWord.audios.enUS?.fileName) != null) {
                            val audioDataType = DataDownloadType.DataAllLanguagesAudio
                            val audioFileName = objectWordAPI.extensionWord.audios.enUS.fileName
                            // The completion and failure callbacks are empty, so audio results
                            // affect neither progress nor the dialog.
                            downloadManagerFireBase.download(audioDataType, audioFileName, object : DownloadManagerFirebase.DownloadListener {
                                override fun onStartDownload() {}

                                override fun onProgress(progress: Int) {}

                                override fun onFinishDownload() {}

                                override fun onFail(errorInfo: String) {}
                            })
                        }

                        if ((objectWordAPI.extensionWord.audios.enGB?.fileName) != null) {
                            val audioDataType = DataDownloadType.DataAllLanguagesAudio
                            val audioFileName = objectWordAPI.extensionWord.audios.enGB.fileName
                            downloadManagerFireBase.download(audioDataType, audioFileName, object : DownloadManagerFirebase.DownloadListener {
                                override fun onStartDownload() {}

                                override fun onProgress(progress: Int) {}

                                override fun onFinishDownload() {
                                }

                                override fun onFail(errorInfo: String) {}
                            })
                        }

                    }
                }
            } catch (e: Exception) {
            }
        }.start()

    }

    // Download images
    internal fun downloadImages(objectWordAPI: ObjectWordAPI) {
        Thread {
            try {
                if (objectWordAPI.extensionWord != null) {
                        if ((objectWordAPI.extensionWord.imageEdited) != null) {
                            val imageDataType = DataDownloadType.Image
                            // Only the first entry of imageEdited is requested; an empty list or a
                            // non-String element throws and is absorbed by the surrounding catch.
                            val imageFileName = objectWordAPI.extensionWord.imageEdited[0] as String

                            downloadManagerFireBase.download(imageDataType, imageFileName, object : DownloadManagerFirebase.DownloadListener {
                                override fun onStartDownload() {
                                }

                                override fun onProgress(progress: Int) {}

                                override fun onFinishDownload() {}

                                override fun onFail(errorInfo: String) {}
                            })
                        }

                    }

            } catch (e: Exception) {
            }
        }.start()
    }



    companion object {
        /**
         * Needed instead of the constructor because it sets fileElementWords, which downloadFiles
         * requires; the value is kept in a field and, as its path, in the fragment arguments.
         */
        fun newInstance(fileElementWords: File): DialogDownloadFragment {
            val args = DialogDownloadFragment()
            args.fileElementWords = fileElementWords
            args.arguments = Bundle().apply { putString("fileElementWords", fileElementWords.path) }
            return args
        }
    }
}
