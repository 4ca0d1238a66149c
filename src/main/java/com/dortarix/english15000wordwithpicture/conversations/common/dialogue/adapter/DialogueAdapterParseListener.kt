/*
 * Connects a word-lookup result to the dialogue adapter's tooltip popup. On success it fills in
 * the pronunciation, wires the popup listeners with the looked-up word data and plays its audio.
 * On failure it wires the same listeners with no word data. Both paths run on the main thread
 * through the adapter's lifecycle scope, so the view updates happen there whichever thread
 * delivers the callback.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DialogueAdapterParseListener(
    private val adapter: DialogueAdapter,
    private val binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    private val elementWord: ElementWord,
    private val toolPopupWindows: ToolPopupWindows
) : DialogueAdapter.ParseDataListener {

    override fun onComplete(objectWordAPI: ObjectWordAPI) {
        adapter.lifecycleScope.launch(Dispatchers.Main) {
            // Pronunciation is set first, then the listeners receive the same result, and audio
            // plays last, after the popup is wired.
            adapter.setupPronunciation(binding, objectWordAPI)
            adapter.setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)
            adapter.playAudio(objectWordAPI)
        }
    }

    /**
     * Loading progress is ignored, so the popup shows nothing extra while the lookup runs.
     */
    override fun onLoading() {}

    override fun onFail(errorInfo: String) {
        adapter.lifecycleScope.launch(Dispatchers.Main) {
            // The error text is dropped; null stands in for the word data, so the listeners are
            // set without API details.
            adapter.setListeners(binding, elementWord, null, toolPopupWindows)
        }
    }
}
