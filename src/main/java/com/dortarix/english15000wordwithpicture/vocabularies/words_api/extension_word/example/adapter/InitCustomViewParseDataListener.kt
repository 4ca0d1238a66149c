/*
 * Receives the result of parsing word data for a tooltip popup and finishes setting up the popup
 * through the adapter on the main thread. On success it fills in the pronunciation, wires the
 * popup's listeners with the parsed word and plays its audio. On failure it still wires the
 * listeners, only without word data.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InitCustomViewParseDataListener(
    private val adapter: ExampleAdapter,
    private val binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    private val elementWord: ElementWord,
    private val toolPopupWindows: ToolPopupWindows
) : ExampleAdapter.ParseDataListener {

    /**
     * Loading is not shown, so the popup stays as it is until a result or a failure arrives.
     */
    override fun onLoading() = Unit

    override fun onFail(errorInfo: String) {
        adapter.lifecycleScope.launch(Dispatchers.Main) {
            adapter.setListeners(binding, elementWord, null, toolPopupWindows)
        }
    }

    override fun onComplete(objectWordAPI: ObjectWordAPI) {
            adapter.lifecycleScope.launch(Dispatchers.Main) {
                adapter.setupPronunciation(binding, objectWordAPI)
                adapter.setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)
                adapter.playAudio(objectWordAPI)
            }
    }
}
