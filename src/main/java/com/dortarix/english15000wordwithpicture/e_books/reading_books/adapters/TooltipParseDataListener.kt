/*
 * Handles the result of loading a word's API data for the single-word tooltip. Each callback posts
 * its work to the adapter's lifecycle scope on the main dispatcher. On success it sets the
 * pronunciation, attaches the listeners with the parsed data and then plays the audio. On failure
 * it still attaches the listeners, but passes null in place of the parsed word.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TooltipParseDataListener(
    private val adapter: BookDetailAdapter,
    private val binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    private val elementWord: ElementWord,
    private val toolPopupWindows: ToolPopupWindows
) : BookDetailAdapter.ParseDataListener {
    /**
     * The three adapter calls run in this order inside one main-thread coroutine. If the adapter's
     * scope is already cancelled, none of them runs.
     */
    override fun onComplete(objectWordAPI: ObjectWordAPI) {
        // Đẩy việc update UI vào Main thread
        adapter.lifecycleScope.launch(Dispatchers.Main) {
            adapter.setupPronunciation(binding, objectWordAPI)
            adapter.setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)
            adapter.playAudio(objectWordAPI)
        }
    }

    /**
     * Nothing changes while loading, so the tooltip keeps its current state until onComplete or
     * onFail arrives.
     */
    override fun onLoading() {
        // Có thể thêm trạng thái loading
    }

    /**
     * errorInfo is dropped, and no pronunciation or audio is set up on this path.
     */
    override fun onFail(errorInfo: String) {
        adapter.lifecycleScope.launch(Dispatchers.Main) {
            adapter.setListeners(binding, elementWord, null, toolPopupWindows)
        }
    }
}
