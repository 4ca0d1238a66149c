/*
 * Translates a selected word from the learning language into the speaking language and shows the
 * result in the popup's translation text view. Success text is posted to the view, and a reported
 * error shows a fixed label. An exception thrown out of the translation call is caught and handed
 * to logTranslationError, which updates the same view on the main thread.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding

internal suspend fun DialogueAdapter.fetchTranslationTask(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    wordSelected: String
) {
    try {
        translationHelper.fetchTranslationSmart(
            context = mContext,
            text = wordSelected,
            sourceLang = "${codeLanguageLearn}",
            targetLang = "${codeLanguageSpeak}",
            apiKey = "YOUR_API_KEY",
            onResult = { translatedText ->
                setTranslationText(binding, translatedText)
            },

            onError = { errorMessage ->
                showTranslationError(binding, errorMessage)
            }
        )
    } catch (e: Exception) {
        // Only Exception subtypes are caught here; the message goes to the log, not to the screen.
        logTranslationError(binding, e)
    }
}

/**
 * Called from the success callback, which may run on any thread; the text is posted to the main thread.
 */
private fun DialogueAdapter.setTranslationText(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    translatedText: String
) {
    binding.tvVocabTranslate.post { binding.tvVocabTranslate.text = translatedText }
}

private fun DialogueAdapter.showTranslationError(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    errorMessage: String
) {
    // Unlike setTranslationText, this writes the view directly without posting, and it shows a
    // fixed label rather than errorMessage.
    binding.tvVocabTranslate.text = "Translation Error"
}
