/*
 * Reports a translation failure by switching to the main thread, replacing the popup's translation
 * text with a fixed error label and logging the exception.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DialogueAdapter.logTranslationError(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    e: Exception
) {
    withContext(Dispatchers.Main) {
        binding.tvVocabTranslate.text = "Translation Error"
        // When the exception carries no message, the text "Unknown error" is logged instead.
        Log.e("TranslateError", e.message ?: "Unknown error")
    }
}
