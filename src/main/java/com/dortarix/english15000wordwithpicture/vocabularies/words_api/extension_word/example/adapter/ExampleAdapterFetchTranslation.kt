package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter

import android.util.Log

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch translation for the selected word.
 *
 * @param wordSelected The selected word.
 * @param binding The custom layout binding.
 */
suspend fun ExampleAdapter.fetchTranslation(
    wordSelected: String,
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
) {
    // Any exception thrown by the helper is caught here, so callers never see it; the popup shows
    // a fixed error text instead.
    try {
        // Both language codes are passed as strings; the learned language comes before the spoken
        // one.
        translationHelper.fetchTranslationSmart(
            mContext,
            wordSelected,
            codeLanguageLearn.toString(),
            codeLanguageSpeak.toString(),
            "YOUR_GOOGLE_API_KEY",
            onResult = { setTranslationText(binding, it) },
            onError = { showTranslationError(binding, it) }
        )
    } catch (e: Exception) {
        Log.e("TranslateError", "Translation failed", e)
        // The catch block switches to the main dispatcher before touching the TextView, since the
        // coroutine may be running elsewhere.
        withContext(Dispatchers.Main) {
            Log.d("ExampleAdapter", "Translation Error")
            binding.tvVocabTranslate.text = "Translation Error"
        }
    }
}

/**
 * Set the translation text in the TextView.
 *
 * @param binding The custom layout binding.
 * @param text The translation text.
 */
private fun setTranslationText(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    text: String
) {
    binding.tvVocabTranslate.text = text
}

/**
 * Show a translation error message in the TextView.
 *
 * @param binding The custom layout binding.
 * @param message The error message.
 */
private fun showTranslationError(
    binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
    message: String
) {
    // The helper's error message is discarded; only a fixed string is shown.
    Log.d("ExampleAdapter", "Translation Error")
    binding.tvVocabTranslate.text = "Translation Error"
}
