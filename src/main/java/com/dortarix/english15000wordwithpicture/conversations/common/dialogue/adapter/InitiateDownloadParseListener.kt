/*
 * Second stage after a word download, handling the parse of the downloaded file. A successful
 * parse sets the pronunciation on the tooltip binding, wires its listeners with the parsed
 * ObjectWordAPI and then plays the word's audio. A failed parse wires the listeners with null
 * instead, the same fallback InitiateDownloadListener uses when the download itself fails.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI

class InitiateDownloadParseListener(
    private val elementWord: ElementWord,
    private val adapter: DialogueAdapter,
    private val binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    private val toolPopupWindows: ToolPopupWindows
) : DialogueAdapter.ParseDataListener {

    override fun onLoading() {
        Log.d(DialogueAdapter.Companion.TAG, "Parsing downloaded file: ${elementWord.fileName}")
    }

    override fun onComplete(objectWordAPI: ObjectWordAPI) {
        Log.d(DialogueAdapter.Companion.TAG, "Parsing complete: ${elementWord.fileName}")
        // Pronunciation text and listeners are in place before playAudio starts, so the popup
        // already reflects the parsed word while the audio plays.
        adapter.setupPronunciation(binding, objectWordAPI)
        adapter.setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)
        adapter.playAudio(objectWordAPI)
    }

    override fun onFail(errorInfo: String) {
        Log.e(DialogueAdapter.Companion.TAG, "Parsing failed: $errorInfo")
        adapter.setListeners(binding, elementWord, null, toolPopupWindows)
    }
}
