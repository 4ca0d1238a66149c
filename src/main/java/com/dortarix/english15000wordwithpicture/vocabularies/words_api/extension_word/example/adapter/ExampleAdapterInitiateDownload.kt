package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

/**
 * Initiate the download process for the word.
 *
 * @param binding The custom layout binding.
 * @param elementWord The element word.
 * @param toolPopupWindows The tool popup windows data.
 */
fun ExampleAdapter.initCustomViewDownload(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    elementWord: ElementWord,
    toolPopupWindows: ToolPopupWindows
) {
    // Forwards unchanged to initiateDownload with the same binding, word and popup data.
    initiateDownload(binding, elementWord, toolPopupWindows)
}
