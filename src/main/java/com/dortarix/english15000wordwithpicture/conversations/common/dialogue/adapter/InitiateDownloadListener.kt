/*
 * Download callbacks for one word's JSON file that decide what the tooltip does next. Start and
 * progress only log. When the download finishes, the file is read from the json_en_en directory
 * and passed to parseData with an InitiateDownloadParseListener, which fills the tooltip. When it
 * fails, the tooltip listeners are still wired, but with a null ObjectWordAPI.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.os.Environment
import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

import java.io.File

class InitiateDownloadListener(
    private val elementWord: ElementWord,
    private val adapter: DialogueAdapter,
    private val binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    private val toolPopupWindows: ToolPopupWindows
) : MyDownloadListener {

    override fun onStartDownload() {
        Log.d(DialogueAdapter.Companion.TAG, "Download started: ${elementWord.fileName}")
    }

    override fun onProgress(progress: Int) {
        Log.d(
            DialogueAdapter.Companion.TAG,
            "Download progress (${progress}%): ${elementWord.fileName}"
        )
    }

    override fun onFinishDownload() {
        Log.d(DialogueAdapter.Companion.TAG, "Download finished: ${elementWord.fileName}")
        // This path matches the one initCustomViewCoroutine checks, so a file saved here is found
        // there on the next lookup and is not downloaded again.
        val objectWordAPIFile = File(
            "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en",
            elementWord.fileName
        )

        adapter.parseData(
            objectWordAPIFile,
            InitiateDownloadParseListener(elementWord, adapter, binding, toolPopupWindows)
        )
    }

    override fun onFail(errorInfo: String) {
        Log.e(DialogueAdapter.Companion.TAG, "Download failed: $errorInfo")
        // The fallback matches a failed parse in InitiateDownloadParseListener, so the tooltip
        // controls are set up either way, just without parsed word data.
        adapter.setListeners(binding, elementWord, null, toolPopupWindows)
    }
}
