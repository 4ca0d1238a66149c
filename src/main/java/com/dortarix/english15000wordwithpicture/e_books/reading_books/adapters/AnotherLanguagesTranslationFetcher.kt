/*
 * Fills the translation line of the other-languages word tooltip with a translation of the
 * selected word. fetch asks the adapter's translation helper to translate from the adapter's
 * source language into its speaking-language code, and passes two callbacks that write either the
 * translated text or a fixed error text into the binding's translate view. If the call throws, the
 * exception is logged and the same error text is set on the main dispatcher.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import android.util.Log
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class xử lý logic fetch translation cho Tooltip
 */
class AnotherLanguagesTranslationFetcher(
    private val adapter: BookDetailAdapter,
    private val wordSelected: String,
    private val binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding
) {
    /**
     * This must run inside a coroutine. The two callbacks do not switch threads, so the view is
     * written on whichever thread the helper calls them from.
     */
    suspend fun fetch() {
        try {
            // The string template turns the speaking-language code into a String, so a null code
            // would be sent as the text "null".
            adapter.translationHelper.fetchTranslationSmart(
                adapter.mContext,
                wordSelected,
                adapter.sourceLangTranslationHelper,
                "${adapter.codeLanguageSpeak}",
                "YOUR_GOOGLE_API_KEY",
                { translatedText -> setTranslatedText(binding, translatedText) },
                { errorMessage -> showTranslationError(binding, errorMessage) }
            )
        } catch (e: Exception) {
            Log.e("TranslateError", "Translation failed", e)
            withContext(Dispatchers.Main) {
                binding.tvVocabTranslate.text = "Translation Error"
            }
        }
    }

    private fun setTranslatedText(binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding, translatedText: String) {
        binding.tvVocabTranslate.text = translatedText
    }

    /**
     * The helper's errorMessage is ignored, so a reported failure and a thrown one look the same
     * to the user.
     */
    private fun showTranslationError(binding:  CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding, errorMessage: String) {
        Log.d(BookDetailAdapter.TAG, "Translation Error")
        binding.tvVocabTranslate.text = "Translation Error"
    }
}
