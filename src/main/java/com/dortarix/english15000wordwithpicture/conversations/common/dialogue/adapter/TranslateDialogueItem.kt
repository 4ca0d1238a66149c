/*
 * Translates one dialogue line from the language being learned into the user's language. The
 * result, or an error text, is shown in a tooltip on that row.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.util.Log

import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.Script
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewDialogueOfModuleCommonBinding

fun DialogueAdapter.translateDialogueItem(
    model: Script, binding: ItemViewDialogueOfModuleCommonBinding
) {
    try {
        Log.d(DialogueAdapter.TAG, model.text)
        // Both failure paths end in the same tooltip text: onError covers failures the helper
        // reports, and the catch below covers exceptions thrown while starting the call.
        translationHelper.fetchTranslationSmart(
            context = mContext,
            text = model.text,
            sourceLang = codeLanguageLearn.toString(),
            targetLang = codeLanguageSpeak.toString(),
            apiKey = "YOUR_API_KEY",
            onResult = { textTranslated ->
                showTranslationTooltip(binding, textTranslated)
            },
            onError = {
                Log.d(DialogueAdapter.TAG, "Translation Error")
                showTranslationTooltip(binding, "Translation error")
            }
        )
    } catch (e: Exception) {
        Log.e("TranslateError", "Translation failed", e)
        showTranslationTooltip(binding, "Translation error")
    }
}
