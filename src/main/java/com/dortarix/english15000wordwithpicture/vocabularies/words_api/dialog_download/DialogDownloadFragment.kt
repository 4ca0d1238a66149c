/*
 * Shows a progress dialog that fetches, for each entry of a word list file, that word's JSON and
 * then its audio and first image. newInstance passes in the list path, which is also kept in the
 * arguments; onViewCreated reads it and runs downloadFiles on an IO coroutine. Entries whose JSON
 * is already on disk are only counted. Other entries go to the one-argument startDownload, whose
 * finish callback parses the file in parseData, counts it and requests media through the
 * two-argument overload. updateProgress and onDismiss share the stopThread flag, which stops any
 * further entries from being handled.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.dialog_download

import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentDialogDownloadOfModuleWordsApiBinding
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@DelicateCoroutinesApi
class DialogDownloadFragment : DialogFragment() {
    /**
     * Word list JSON whose elementWords drive downloadFiles; newInstance sets it, or onViewCreated
     * restores it from the arguments.
     */
    private lateinit var fileElementWords: File
    /**
     * Number of entries counted by updateProgress; this class only ever increments it and never
     * resets it.
     */
    private var cardCount = 0
    /**
     * Set on dismissal or at 100 %; downloadFiles checks it before each entry, and nothing else in
     * this class reads it.
     */
    var stopThread = false
    private lateinit var binding: FragmentDialogDownloadOfModuleWordsApiBinding
    /**
     * Used for audio and image files. Start, progress and finish are ignored; only a failure gets
     * a reaction, a log line plus a Toast.
     */
    private fun startDownload(fileName: String, dataType: DataDownloadType) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {

            }

            override fun onProgress(progress: Int) {

            }

            override fun onFinishDownload() {

            }

            override fun onFail(errorInfo: String) {
                Log.e("DialogDownload", "Download failed: $errorInfo")
                showErrorMessage("Download failed: $errorInfo")
            }
        }).download(dataType, fileName)
    }

    /**
     * Fetches one word's JSON as JsonEnEn. Unlike the other overload, a failure here is only
     * logged and shows no Toast.
     */
    private fun startDownload(fileName: String) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {

            }

            override fun onProgress(progress: Int) {

            }

            override fun onFinishDownload() {
                // Parse the downloaded JSON, then fetch its audio and images. A download may end
                // after the dialog closed and its view is gone; the fragment's scope then runs
                // nothing.
                lifecycleScope.launch(Dispatchers.IO) {
                    val file = getFileJson(fileName)
                    parseData(file)
                }

            }

            override fun onFail(errorInfo: String) {
                Log.e("DialogDownload", "Download failed: $errorInfo")

            }
        }).download(DataDownloadType.JsonEnEn, fileName)
    }

    /**
     * Requests up to two audio files, US and GB, and skips a variant that is missing or has no
     * file name. For example, a word with only a named enGB audio gives one download.
     */
    private fun downloadAudio(objectWordAPI: ObjectWordAPI) {
        val audioFiles = listOfNotNull(
            objectWordAPI.extensionWord?.audios?.enUS,
            objectWordAPI.extensionWord?.audios?.enGB
        )
        audioFiles.forEach { audio ->
            audio.fileName?.let { startDownload(it, DataDownloadType.DataAllLanguagesAudio) }
        }
    }

    /**
     * Only the first edited image is fetched; a null or empty list requests nothing.
     */
    private fun downloadImages(objectWordAPI: ObjectWordAPI) {
        objectWordAPI.extensionWord?.imageEdited?.firstOrNull()?.let { img ->
            startDownload(img, DataDownloadType.Image)
        }
    }

    private fun downloadFiles() {
        // A list that fails to parse becomes empty, so the coroutine does nothing and progress
        // stays at zero.
        val listElementWords = ElementWords.fromJson(fileElementWords)?.elementWords ?: listOf()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            listElementWords.forEach { element ->
                if (!stopThread) {
                    // A file already present is counted but never parsed, so its audio and images
                    // are not requested here.
                    if (getFileJson(element.fileName).exists()) {
                        updateProgress()
                    } else {
                        startDownload(element.fileName)
                    }
                }
            }
        }
    }

    /**
     * The word is counted before its media is requested, so progress follows parsed JSON files,
     * not finished audio or images. A missing file, a null parse result or an exception adds
     * nothing to the count.
     */
    suspend fun parseData(file: File) {
        if (!file.exists()) return
        try {
            ObjectWordAPI.fromJson(file)?.let { objectWordApi ->
                updateProgress()
                downloadAudio(objectWordApi)
                downloadImages(objectWordApi)
            }
        } catch (e: Exception) {
            Log.e("DialogDownload", "Parsing failed: ${e.localizedMessage}")
        }
    }

    private fun showErrorMessage(message: String) {
        // A download callback may arrive off the main thread, and the Toast has to be shown on it;
        // it may also arrive after the dialog closed, when the fragment's scope runs nothing.
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    fun getFileJson(fileName: String): File {
        // The same path serves the existence check in downloadFiles and the file parsed after a
        // download finishes.
        return File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en", fileName)
    }

    suspend fun updateProgress() {
        withContext(Dispatchers.Main) {
            // Progress counts up in steps of one fifth; the dialog closes at 100 %, also when the
            // user has left the app meanwhile and its state is saved
            cardCount++
            val percent = (cardCount * 100) / 5
            binding.downloadProgress.progress = percent
            binding.tvProgress.text = "$percent %"
            if (percent == 100) {
                stopThread = true
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogDownloadOfModuleWordsApiBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopThread = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog recreated by the system takes its list back from its arguments.
        if (!::fileElementWords.isInitialized)
            fileElementWords = File(requireArguments().getString("fileElementWords")!!)

        binding.tvDownload.text =
            Translator.getTranslator(FileNameTranslator.DownloadingPleaseWait.fileName)
        // Runs each time the view is created and goes through the whole list from its first entry.
        downloadFiles()
    }

    companion object {
        fun newInstance(fileElementWords: File): DialogDownloadFragment {
            val instance = DialogDownloadFragment()
            // fileElementWords is lateinit, so this factory must be used before the view is
            // created, or downloadFiles throws; its path is also kept in the arguments.
            instance.fileElementWords = fileElementWords
            // Only the path string is stored, so a recreated dialog rebuilds the File from it in
            // onViewCreated.
            instance.arguments = Bundle().apply { putString("fileElementWords", fileElementWords.path) }
            return instance
        }
    }
}
