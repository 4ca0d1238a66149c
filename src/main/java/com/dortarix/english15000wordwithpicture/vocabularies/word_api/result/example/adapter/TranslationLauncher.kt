/*
 * Translates one example sentence from the adapter's learning language code to its speaking
 * language code, then shows the result as a tooltip above the example text. The
 * Translate.translate call is synchronous and blocks the thread that calls launch. Only the
 * tooltip work is posted to the Main dispatcher of the given scope.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewExampleOfModuleWordsApiBinding as ItemExampleBinding
import com.google.cloud.translate.Translate
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import it.sephiroth.android.library.xtooltip.Typefaces
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslationLauncher(
    private val adapter: ExampleAdapter,
    private val textStringContent: String,
    private val binding: ItemExampleBinding
) {
    fun launch(scope: CoroutineScope) {
        // When this adapter flag is false, launch does nothing: it sends no translation request
        // and shows no tooltip.
        if (adapter.checkGoogleTranslateContainLanguageCode) {
            val translation = adapter.translate.translate(
                textStringContent,
                Translate.TranslateOption.sourceLanguage(adapter.codeLanguageLearn),
                Translate.TranslateOption.targetLanguage(adapter.codeLanguageSpeak.toString())
            )

            // Views may only be touched on the main thread, so the already finished translation is
            // shown from a coroutine on Dispatchers.Main.
            scope.launch(Dispatchers.Main) {
                val displayMetrics = adapter.mContext.resources.displayMetrics

                // Max width is 80% of the screen width in pixels, so 1080 px gives 864 px. The
                // tooltip stays 24000 ms unless a touch anywhere closes it, and that touch is
                // still passed on.
                val tooltip = Tooltip.Builder(adapter.mContext)
                    .anchor(binding.tvExample, 0, 0, false)
                    .text(translation.translatedText)
                    .styleId(R.style.ToolTipAltStyle)
                    .typeface(Typefaces.get(adapter.mContext, "fonts/GillSans.ttc"))
                    .maxWidth((displayMetrics.widthPixels * 0.8).toInt())
                    .arrow(true)
                    .closePolicy(ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME)
                    .showDuration(24000)
                    .overlay(true)
                    .create()
                    .doOnHidden {
                        // Xử lý khi ẩn
                    }
                    .doOnFailure {
                        // Xử lý khi thất bại
                    }
                    .doOnShown {
                        // Xử lý khi hiện thị
                    }

                // Placed above tvExample, which is also the anchor set in the builder with offsets
                // 0 and 0.
                tooltip.show(binding.tvExample, Tooltip.Gravity.TOP, true)
            }
        }
    }
}
