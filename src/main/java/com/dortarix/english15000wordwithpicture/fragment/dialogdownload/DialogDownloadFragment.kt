/*
 * Shows a progress dialog while it fetches the data for the first words of a word-list JSON file.
 * A background thread walks the list and reads each word's JSON file if it is already in the app's
 * data folder; otherwise a DownloadManagerFireBase fetches it and the file is read when that
 * download finishes. Reading a word file, in parseData, requests its two accent audio files and
 * its images. Each finished image request bumps a counter on the main thread, which updates the
 * bar and the percent text, and checkCardFinish closes the dialog once the bar reads 100. The
 * stopThread flag is shared by the UI callbacks, the worker loop and parseData, so no new word is
 * started once the dialog is gone.
 */
package com.dortarix.english15000wordwithpicture.fragment.dialogdownload

import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.database.ListWord
import com.dortarix.english15000wordwithpicture.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.download.DownloadFireBase
import com.dortarix.english15000wordwithpicture.download.DownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.download.ListenerDownloadManagerFireBase
import com.dortarix.english15000wordwithpicture.fragment.vocabulary.model.VocabularyData
import com.dortarix.english15000wordwithpicture.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.translation.Translator

import java.io.File
import java.io.FileNotFoundException

class DialogDownloadFragment : DialogFragment() {
    /**
     * Shared downloader used only for audio and image requests in parseData; word JSON files go
     * through a separate DownloadManagerFireBase created per word, whose local variable shadows
     * this name.
     */
    private var downloadManagerFireBase: DownloadFireBase = DownloadFireBase.sharedInstance
    private lateinit var tvProgress: TextView
    private lateinit var tvDownload: TextView
    private lateinit var downloadProgress: ProgressBar
    /**
     * Number of finished image requests, changed only inside main-thread posts; each one adds 25
     * to the bar, so 3 finished gives 3 * 100 / 4 = 75.
     */
    private var cardCount: Int = 0
    /**
     * Set through newInstance, which also keeps its path in the arguments; a fragment recreated by
     * the system takes it back from there in onCreate.
     */
    private lateinit var fileElementWords: File

    /**
     * Set on the main thread, in onDismiss and checkCardFinish, and read on the worker thread and
     * in download callbacks.
     */
    private var stopThread = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::fileElementWords.isInitialized)
            // A fragment recreated by the system has no field value yet, so the path is read back
            // from the arguments; requireArguments throws if no arguments were set.
            fileElementWords = File(requireArguments().getString("fileElementWords")!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dialog_download, container, false)
        tvProgress = view.findViewById(R.id.tvProgress)
        tvDownload = view.findViewById(R.id.tvDownload)
        downloadProgress = view.findViewById(R.id.downloadProgress)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Makes the worker loop break at its next check and makes parseData return early for words
        // whose JSON arrives later; requests already handed to a downloader are not cancelled
        // here.
        stopThread = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no translation comes back, the text from the layout stays in place.
        val downloadStr = Translator.getTranslator(FileNameTranslator.DownloadingPleaseWait.fileName)
        if (downloadStr != null)
            tvDownload.text = downloadStr

        // Started only after the views are bound, because the image callbacks write to
        // downloadProgress and tvProgress.
        downloadFiles()
    }

    private fun downloadFiles() {

        // Parsed on the main thread before the worker starts.
        val jsonObject = ListWord.fromJson(fileElementWords)

        val lstElementWord = jsonObject.elementWords

        Thread {
            // Only the first sixteen entries (or fewer, in a shorter list) are handled, while
            // progress counts a finished card as 25 percent, so four finished image downloads
            // fill the bar.
            for (idx in 0 until minOf(16, lstElementWord.size)) {

                if (stopThread)
                    break

                // Local path of the word's JSON file, built from the platform data directory, a
                // fixed package path and the entry's file name.
                val file = File(
                    Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/json",
                    lstElementWord[idx].fileName
                )

                // An existing file is parsed right away on the worker thread; any exception from
                // parseData is swallowed, so one bad word does not end the loop.
                if (file.exists()) {
                    try {
                        parseData(file)
                    } catch (e: Exception) {

                    }
                } else {
                    // Only the finish callback acts: it parses the same local path that was found
                    // missing above.
                    val downloadManagerFireBase = DownloadManagerFireBase(object :
                        ListenerDownloadManagerFireBase {
                        override fun onFail(errorInfo: String) {}

                        override fun onProgress(progress: Int) {}

                        override fun onStartDownload() {}

                        override fun onFinishDownload() {
                            try {
                                parseData(file)
                            } catch (e: Exception) {

                            }
                        }
                    })
                    // The loop does not wait for this download, so the next index starts at once
                    // and several JSON downloads may be in flight together.
                    downloadManagerFireBase.download(
                        DataDownloadType.Json,
                        lstElementWord[idx].fileName
                    )
                }
            }
        }.start()
    }

    @Throws(FileNotFoundException::class)
    internal fun parseData(fileJson: File) {

        // Returns before any request is made once the dialog has been dismissed or has finished.
        if (stopThread)
            return

        // Reads the word data from the file; this read is the source of the declared
        // FileNotFoundException.
        val vocabularyData = VocabularyData.fromJson(fileJson)
        // The audio listeners do nothing, so audio results never move the progress bar.
        downloadManagerFireBase.download(
            DataDownloadType.Audio,
            vocabularyData.americanAccentAudio,
            object : DownloadFireBase.DownloadListener {
                override fun onStartDownload() {}

                override fun onProgress(progress: Int) {}

                override fun onFinishDownload() {}

                override fun onFail(errorInfo: String) {}
            })
        downloadManagerFireBase.download(
            DataDownloadType.Audio,
            vocabularyData.britishAccentAudio,
            object : DownloadFireBase.DownloadListener {
                override fun onStartDownload() {}

                override fun onProgress(progress: Int) {}

                override fun onFinishDownload() {}

                override fun onFail(errorInfo: String) {}
            })

        val images = vocabularyData.images

        // Only this listener's finish callback counts toward progress.
        downloadManagerFireBase.download(
            DataDownloadType.Image,
            images,
            object : DownloadFireBase.DownloadListener {
                override fun onStartDownload() {}

                override fun onProgress(progress: Int) {}

                override fun onFinishDownload() {
                    // Views are touched only through a post to the main looper, since the thread
                    // this callback runs on is not fixed here.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        cardCount++
                        downloadProgress.progress = (cardCount * 100 / 4)
                        tvProgress.text = "${cardCount * 100 / 4} %"
                    }

                    // Runs after the increment post on the same main queue, so it sees the updated
                    // progress.
                    checkCardFinish()
                }

                override fun onFail(errorInfo: String) {}
            })
    }

    private fun checkCardFinish() {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // The check is for exactly 100, which the fourth finished image request produces.
            if (downloadProgress.progress == 100) {
                stopThread = true
                // Dismissing also runs onDismiss, which sets stopThread again.
                dialog?.dismiss()
            }
        }
    }

    companion object {
        /**
         * Stores the file both in the field and, as a path, in the arguments so that onCreate can
         * restore it after recreation.
         */
        fun newInstance(fileElementWords: File): DialogDownloadFragment {
            val fragment = DialogDownloadFragment()
            fragment.fileElementWords = fileElementWords
            fragment.arguments = Bundle().apply { putString("fileElementWords", fileElementWords.path) }

            return fragment
        }
    }
}
