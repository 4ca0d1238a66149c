/*
 * Fills the word popup panel in a fixed order: first the vocabulary text and its translation, then
 * visibility, font and size, typeface, and text colour.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding

internal suspend fun DialogueAdapter.setupWordPanel(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    wordSelected: String
) {
    setupVocab(binding, wordSelected)
    fetchTranslation(binding, wordSelected)
    setLanguageViewVisibility(binding)
    applyFontAndSize(binding)
    applyTypeface(binding)
    applyTextColor(binding)
}
