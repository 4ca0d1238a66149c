/*
 * A bottom sheet that fetches a topic's element-words file if it is absent, parses it, then
 * downloads the data files for up to its first ten words, advancing a seek bar and closing itself
 * once all of them finish. The topic is set directly by newInstanceTopic, and onViewCreated closes
 * the sheet when it is missing. File checks and download starts are posted with a 500 ms delay to
 * a private HandlerThread, while completion callbacks hop to the UI thread to update progress.
 * onDestroyView clears pending work and quits that thread.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.download_bottom_sheet_dialog

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.common.R
import com.dortarix.english15000wordwithpicture.databinding.FragmentDownloadBottomSheetDialogBinding as FragmentDownloadBottomSheetDialogOfModuleVocabulariesCommonBinding
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File

class DownloadBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Not stored in the arguments, so a fragment rebuilt by the framework has this unset and
     * closes in onViewCreated.
     */
    private lateinit var horizontalModel: HorizontalModel

    private lateinit var binding: FragmentDownloadBottomSheetDialogOfModuleVocabulariesCommonBinding
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * Font settings are read once at construction; fontStyle is used as an index into modelFont
     * and must be in range.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var textColor: Int = AppPreferences.textColor
    private var fontSize: Float = AppPreferences.fontSize
    /**
     * Title size in sp is fontSize × 0.0004 × frame size, so fontSize 50 with a frame size of 1080
     * gives 21.6 sp.
     */
    private var fontBig: Float = 0.0004f
    private val fontMedium: Float = 0.0003f
    /**
     * Zero until onViewCreated measures it, which must happen before setupUI or the title size
     * would be zero.
     */
    private var bestFrameSizeScreen = 0
    /**
     * Started at construction, so each instance owns one running looper until onDestroyView quits
     * it.
     */
    private val handlerThread = HandlerThread("BackgroundWorker").apply { start() }
    private val backgroundHandler by lazy { Handler(handlerThread.looper) }
    private val delayTime = 500L


    companion object {
        /**
         * Create a new instance of DownloadBottomSheetDialogFragment and pass the topic.
         *
         * @param topic The HorizontalModel to be passed as an argument
         * @return A new instance of DownloadBottomSheetDialogFragment
         */
        fun newInstanceTopic(topic: HorizontalModel): DownloadBottomSheetDialogFragment {
            val fragment = DownloadBottomSheetDialogFragment()
            fragment.horizontalModel = topic
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadBottomSheetDialogOfModuleVocabulariesCommonBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The thread quits when the view goes away, so a reopened view in the same instance posts
        // to a dead looper. The handler is read first: a sheet closed before its download started
        // creates it here, and a quit thread has no looper.
        backgroundHandler.removeCallbacksAndMessages(null)
        handlerThread.quitSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lateinit field unset would throw, so a sheet created without
        // newInstanceTopic just closes.
        if (!::horizontalModel.isInitialized) {
            dismiss()
            return
        }
        if (isAdded) {
            bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
            setupUI()
            processDownload()
        } else {
            Log.w("Download", "Fragment not attached to activity, skipping UI update.")
        }
    }

    private fun setupUI() {
        binding.apply {
            // Uses the translated title when the translator returns one, else the string resource.
            tvTitle.text =
                Translator.getTranslator(FileNameTranslator.DataIsBeingDownloaded.fileName)
                    ?: getString(R.string.data_is_being_downloaded_of_module_common)

            btnDismiss.setOnClickListener { dismiss() }

            // Apply font settings
            tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen
            )
            tvTitle.typeface = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
            tvTitle.setTextColor(textColor)
        }
    }

    private fun processDownload() {
        // Runs on the worker thread after delayTime, keeping file checks off the main thread.
        backgroundHandler.postDelayed({
            val directory =
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_root/element_words"
            val file = File(directory, horizontalModel.elementWords)

            // An existing file skips the download; otherwise the same path is parsed once the
            // download finishes.
            if (file.exists()) {
                handleExistingFile(file)
            } else {
                startDownload(DataDownloadType.ElementWords, horizontalModel.elementWords) {
                    handleExistingFile(file)
                }
            }
        }, delayTime)
    }

    private fun handleExistingFile(file: File) {
        // A parse failure only logs, so nothing is downloaded and the sheet stays open.
        ElementWords.fromJson(file)?.let { elementWords ->
            downloadElements(elementWords.elementWords.take(10))
        } ?: Log.e("DownloadFragment", "Failed to parse ElementWords from file: ${file.path}")
    }

    /**
     * An empty list starts no downloads, so progress never reaches 100 and the sheet does not
     * close by itself.
     */
    private fun downloadElements(elements: List<ElementWord>) {
        // Only changed inside runOnUiThread, so increments are serialised on the main thread.
        var finishedCount = 0
        // The download type depends on the study mode: LEARN_ENGLISH selects JsonEnEn, and any
        // other value selects the all-languages data.
        elements.forEachIndexed { index, element ->
            startDownload(
                if (AppPreferences.typeOfDataTypeStudy == "LEARN_ENGLISH") DataDownloadType.JsonEnEn else DataDownloadType.DataAllLanguagesJson,
                element.fileName
            ) {
                // Once the sheet is detached, a late completion only logs, because requireActivity
                // would throw.
                if (isAdded) {
                    requireActivity().runOnUiThread {
                        // Progress counts finished files, so it reaches 100 only when all are done.
                        finishedCount++
                        binding.seekBar.progress = (finishedCount * 100) / (elements.size)
                        // Integer math: with 3 files, progress steps 33, 66, then 100, and with 7
                        // files, 6 done gives 85, so 100 comes only from the last.
                        if (binding.seekBar.progress == 100) {
                            // The sheet closes when progress reaches 100, after every download.
                            dismiss()
                        }
                    }
                } else {
                    Log.w("Download", "Fragment not attached to activity, skipping UI update.")
                }
            }
        }
    }

    private fun startDownload(
        datatype: DataDownloadType,
        filename: String,
        onFinish: () -> Unit,
    ) {
        // Each call builds its own manager and listener; start and progress events are ignored.
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {}

            override fun onProgress(progress: Int) {}

            override fun onFinishDownload() {
                onFinish()
            }

            // A failure never calls onFinish, so the finished count stays below the total and the
            // sheet stays open.
            override fun onFail(errorInfo: String) {
                Log.e("DownloadFragment", "Download failed for $filename: $errorInfo")
            }
        }).download(datatype, filename)
    }
}
