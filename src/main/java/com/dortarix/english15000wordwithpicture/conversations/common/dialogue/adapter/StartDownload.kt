/*
 * Forwards its binding, word and popup window unchanged to initiateDownload and adds no logic of
 * its own, so any change to download behaviour belongs in initiateDownload rather than here.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

internal fun DialogueAdapter.startDownload(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    elementWord: ElementWord,
    toolPopupWindows: ToolPopupWindows
) {
    initiateDownload(binding, elementWord, toolPopupWindows)
}
