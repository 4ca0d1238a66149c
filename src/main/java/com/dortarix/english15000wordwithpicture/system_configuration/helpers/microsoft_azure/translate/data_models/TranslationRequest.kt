/*
 * Request body item that carries the text to be translated.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.translate.data_models

import androidx.annotation.Keep

@Keep
data class TranslationRequest(
    val Text: String,
)
