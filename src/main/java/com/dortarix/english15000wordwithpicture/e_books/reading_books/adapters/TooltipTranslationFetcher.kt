/*
 * Fills the translation line of the single-word tooltip. It works the same way as the
 * other-languages fetcher, but targets a different binding type. fetch passes the selected word,
 * the adapter's source language and its speaking-language code to the translation helper, together
 * with success and error callbacks that set the translate view. A thrown exception is logged and
 * turned into the same fixed error text, which is set on the main dispatcher.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import android.util.Log
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class xử lý logic fetch translation cho Tooltip
 */
class TooltipTranslationFetcher(
    private val adapter: BookDetailAdapter,
    private val wordSelected: String,
    private val binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
) {
    /**
     * Suspends only as long as the helper's call does. The callbacks update the view on the thread
     * they are called from.
     */
    suspend fun fetch() {
        try {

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
            // The helper's error callback and this catch block both end with the same "Translation
            // Error" text. The user sees one message for both failure paths.
            Log.e("TranslateError", "Translation failed", e)
            withContext(Dispatchers.Main) {
                binding.tvVocabTranslate.text = "Translation Error"
            }
        }
    }

    private fun setTranslatedText(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, translatedText: String) {
        binding.tvVocabTranslate.text = translatedText
    }

    /**
     * errorMessage is not logged or shown. Only the fixed tag message is logged.
     */
    private fun showTranslationError(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, errorMessage: String) {
        Log.d(BookDetailAdapter.TAG, "Translation Error")
        binding.tvVocabTranslate.text = "Translation Error"
    }
}
