/*
 * Shows a bottom sheet that fetches the word data for one topic and closes itself once enough of
 * that data has arrived. Callers build it with newInstanceTopic, which stores the topic.
 * onViewCreated styles the title from saved preferences. After a short delay, on a private
 * background thread, it checks for the topic's element-words file, downloading it first if it is
 * missing. Up to eleven words from that file then each start their own download, and each
 * completion moves the seek bar. onDestroyView stops the background thread.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.download_bottom_sheet_dialog_fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentDownloadBottomSheetDialogBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.settings.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates

class DownloadBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Topic whose elementWords file name drives every download. It is set only by
     * newInstanceTopic; an instance built any other way closes before the delayed task starts.
     */
    private lateinit var mHorizontalModel: HorizontalModel
    private val mModelFont: List<ModelFont> = ModelFont.modes
    /**
     * Index into mModelFont, read from preferences when the fragment is constructed. It must fall
     * inside the list's range when the title font is loaded.
     */
    private var mFontStyle: Int = AppPreferences.fontStyle
    private var mTextColor: Int = AppPreferences.textColor
    private var mFontSize: Float = AppPreferences.fontSize
    /**
     * Scale factor for the title size. It is multiplied by the preferred font size and the best
     * frame size to give a value in sp.
     */
    private var mFontBig: Float = 0.000400f
    private val mFontMedium: Float = 0.000300f
    /**
     * Assigned in onViewCreated. Delegates.notNull throws if it is read before that.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()
    /**
     * The looper of this thread backs backgroundHandler, so the file check, the JSON parsing and
     * the download starts all run off the main thread.
     */
    private var handlerThread = HandlerThread("BackgroundWorker")
    /**
     * Delay in milliseconds between the view being set up and the background work starting.
     */
    private val delayTime = 500L
    private lateinit var backgroundHandler: Handler
    private val mFinishedDownloads = AtomicInteger(0)

    /**
     * Assigned in onCreateView and used by onViewCreated and by every download callback.
     */
    lateinit var mBinding: FragmentDownloadBottomSheetDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDownloadBottomSheetDialogBinding.inflate(inflater)

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the worker looper so the thread can finish, then drops any callbacks still queued
        // on its handler.
        handlerThread.quit()
        backgroundHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Computed here rather than at construction because requireActivity needs the fragment to
        // be attached.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        // Falls back to the English text when the translator has no entry for this key.
        mBinding.tvTitle.text =
            Translator.getTranslator(FileNameTranslator.DataIsBeingDownloaded.fileName)
                ?: "Data is being downloaded."

        mBinding.btnDismiss.setOnClickListener { dismiss() }

        // Example: a preferred size of 50 and a best frame size of 1080 give 50 × 0.0004 × 1080 =
        // 21.6 sp.
        mBinding.tvTitle.setTextSize(
            COMPLEX_UNIT_SP,
            mFontSize * mFontBig * mBestFrameSizeScreen
        )

        val font: Typeface? = ResourcesCompat.getFont(
            requireContext(),
            mModelFont[mFontStyle].raw
        )
        mBinding.tvTitle.typeface = font

        mBinding.tvTitle.setTextColor(mTextColor)

        // The thread must be started before its looper is read. The handler is bound to that
        // looper, so the posted block runs on the worker thread, not the main thread.
        handlerThread.start()
        backgroundHandler = Handler(handlerThread.looper)
        // A sheet recreated by the system has no topic, so it closes instead of crashing.
        if (!::mHorizontalModel.isInitialized) {
            dismiss()
            return
        }
        backgroundHandler.postDelayed({
            val elementWordsDirectory =
                Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_root/element_words"

            val file = File(elementWordsDirectory, mHorizontalModel.elementWords)
            // If the topic's file is missing, it is downloaded first and only read in the
            // completion callback.
            if (!file.exists()) {
                val downloadListener = object : MyDownloadListener {
                    override fun onStartDownload() {}
                    override fun onFinishDownload() {
                        // Parses the same file object that was checked above, now that the
                        // download has finished.
                        val elementWordsFile = ElementWords.fromJson(file) ?: ElementWords()

                        // Only the first 11 words of the topic are fetched
                        val elementWordsList = arrayListOf<ElementWord>()
                        // Example: a topic with 6 words keeps all 6, and one with 20 words keeps
                        // indices 0 to 10.
                        for (i in 0..10)
                            if (i < elementWordsFile.elementWords.size)
                                elementWordsList.add(elementWordsFile.elementWords[i])

                        // Each kept word gets its own listener and manager. The study mode in
                        // preferences picks the download type, and any value other than the two
                        // handled strings starts no download for that word.
                        elementWordsList.forEachIndexed { index, it ->
                            when (AppPreferences.typeOfDataTypeStudy) {
                                "LEARN_ENGLISH" -> {
                                    val myDownloadListener = object : MyDownloadListener {
                                        override fun onStartDownload() {}
                                        override fun onFinishDownload() {
                                            // The progress comes from the count of finished
                                            // downloads, so it reaches exactly 100 only when
                                            // every kept word has finished.
                                            mBinding.seekBar.progress = mFinishedDownloads.incrementAndGet() * 100 / elementWordsList.size

                                            if (mBinding.seekBar.progress == 100) {
                                                // The fragment's dialog can be null once it is gone,
                                                // so it is checked before dismissing.
                                                if (dialog != null) {
                                                    dialog!!.dismiss()
                                                }
                                            }
                                        }

                                        override fun onFail(errorInfo: String) {}
                                        override fun onProgress(progress: Int) {}
                                    }

                                    val myDownloadManager = MyDownloadManager(myDownloadListener)
                                    // Single-language mode fetches the word's JSON file by its
                                    // file name.
                                    myDownloadManager.download(DataDownloadType.Json, it.fileName)
                                }

                                "LEARN_OTHER_LANGUAGES" -> {
                                    val myDownloadListener = object : MyDownloadListener {
                                        override fun onStartDownload() {}
                                        override fun onFinishDownload() {
                                            mBinding.seekBar.progress = mFinishedDownloads.incrementAndGet() * 100 / elementWordsList.size

                                            if (mBinding.seekBar.progress == 100) {
                                                if (dialog != null) {
                                                    dialog!!.dismiss()
                                                }
                                            }
                                        }

                                        override fun onFail(errorInfo: String) {}
                                        override fun onProgress(progress: Int) {}
                                    }

                                    val myDownloadManager = MyDownloadManager(myDownloadListener)
                                    // Multi-language mode fetches the word's data for every
                                    // language, under the same file name.
                                    myDownloadManager.download(
                                        DataDownloadType.DataAllLanguagesJson,
                                        it.fileName
                                    )
                                }
                            }
                        }
                    }

                    override fun onFail(errorInfo: String) {}
                    override fun onProgress(progress: Int) {}
                }

                val myDownloadManager = MyDownloadManager(downloadListener)
                // Starts the download of the topic's element-words file. The per-word downloads
                // begin only from its onFinishDownload.
                myDownloadManager.download(DataDownloadType.ElementWords, mHorizontalModel.elementWords)

            } else {
                // The file is already on disk, so it is parsed at once and the per-word downloads
                // start without waiting.
                val elementWordsFile = ElementWords.fromJson(file) ?: ElementWords()

                val elementWordsList = arrayListOf<ElementWord>()
                for (i in 0..10)
                    if (i < elementWordsFile.elementWords.size)
                        elementWordsList.add(elementWordsFile.elementWords[i])

                // Same per-word dispatch as in the download branch: the study mode picks the type,
                // and each finish sets the seek bar from the count of finished downloads.
                elementWordsList.forEachIndexed { index, it ->
                    when (AppPreferences.typeOfDataTypeStudy) {
                        "LEARN_ENGLISH" -> {
                            val myDownloadListener = object : MyDownloadListener {
                                override fun onStartDownload() {}
                                override fun onFinishDownload() {
                                    mBinding.seekBar.progress = mFinishedDownloads.incrementAndGet() * 100 / elementWordsList.size

                                    if (mBinding.seekBar.progress == 100) {
                                        if (dialog != null) {
                                            dialog!!.dismiss()
                                        }
                                    }
                                }

                                override fun onFail(errorInfo: String) {}
                                override fun onProgress(progress: Int) {}
                            }

                            val myDownloadManager = MyDownloadManager(myDownloadListener)
                            // Same single-language JSON download as in the first branch.
                            myDownloadManager.download(DataDownloadType.Json, it.fileName)
                        }

                        "LEARN_OTHER_LANGUAGES" -> {
                            val myDownloadListener = object : MyDownloadListener {
                                override fun onStartDownload() {}
                                override fun onFinishDownload() {
                                    mBinding.seekBar.progress = mFinishedDownloads.incrementAndGet() * 100 / elementWordsList.size

                                    if (mBinding.seekBar.progress == 100) {
                                        if (dialog != null) {
                                            dialog!!.dismiss()
                                        }
                                    }
                                }

                                override fun onFail(errorInfo: String) {}
                                override fun onProgress(progress: Int) {}
                            }

                            val myDownloadManager = MyDownloadManager(myDownloadListener)
                            // Same download for all languages as in the first branch.
                            myDownloadManager.download(
                                DataDownloadType.DataAllLanguagesJson,
                                it.fileName
                            )
                        }
                    }
                }
            }
        }, delayTime)
    }

    companion object {
        /**
         * The only shown way to supply the topic. The field is set inside apply, before the
         * fragment is shown.
         */
        fun newInstanceTopic(topic: HorizontalModel): DownloadBottomSheetDialogFragment {
            return DownloadBottomSheetDialogFragment().apply {
                mHorizontalModel = topic
            }
        }
    }

}
