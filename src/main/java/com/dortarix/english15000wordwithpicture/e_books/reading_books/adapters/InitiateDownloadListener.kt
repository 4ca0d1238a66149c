/*
 * Handles the progress callbacks for downloading one word's file for the tooltip, then hands the
 * finished file to the adapter to parse. A successful parse sets up pronunciation, wires the
 * listeners with the parsed word and plays its audio. If the download or the parse fails, the
 * listeners are wired with null in place of the parsed word. The start and progress callbacks only
 * log.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI

import java.io.File

/**
 * Holds the word, adapter, tooltip binding and popup window, so each callback updates the same
 * tooltip this listener was created for.
 */
class InitiateDownloadListener(
    private val elementWord: ElementWord,
    private val adapter: BookDetailAdapter,
    private val binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    private val toolPopupWindows: ToolPopupWindows
) : MyDownloadListener {

    override fun onStartDownload() {
        Log.d(BookDetailAdapter.TAG, "Download started: ${elementWord.fileName}")
    }

    override fun onProgress(progress: Int) {
        Log.d(BookDetailAdapter.TAG, "Download progress ($progress%): ${elementWord.fileName}")
    }

    override fun onFail(errorInfo: String) {
        Log.e(BookDetailAdapter.TAG, "Download failed: $errorInfo")
        // The listeners are still wired, with null for the parsed word, so the tooltip gets its
        // handlers even though no file arrived.
        adapter.setListeners(binding, elementWord, null, toolPopupWindows)
    }

    override fun onFinishDownload() {
        Log.d(BookDetailAdapter.TAG, "Download finished: ${elementWord.fileName}")
        // This path must match the one loadWordTooltip checks, so that a finished download is
        // found under the same file name.
        val downloadsDir = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en"
        val localFile = File(downloadsDir, elementWord.fileName)

        adapter.parseData(localFile, object : BookDetailAdapter.ParseDataListener {

            override fun onLoading() {
                Log.d(BookDetailAdapter.TAG, "Parsing downloaded file: ${elementWord.fileName}")
            }

            override fun onComplete(objectWordAPI: ObjectWordAPI) {
                Log.d(BookDetailAdapter.TAG, "Parsing complete: ${elementWord.fileName}")
                // The pronunciation views are set first, then the listeners get the parsed object,
                // and then its audio plays.
                adapter.setupPronunciation(binding, objectWordAPI)
                adapter.setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)
                adapter.playAudio(objectWordAPI)
            }

            override fun onFail(errorInfo: String) {
                Log.e(BookDetailAdapter.TAG, "Parsing failed: $errorInfo")
                adapter.setListeners(binding, elementWord, null, toolPopupWindows)
            }
        })
    }
}
